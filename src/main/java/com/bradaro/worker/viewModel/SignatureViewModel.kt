/*
 * Registers the worker's signed agreement by sending the account number and the signature URL held
 * in urlData, then posts "success" to signatureUrl. A missing account or an urlData not yet filled
 * by an upload is sent as an empty string rather than stopping the call.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import app.session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignatureViewModel : BaseUploadViewModel() {
    val signatureUrl = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun uploadSignature() {
        this.loading.value = 1
        val map = mutableMapOf<String, String>()
        map["accountNo"] = UserSession.getInstance().workerInfo?.accountNo ?: ""
        map["signAgreementUrl"] = urlData.value ?: ""
        api.signWorkerAgreement(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            loading.value = 0
            when (it.code) {
                0 -> this.signatureUrl.value = "success"
                else -> this.error.value = ErrorBean(it.code, it.msg)
            }
        }) {
            this.loading.value = 0
            this.error.value = ErrorBean(-99, errorMessage(it))
        }
    }
}
