/*
 * Sends one location string to the server and reports the outcome. On code 0, locationResult
 * becomes the string "1". Any other code posts an ErrorBean with the server's msg, and a request
 * failure posts one with code -2 and the exception message. Loading is set to 1 before the call
 * and back to 0 when either callback runs.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.ErrorBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadLocationViewModel : BaseViewModel() {
    val locationResult = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun uploadLocation(location: String) {
        loading.value = 1
        val params = mapOf("location" to location)
        api.reportWorkerLocation(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                loading.value = 0
                when (it.code) {
                    0 -> {
                        locationResult.value = "1"
                    }

                    else -> {
                        error.value = ErrorBean(it.code, it.msg)
                    }
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-2, it.message)
            })
    }
}
