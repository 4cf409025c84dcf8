/*
 * Submits a worker report by passing the caller's string map unchanged to
 * api.submitWorkerProsecutionReport. Success publishes "ok" on submitResult, a non-zero code goes
 * to error with the server's own code and message, and a thrown failure goes to error with -99.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 提交举报
 */
class ProsecutionViewModel: BaseUploadViewModel() {

    val submitResult = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun submitProsecution(map: Map<String,String>){
        // Set before the request and cleared in both callbacks, all on the main thread.
        loading.value = 1
        api.submitWorkerProsecutionReport(map)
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
