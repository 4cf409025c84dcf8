/*
 * Flips three notification preferences, each toggle storing the new value in Hawk and announcing
 * it. Phone-sound and vibration changes are pushed through LiveDataBus under the same key used for
 * storage. Enabling order sound posts EventCheck("1") on EventBus. Disabling it clears the orders
 * held by OrderPromptTicker. All three start false here, so the first toggle always turns a
 * setting on unless the screen copies the stored values in beforehand.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.EventCheck
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import app.util.LiveDataBus
import app.util.OrderPromptTicker

class SoundSettingViewModel : BaseViewModel() {
    val soundByOrderEnabled = MutableLiveData<Boolean>().apply { this.value = false }
    val vibratorEnabled = MutableLiveData<Boolean>().apply { this.value = false }
    val soundOnPhoneEnabled = MutableLiveData<Boolean>().apply { this.value = false }

    @SuppressLint("CheckResult")
    fun toggleSoundOnPhone() {
        // The !! depends on the field keeping a non-null value, as the false from its initializer
        // does.
        this.soundOnPhoneEnabled.value = !this.soundOnPhoneEnabled.value!!
        Hawk.put("openSoundOnThePhone", this.soundOnPhoneEnabled.value)
        LiveDataBus.get().with("openSoundOnThePhone", Boolean::class.java).value = this.soundOnPhoneEnabled.value ?: false
    }

    @SuppressLint("CheckResult")
    fun toggleSoundByOrder() {
        this.soundByOrderEnabled.value = !this.soundByOrderEnabled.value!!
        Hawk.put("openSoundByOrder", this.soundByOrderEnabled.value)
        // Reads the value just toggled, so on and off take separate paths here.
        if (this.soundByOrderEnabled.value == true) {
            EventBus.getDefault().post(EventCheck("1"))
        } else {
            OrderPromptTicker.getInstance().clearOrders()
        }
    }

    @SuppressLint("CheckResult")
    fun toggleVibrator() {
        this.vibratorEnabled.value = !this.vibratorEnabled.value!!
        Hawk.put("openVibrator", this.vibratorEnabled.value)
        LiveDataBus.get().with("openVibrator", Boolean::class.java).value = this.vibratorEnabled.value ?: false
    }
}
