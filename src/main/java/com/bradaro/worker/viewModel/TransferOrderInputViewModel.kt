/*
 * Backs a transfer-order screen with three separate requests that share the loading and error
 * LiveData. submitTransfer checks the transfer limit for a code and order number and always
 * reports an outcome in submitResult. fetchTransferAmount reads the deduction for an order into
 * transferAmount. fetchWorkerInfo looks up a worker by face-to-face code and flags workerNotFound
 * when the lookup fails. Every request sets loading to 1 before it runs and back to 0 in either
 * callback. Request failures use error code -2.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.WorkerInfoBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransferOrderInputViewModel : BaseViewModel() {
    val transferAmount = MutableLiveData<Long>()
    val workerInfo = MutableLiveData<WorkerInfoBean>()
    val submitResult = MutableLiveData<Boolean>()
    val workerNotFound = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun submitTransfer(code: String, orderNo: String) {
        loading.value = 1
        api.checkFaceTransferLimit(code, orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                loading.value = 0
                // submitResult is set on every path, true only for code 0, so the screen always
                // gets an answer.
                if (resp.code == 0) {
                    submitResult.value = true
                } else {
                    submitResult.value = false
                    error.value = ErrorBean(resp.code, resp.msg)
                }
            }, { throwable ->
                loading.value = 0
                submitResult.value = false
                // The exception message may be null, so the ErrorBean text can be null too.
                error.value = ErrorBean(-2, throwable.message)
            })
    }

    @SuppressLint("CheckResult")
    fun fetchTransferAmount(orderNo: String) {
        loading.value = 1
        api.getFaceTransferDeduction(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                loading.value = 0
                if (resp.code == 0) {
                    // Missing data or a missing transferAmount key gives 0 instead of an error.
                    val amount = resp.data?.get("transferAmount")?.toLong() ?: 0L
                    transferAmount.value = amount
                } else {
                    error.value = ErrorBean(resp.code, resp.msg)
                }
            }, { throwable ->
                loading.value = 0
                error.value = ErrorBean(-2, throwable.message)
            })
    }

    @SuppressLint("CheckResult")
    fun fetchWorkerInfo(code: String) {
        loading.value = 1
        api.getWorkerInfoByFaceToFaceCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                loading.value = 0
                if (resp.code == 0) {
                    // A success with null data sets neither workerInfo nor workerNotFound.
                    resp.data?.let { workerInfo.value = it }
                } else {
                    error.value = ErrorBean(resp.code, resp.msg)
                    // A server rejection and a request failure both mark the worker as not found,
                    // in addition to posting the error.
                    workerNotFound.value = true
                }
            }, { throwable ->
                loading.value = 0
                error.value = ErrorBean(-2, throwable.message)
                workerNotFound.value = true
            })
    }
}
