/*
 * Calls api.unsubscribeWorker and splits the reply three ways: code 0 sets logoutSuccess, code
 * 50001 puts the server message in logoutMessage, and any other code or a thrown failure goes to
 * the shared error LiveData.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 注销
 */
class LogOutViewModel: BaseViewModel() {
    val logoutSuccess = MutableLiveData<Boolean>()
    val logoutMessage = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun logout(){
        // Assigned directly, so logout must be called on the main thread; both callbacks reset it
        // to 0.
        loading.value = 1
        api.unsubscribeWorker()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading.value = 0
                    if(it.code == 0){ //注销成功
                        logoutSuccess.value = true
                    }else if(it.code == 50001){
                        logoutMessage.value = it.msg
                    }else {
                        // Other server codes are collapsed to -1, while thrown failures use -99.
                        error.value = ErrorBean(-1, it.msg)
                    }
                },
                {
                    loading.value = 0
                    error.value = ErrorBean(-99, errorMessage(it))
                }
            )
    }
}
