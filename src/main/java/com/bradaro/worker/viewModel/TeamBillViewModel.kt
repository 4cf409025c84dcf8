/*
 * Exposes a list of team bill beans as LiveData for a screen to observe.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.TeamBillBean

class TeamBillViewModel : BaseViewModel() {
    val billList = MutableLiveData<List<TeamBillBean>>()
}
