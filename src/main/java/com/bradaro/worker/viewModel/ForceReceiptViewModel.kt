/*
 * Submits a forced sign-off request built by the caller as a key-value map, and posts ok to
 * receiptResult when the server answers with code 0.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ForceReceiptViewModel : BaseUploadViewModel() {


    /**
     * 提交结果
     */
    val receiptResult = MutableLiveData<String>()

    /**
     * 提交
     */
    @SuppressLint("CheckResult")
    fun submitReceipt(query: Map<String, String>) {
        loading.value = 1
        api.createCompelSign(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = 0
                // A nonzero code goes to error as an ErrorBean, and network failures use code -99,
                // so receiptResult only ever receives ok.
                if (it.code == 0) {
                    receiptResult.value = "ok"
                } else {
                    error.value = ErrorBean(it.code, it.msg)
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

}
