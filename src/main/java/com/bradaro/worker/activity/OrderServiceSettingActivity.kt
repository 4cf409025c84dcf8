/*
 * Settings screen that shows on/off switches for order-service options and keeps each switch in
 * step with a LiveData in OrderServiceSettingViewModel. afterViewsReady fills those LiveData from
 * RoutePlanManager and from Hawk storage, then wires each switch click to a view-model call.
 * initData attaches observers that redraw the matching switch whenever its value changes. A
 * switch's state changes only through its observer, never directly from its own click.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivitySettingOrderServiceBinding
import com.bradaro.worker.viewModel.OrderServiceSettingViewModel
import com.orhanobut.hawk.Hawk
import app.util.LiveDataBus
import app.util.RoutePlanManager

class OrderServiceSettingActivity:ViewModelBaseActivity<OrderServiceSettingViewModel,ActivitySettingOrderServiceBinding>() {
    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_setting_order_service
    }

    override fun createViewModel(): OrderServiceSettingViewModel {
        return ViewModelProvider(this).get(OrderServiceSettingViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        viewModel.loadSettings()
        viewModel.routePlan.value = RoutePlanManager.showRoutePlan
        viewModel.wayfindDegree.value = RoutePlanManager.wayfindEnabled

        // The Hawk keys match the view-model field names, and a key that was never written reads
        // as false.
        viewModel.smartSms.value=Hawk.get("smartSms",false)
        viewModel.smartSound.value=Hawk.get("smartSound",false)
        viewModel.scanOrder.value=Hawk.get("scanOrder",false)

        viewModel.showFloatPick.value=Hawk.get("showFloatPick",false)
        viewModel.showFloatDistribution.value=Hawk.get("showFloatDistribution",false)
        viewModel.autoDw.value=Hawk.get("autoDw",false)

        bindingView.settingSwitch7.setOnClickListener { viewModel.toggleSmartSms()}
        bindingView.settingSwitch8.setOnClickListener { viewModel.toggleSmartSound()}
        bindingView.settingSwitch4.setOnClickListener { viewModel.toggleScanOrder()}
        bindingView.settingSwitch1.setOnClickListener { viewModel.toggleAutoDw() }

        // Sends the opposite of the current routePlan value; the first argument picks the setting
        // (2 here, 1 below for wayfindDegree). The !! throws if the value is null, so this depends
        // on the assignment made above.
        bindingView.settingSwitch3.setOnClickListener { viewModel.updateSetting(2,!viewModel.routePlan.value!!) }

        bindingView.settingSwitch5.setOnClickListener { viewModel.updateSetting(1,!viewModel.wayfindDegree.value!!) }

        // Both rows open SmartSmsListActivity with this activity's own intent and differ only in
        // the smartType extra (1 here, 2 below); each tap overwrites the same key.
        bindingView.orderItem2.setOnClickListener {
                intent.putExtra("smartType",1)
                openActivityWithIntent(SmartSmsListActivity::class.java,intent)
        }

        bindingView.orderItem1.setOnClickListener {
            intent.putExtra("smartType",2)
            openActivityWithIntent(SmartSmsListActivity::class.java,intent)
        }

        bindingView.settingSwitch6.setOnClickListener { viewModel.toggleShowFloatPick() }
        bindingView.settingSwitch2.setOnClickListener { viewModel.toggleShowFloatDistribution() }
    }

    override fun initData() {
        // LiveData delivers its current value once the observer starts, so these switches show the
        // values assigned in afterViewsReady whichever of the two methods runs first.
        viewModel.routePlan.observe(this){
            bindingView.settingSwitch3.updateState(it)
        }

        viewModel.wayfindDegree.observe(this){
            bindingView.settingSwitch5.updateState(it)
        }

        viewModel.smartSound.observe(this){
            bindingView.settingSwitch8.updateState(it)
        }

        viewModel.smartSms.observe(this){
            bindingView.settingSwitch7.updateState(it)
        }

        viewModel.scanOrder.observe(this){
            bindingView.settingSwitch4.updateState(it)
            // Besides redrawing the switch, every scanOrder value is also posted to the
            // LiveDataBus "showScan" channel, so any observer of that channel receives each
            // change.
            LiveDataBus.get().with("showScan",Boolean::class.java).value=it
        }

        viewModel.autoDw.observe(this){
            bindingView.settingSwitch1.updateState(it)
        }

        viewModel.showFloatPick.observe(this){
            bindingView.settingSwitch6.updateState(it)
        }
        viewModel.showFloatDistribution.observe(this){
            bindingView.settingSwitch2.updateState(it)
        }
    }

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()

    }
}
