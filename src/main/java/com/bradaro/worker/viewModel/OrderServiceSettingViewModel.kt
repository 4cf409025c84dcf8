/*
 * Holds the worker's order-service switches as LiveData, all starting at false. routePlan and
 * wayfindDegree mirror server state: loadSettings reads both through api.queryOrderMap, and
 * updateSetting changes one through api.modifyOrderMap, each writing the LiveData and
 * RoutePlanManager only after a code 0 reply. The other switches stay on the device: each toggle
 * method flips its value and saves it with Hawk under a key matching the field name.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import com.orhanobut.hawk.Hawk
import app.util.RoutePlanManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 获取地图服务因数得情况，辅助功能开关情况
 */
class OrderServiceSettingViewModel: BaseViewModel() {

    /**
     * Mirrors the server's routePlanState; updated by loadSettings and by updateSetting with type
     * 2.
     */
    val routePlan = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Mirrors wayfindDegreeState; updated by loadSettings and by updateSetting with any type other
     * than 2.
     */
    val wayfindDegree = MutableLiveData<Boolean>().apply { value = false }
    //短信开关
    val smartSms = MutableLiveData<Boolean>().apply { value = false }
    //语音开关
    val smartSound = MutableLiveData<Boolean>().apply { value = false }
    //扫描开关
    val scanOrder = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Like the switches around it, this starts non-null, which is what lets its toggle method use
     * !! safely.
     */
    val autoDw = MutableLiveData<Boolean>().apply { value = false }
    val showFloatPick = MutableLiveData<Boolean>().apply { value = false }
    val showFloatDistribution = MutableLiveData<Boolean>().apply { value = false }

    @SuppressLint("CheckResult")
    fun toggleSmartSms(){
        // Flipped before Hawk.put so that the stored value is the new one.
        smartSms.value = !smartSms.value!!
        Hawk.put("smartSms",smartSms.value)
    }

    @SuppressLint("CheckResult")
    fun toggleSmartSound(){
        smartSound.value = !smartSound.value!!
        Hawk.put("smartSound",smartSound.value)
    }

    /**
     * 获取地图服务返回
     */
    @SuppressLint("CheckResult")
    fun loadSettings(){
        loading.value = 1
        api.queryOrderMap()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading.value = 0
                    if(it.code == 0){
                        // maxOrders is taken from minWayfind, and the same number is passed to
                        // applyMapService as its third argument.
                        RoutePlanManager.maxOrders = it.data.minWayfind
                        // A state counts as on only when it equals 1; any other value, e.g. 0 or
                        // 2, is applied as off.
                        RoutePlanManager.applyMapService(
                            it.data.routePlanState == 1,
                            it.data.wayfindDegreeState == 1,
                            it.data.minWayfind)
                        routePlan.value = it.data.routePlanState == 1
                        wayfindDegree.value = it.data.wayfindDegreeState == 1
                    }else{
                        error.value = ErrorBean(it.code, it.msg)
                    }
                },
                {
                    loading.value = 0
                    error.value = ErrorBean(-99, errorMessage(it))
                }
            )
    }

    /**
     * 修改地图服务设置
     */
    @SuppressLint("CheckResult")
    fun updateSetting(type: Int,open: Boolean){
        loading.value = 1
        // openState is 1 for open and 2 for closed, e.g. updateSetting(1, false) sends ctype 1 and
        // openState 2.
        api.modifyOrderMap(
            mutableMapOf(
                "ctype" to type,
                "openState" to if(!open) 2 else 1
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading.value = 0
                    if(it.code == 0){
                        // Type 2 is the route-plan switch; every other type is handled as the
                        // wayfind-degree switch.
                        if(type == 2){
                            routePlan.value = open
                            RoutePlanManager.showRoutePlan = open
                        }else{
                            wayfindDegree.value = open
                            // Turning wayfinding on calls RoutePlanManager.queryMapService, while
                            // turning it off only clears wayfindEnabled locally.
                            if(open){
                                RoutePlanManager.queryMapService()
                            }else{
                                RoutePlanManager.wayfindEnabled = false
                            }
                        }
                    }else{
                        error.value = ErrorBean(it.code, it.msg)
                    }
                },
                {
                    loading.value = 0
                    error.value = ErrorBean(-99, errorMessage(it))
                }
            )
    }

    @SuppressLint("CheckResult")
    fun toggleAutoDw(){
        autoDw.value = !autoDw.value!!
        Hawk.put("autoDw",autoDw.value)
    }

    @SuppressLint("CheckResult")
    fun toggleShowFloatDistribution(){
        showFloatDistribution.value = !showFloatDistribution.value!!
        Hawk.put("showFloatDistribution",showFloatDistribution.value)
    }

    @SuppressLint("CheckResult")
    fun toggleShowFloatPick(){
        showFloatPick.value = !showFloatPick.value!!
        Hawk.put("showFloatPick",showFloatPick.value)
    }

    @SuppressLint("CheckResult")
    fun toggleScanOrder(){
        scanOrder.value = !scanOrder.value!!
        Hawk.put("scanOrder",scanOrder.value)
    }
}
