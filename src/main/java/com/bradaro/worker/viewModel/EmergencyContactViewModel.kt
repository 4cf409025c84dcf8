/*
 * Submits a worker's emergency contact name and phone number and publishes the outcome through
 * LiveData. Loading is set to 1 while the request runs. On a network failure, loading is reset to
 * 0 and an ErrorBean with code -99 and the error text is posted. A server reply is passed to
 * handleResult with submitResult as its target.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.dialog.SimpleTextWatcher
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EmergencyContactViewModel : BaseViewModel() {

    /**
     * 提交结果
     */
    val submitResult = MutableLiveData<String>()

    /**
     * 联系人手机号输入监听
     */
    val phoneTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            onPhoneChanged()
        }
    }

    /**
     * 联系人手机变动
     *
     */
    fun onPhoneChanged() {
    }

    /**
     * 提交
     */
    @SuppressLint("CheckResult")
    fun submitEmergencyContact(name: String, phone: String) {
        // The server reads the two values under exactly these keys, and both are sent even when
        // empty.
        val query = mutableMapOf<String, String>()
        query["emergencyUserName"] = name
        query["emergencyUserPhone"] = phone
        loading.value = 1
        api.updateEmergencyInfo(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleResult(it, submitResult)
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

}
