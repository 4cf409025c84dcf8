/*
 * Gets or refreshes a face-to-face code and publishes it to transferCodeData. Both methods take
 * the same path and differ only in the API call they make. Each sets loading to 1 and calls the
 * API on an IO thread, then clears loading on the main thread. It publishes the data on code 0 and
 * posts an ErrorBean for any other code. A request failure becomes an ErrorBean with code -99.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.TransferCodeBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransferCodeViewModel : BaseViewModel() {
    val transferCodeData = MutableLiveData<TransferCodeBean>()

    @SuppressLint("CheckResult")
    fun requestTransferCode() {
        loading.value = 1
        api.fetchFaceToFaceCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                loading.value = 0
                // Only code 0 counts as success; any other code is passed on with the server's
                // msg.
                when (it.code) {
                    0 -> {
                        transferCodeData.value = it.data
                    }
                    else -> {
                        error.value = ErrorBean(it.code, it.msg)
                    }
                }
            }, {
                // Loading is cleared before error is set, so loading observers see 0 first.
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

    @SuppressLint("CheckResult")
    fun requestPayTransferCode() {
        loading.value = 1
        api.refreshFaceToFaceCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                loading.value = 0
                when (it.code) {
                    0 -> {
                        transferCodeData.value = it.data
                    }
                    else -> {
                        error.value = ErrorBean(it.code, it.msg)
                    }
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }
}
