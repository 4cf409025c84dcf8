/*
 * Exposes one team data response as LiveData for a screen to observe.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.TeamDataResp

class TeamDataViewModel : BaseViewModel() {
    val teamData = MutableLiveData<TeamDataResp>()
}
