/*
 * Binds a scanned box match code and then takes an order with it. bindBox fetches box data, writes
 * the queried match code onto the result, and stores it in boxData. takeOrder reads that code back
 * from boxData, so bindBox must succeed first or the order is sent with an empty match code.
 * Location is added to either request only when one is cached. Success of takeOrder is signalled
 * by posting "1" to scanResult rather than by returning data.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.BoxDataBean
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.ExpressOrderTakeBean
import app.session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScanOrderViewModel : BaseViewModel() {
    val boxData = MutableLiveData<BoxDataBean>()
    val scanResult = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun takeOrder(orderNo: String?) {
        val bean = ExpressOrderTakeBean()
        bean.orderNo = orderNo
        bean.orderMatchCode = boxData.value?.orderMatchCode ?: ""
        // Every take request declares the agreement signed with 1.
        bean.signAgreement = 1
        val location = UserSession.getInstance().getLocation()
        if (location != null) bean.workerLocation = "${location.longitude},${location.latitude}"
        api.takeExpressOrder(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            loading.value = 0
            when (it.code) {
                0 -> {
                    this.scanResult.value = "1"
                }
                else -> {
                    this.error.value = ErrorBean(it.code, it.msg)
                }
            }
        }) {
            loading.value = 0
            // Transport failures post an empty message here, unlike other screens that pass
            // errorMessage(it).
            this.error.value = ErrorBean(-99, "")
        }
    }

    @SuppressLint("CheckResult")
    fun bindBox(matchCode: String) {
        loading.value = 1
        val params = mutableMapOf<String, String>()
        params["orderMatchCode"] = matchCode
        val location = UserSession.getInstance().getLocation()
        if (location != null) params["workerLocation"] = "${location.longitude},${location.latitude}"
        api.getBoxDataByMatchCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            loading.value = 0
            when (it.code) {
                0 -> {
                    // Storing the queried code on the response is what lets takeOrder find it
                    // later.
                    it.data.orderMatchCode = matchCode
                    boxData.value = it.data
                }
                else -> {
                    this.error.value = ErrorBean(it.code, it.msg)
                }
            }
        }) {
            loading.value = 0
            this.error.value = ErrorBean(-99, "")
        }
    }
}
