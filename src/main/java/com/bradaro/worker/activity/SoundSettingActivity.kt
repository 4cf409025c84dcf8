/*
 * Shows three on/off switches: sound for orders, vibration, and sound while on a phone call.
 * afterViewsReady seeds the view model's three LiveData from Hawk, and the observers set in
 * initData push each value into its switch. Clicks go to the view model's toggles. The phone
 * switch first asks for READ_PHONE_STATE and toggles only when it is granted, then broadcasts the
 * new value on LiveDataBus under "openSoundOnThePhone".
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivitySettingOrderSoundBinding
import com.bradaro.worker.viewModel.SoundSettingViewModel
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tbruyelle.rxpermissions2.Permission
import app.util.LiveDataBus
import utils.PermissionUtil

class SoundSettingActivity : ViewModelBaseActivity<SoundSettingViewModel, ActivitySettingOrderSoundBinding>() {

    override fun onResume() {
        super.onResume()
    }

    override fun createViewModel(): SoundSettingViewModel {
        return ViewModelProvider(this).get(SoundSettingViewModel::class.java)
    }

    override fun initView() {}

    override fun initData() {
        // Switch 1 is order sound, switch 3 is vibration and switch 2 is sound on the phone; the
        // click listeners in afterViewsReady use the same pairing.
        viewModel.soundByOrderEnabled.observe(this) { enabled -> applySoundByOrderSwitch(enabled) }
        viewModel.vibratorEnabled.observe(this) { enabled -> applyVibratorSwitch(enabled) }
        viewModel.soundOnPhoneEnabled.observe(this) { enabled -> applyPhoneSwitch(enabled) }
    }

    private fun applySoundByOrderSwitch(enabled: Boolean) {
        bindingView.soundSwitch1.updateState(enabled)
    }

    private fun applyVibratorSwitch(enabled: Boolean) {
        bindingView.soundSwitch3.updateState(enabled)
    }

    private fun applyPhoneSwitch(enabled: Boolean) {
        bindingView.soundSwitch2.updateState(enabled)
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        // Values are read again each time the views are ready, and a missing key shows as on
        // because every default here is true.
        viewModel.soundByOrderEnabled.value = Hawk.get("openSoundByOrder", true)
        viewModel.vibratorEnabled.value = Hawk.get("openVibrator", true)
        viewModel.soundOnPhoneEnabled.value = Hawk.get("openSoundOnThePhone", true)
        bindingView.soundSwitch1.setOnClickListener { view -> onSoundByOrderClick(view) }
        bindingView.soundSwitch3.setOnClickListener { view -> onVibratorClick(view) }
        bindingView.soundSwitch2.setOnClickListener { view -> onPhoneSwitchClick(view) }
    }

    private fun onSoundByOrderClick(view: View?) {
        viewModel.toggleSoundByOrder()
    }

    private fun onVibratorClick(view: View?) {
        viewModel.toggleVibrator()
    }

    private fun onPhoneSwitchClick(view: View?) {
        requestPhonePermission()
    }

    /**
     * The toggle runs before the broadcast, so the bus carries the new value read back from
     * soundOnPhoneEnabled.
     */
    private fun onPhonePermissionResult(permission: Permission) {
        if (permission.granted) {
            viewModel.toggleSoundOnPhone()
            LiveDataBus.get().with("openSoundOnThePhone", Boolean::class.java).value =
                viewModel.soundOnPhoneEnabled.value
        } else {
            // When the permission is denied, the switch keeps its state and the app's permission
            // settings are opened.
            showToast("需获取电话权限才可判断是否通话中")
            PermissionUtil.openAppPermissionSettings(this)
        }
    }

    @SuppressLint("CheckResult")
    fun requestPhonePermission() {
        // requestEach emits one Permission per requested name, so with a single name the callback
        // runs once per click.
        RxPermissions(this).requestEach("android.permission.READ_PHONE_STATE")
            .subscribe { permission -> onPhonePermissionResult(permission) }
    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_setting_order_sound
    }
}
