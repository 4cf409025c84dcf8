/*
 * Sends the worker's order-step requests (pickup, pickup with photo, completion) to the backend on
 * an IO thread and publishes the outcome on the main thread through LiveData. Each call builds a
 * request bean stamped with the current location, sets loading to 1, and sets it back to 0 in
 * every response and error branch. Successes fill a step-specific LiveData and tag it with the
 * caller's type. Server failures go to the shared error LiveData with the server code and message.
 * Transport errors use code -99 with errorMessage(it).
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.ExpressOrderCompleteBean
import com.bradaro.worker.bean.ExpressOrderPickupBean
import com.bradaro.worker.bean.OrderRangeRadiusBean
import app.session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RoutePlanViewModel : BaseUploadViewModel() {
    val pickupRangeLive = MutableLiveData<OrderRangeRadiusBean>()
    val deliveryRangeLive = MutableLiveData<OrderRangeRadiusBean>()
    /**
     * Receives the caller-supplied type on a successful completion, so one observer can tell which
     * step finished.
     */
    val completedSteps = MutableLiveData<Int>()

    @SuppressLint("CheckResult")
    fun completeOrder(type: Int, orderNo: String?, goodsImg: String?) {
        val bean = ExpressOrderCompleteBean()
        bean.orderNo = orderNo
        bean.goodsImg = goodsImg
        // The !! throws before any request is made or loading is changed if no location is cached;
        // ScanOrderViewModel instead omits the field in that case.
        val location = UserSession.getInstance().getLocation()!!
        // Longitude comes first, so longitude 113.9 and latitude 22.5 give "113.9,22.5".
        bean.workerLocation = "${location.longitude},${location.latitude}"
        loading.value = 1
        api.completeExpressOrder(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it.code) {
                0 -> {
                    loading.value = 0
                    completedSteps.value = type
                }
                else -> {
                    loading.value = 0
                    when(it.code){
                        // Code 1410 clears loading but posts no error, so observers see neither
                        // success nor failure for it.
                        1410->{}
                        else->{
                            this.error.value = ErrorBean(it.code, it.msg)}
                    }

                }
            }
        }) {
            loading.value = 0
            this.error.value = ErrorBean(-99, errorMessage(it))
        }
    }

    @SuppressLint("CheckResult")
    fun pickupOrder(orderNo: String?, type: Int) {
        val bean = ExpressOrderPickupBean()
        bean.orderNo = orderNo
        val location = UserSession.getInstance().getLocation()!!
        bean.workerLocation = "${location.longitude},${location.latitude}"
        loading.value = 1
        api.pickingExpressOrderV2(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it.code) {
                0 -> {
                    loading.value = 0
                    // Pairs the caller's type with the returned rangeRadius; the !! throws if the
                    // response data has no rangeRadius entry.
                    pickupRangeLive.value = OrderRangeRadiusBean(type, it.data["rangeRadius"]!!)
                }
                else -> {
                    loading.value = 0
                    this.error.value = ErrorBean(it.code, it.msg)
                }
            }
        }) {
            loading.value = 0
            this.error.value = ErrorBean(-99, errorMessage(it))
        }
    }

    @SuppressLint("CheckResult")
    fun pickupOrderWithImage(orderNo: String?, image: String?, type: Int) {
        val bean = ExpressOrderPickupBean()
        bean.orderNo = orderNo
        bean.pickupGoodsImg = image
        val location = UserSession.getInstance().getLocation()!!
        bean.workerLocation = "${location.longitude},${location.latitude}"
        loading.value = 1
        api.pickupExpressOrderTwo(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it.code) {
                0 -> {
                    loading.value = 0
                    // Same shape as pickupOrder, but a photo-backed pickup reports its radius
                    // through deliveryRangeLive instead of pickupRangeLive.
                    deliveryRangeLive.value = OrderRangeRadiusBean(type, it.data["rangeRadius"]!!)
                }
                else -> {
                    loading.value = 0
                    this.error.value = ErrorBean(it.code, it.msg)
                }
            }
        }) {
            loading.value = 0
            this.error.value = ErrorBean(-99, errorMessage(it))
        }
    }
}
