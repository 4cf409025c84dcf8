/*
 * Sends the caller's accident map to api.reportAccidents. Code 0 publishes "ok" on submitResult,
 * any other code goes to error with the server's code and message, and a thrown failure goes to
 * error with -99.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReportAccidentViewModel: BaseUploadViewModel() {

    /**
     * Receives only the literal "ok", so observers react to the event rather than its content.
     */
    val submitResult = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun submitAccident(map: MutableMap<String, String>) {
        loading.value = 1
        api.reportAccidents(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading.value = 0
                    if(it.code == 0){
                        submitResult.value = "ok"
                    }else {
                        error.value = ErrorBean(it.code,it.msg)
                    }
                },
                {
                    loading.value = 0
                    error.value = ErrorBean(-99,errorMessage(it))
                }
            )
    }
}
