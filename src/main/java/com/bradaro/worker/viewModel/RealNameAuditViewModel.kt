/*
 * Runs the audit screen's two requests on the IO scheduler and observes their results on the main
 * thread. loadRealNameInfo posts the stored record to realNameInfo through handleResult, and
 * submitRealNameInfo sends the filled-in bean. Both show the loading dialog first and hide it in
 * every outcome.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.RealNameInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Real-name audit: loads the record on file, uploads the photos (BaseUploadViewModel.upload posts
 * each URL to urlData) and submits the form.
 */
class RealNameAuditViewModel : BaseUploadViewModel() {
    @JvmField
    val realNameInfo = MutableLiveData<RealNameInfoBean>()
    @JvmField
    val submitSuccess = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun loadRealNameInfo() {
        loading.value = 1
        api.getWorkerInsuranceAuthInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleResult(it, realNameInfo) }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

    @SuppressLint("CheckResult")
    fun submitRealNameInfo(info: RealNameInfoBean) {
        loading.value = 1
        api.submitInsuranceAuthInfo(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = 0
                // submitSuccess is posted in every outcome: true on code 0, and false alongside an
                // error otherwise. That error carries the server code, or -99 when the request
                // itself failed.
                if (it.code == 0) {
                    submitSuccess.value = true
                } else {
                    submitSuccess.value = false
                    error.value = ErrorBean(it.code, it.msg)
                }
            }, {
                loading.value = 0
                submitSuccess.value = false
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }
}
