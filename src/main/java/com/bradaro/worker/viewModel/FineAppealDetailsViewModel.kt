/*
 * Holds a status text as LiveData on top of the upload view model's state.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

class FineAppealDetailsViewModel : BaseUploadViewModel() {

    /**
     * 申诉进度
     */
    val statusMessage = MutableLiveData<String>()

}
