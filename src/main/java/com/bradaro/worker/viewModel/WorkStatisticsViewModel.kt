/*
 * Exposes a summary text and a work statistics bean as LiveData for a screen to observe.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.WorkStatisticsBean

class WorkStatisticsViewModel : BaseViewModel() {
    val summaryText = MutableLiveData<String>()
    val statistics = MutableLiveData<WorkStatisticsBean>()
}
