/*
 * Requests a cabinet opening for a scanned cabinet and an order, and publishes the box data on
 * success.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.session.UserSession
import com.bradaro.worker.bean.BoxDataBean
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CabinetViewModel : BaseViewModel() {
    var boxData = MutableLiveData<BoxDataBean>()

    @SuppressLint("CheckResult")
    fun fetchBoxData(cabinetNo: String, orderNo: String) {
        loading.value = 1
        val map = mutableMapOf(
            "cabinetNo" to cabinetNo,
            "orderNo" to orderNo,
        )
        // The worker's location is added only when the session has one, formatted longitude first,
        // for example 120.1,30.2.
        val workerLocation = UserSession.getInstance().latLng
        if (workerLocation != null) {
            map["workerLocation"] = "${workerLocation.longitude},${workerLocation.latitude}"
        }
        api.scanCodeOpenCabinet(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = 0
                // Code 0 means success; any other code goes to error with the server's message,
                // and a transport failure posts code -99. Loading is reset to 0 in both branches.
                if (it.code == 0) {
                    boxData.value = it.data
                } else {
                    error.value = ErrorBean(it.code, it.msg)
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, "")
            })
    }
}
