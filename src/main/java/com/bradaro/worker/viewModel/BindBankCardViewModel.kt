/*
 * Keeps the bank card form fields (name, card number, phone and code) plus a message as LiveData.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

class BindBankCardViewModel : BaseWithWorkInfoViewModel(){
    var message = MutableLiveData<String>()
    val nameData = MutableLiveData<String>()
    val cardNoData = MutableLiveData<String>()
    val phoneData = MutableLiveData<String>()
    val codeData = MutableLiveData<String>()
}
