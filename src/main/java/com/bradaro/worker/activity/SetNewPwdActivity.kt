/*
 * Shows the phone number from the "phone" extra formatted by TextUtil.groupDigits, and when the
 * confirm button is pressed runs a slider captcha through ImageCodeHelper. Once the captcha is
 * verified, CaptchaResultHandler opens CodeInputCodeActivity with the phone number, the captcha
 * verification result, the uuid and the type "settingPassword".
 */
package com.bradaro.worker.activity

import android.content.Intent
import android.view.View
import app.util.ImageCodeHelper
import app.util.TextUtil
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.base.ProductBaseActivity
import com.bradaro.worker.databinding.ActivitySetNewPwdBinding
import com.bradaro.worker.listener.CaptchaCallback

class SetNewPwdActivity : ProductBaseActivity<ActivitySetNewPwdBinding>() {

    private var phone: String? = null


    /**
     * Keeps a reference to the activity and reads phone only at verification time, so it sends
     * whatever afterViewsReady stored.
     */
    class CaptchaResultHandler(private val activity: SetNewPwdActivity) : CaptchaCallback {
        override fun onCaptchaVerified(result: String, uuid: String) {
            val intent = Intent(activity, CodeInputCodeActivity::class.java)
            intent.putExtra("phoneNum", activity.phone)
            intent.putExtra("captchaVerification", result)
            intent.putExtra("type", "settingPassword")
            intent.putExtra("uuid", uuid)
            activity.startActivity(intent)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.white
    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_set_new_pwd
    }

    fun onNextClick(view: View) {
        // Only sure_button starts the captcha; any other view routed here does nothing.
        when (view.id) {
            R.id.sure_button -> {
                // 启动滑块验证
                ImageCodeHelper.showCaptcha(
                    this,
                    SetNewPwdActivity.CaptchaResultHandler(
                        this
                    )
                )
            }
        }
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        // The divider takes the status bar height, and reassigning layoutParams applies the new
        // height.
        val statusLp = binding.divider.layoutParams
        statusLp.height = ImmersionBar.getStatusBarHeight(this)
        binding.divider.layoutParams = statusLp

        phone = intent.getStringExtra("phone")
        binding.setText(TextUtil.groupDigits(phone))
        binding.setClickListener(View.OnClickListener { v ->
            onNextClick(
                v
            )
        })
    }
}
