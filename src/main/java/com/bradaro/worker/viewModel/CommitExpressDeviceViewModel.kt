/*
 * Adds a message LiveData on top of the upload view model base.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

class CommitExpressDeviceViewModel : BaseUploadViewModel() {
    var message = MutableLiveData<String>()
}
