/*
 * Adds a message LiveData to the worker info view model base.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

class BankCardListViewModel : BaseWithWorkInfoViewModel(){
    var message = MutableLiveData<String>()
}
