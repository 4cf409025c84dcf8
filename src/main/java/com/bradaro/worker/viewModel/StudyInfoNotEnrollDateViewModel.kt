/*
 * Holds a study date bean and a message string as LiveData for a screen to observe.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.StudyInfoDateBean

class StudyInfoNotEnrollDateViewModel : BaseViewModel() {
    val dateData = MutableLiveData<StudyInfoDateBean>()
    val messageData = MutableLiveData<String>()
}
