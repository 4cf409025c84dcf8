/*
 * Shows the current phone number and, after the user passes an image captcha, sends that number,
 * the captcha result and its uuid to CodeInputCodeActivity, then closes itself. afterViewsReady
 * must run before any captcha result arrives, since it fills phoneString, which the nested
 * listener reads.
 */
package com.bradaro.worker.activity

import android.content.Intent
import app.util.ImageCodeHelper
import app.util.TextUtil
import com.bradaro.worker.R
import com.bradaro.worker.base.ProductBaseActivity
import com.bradaro.worker.databinding.ActivityChangePhoneBinding
import com.bradaro.worker.listener.CaptchaCallback

/**
 *  @Description  修改手机号页面
 */
class ChangePhoneActivity : ProductBaseActivity<ActivityChangePhoneBinding>() {

    lateinit var phoneString: String

    override fun isStatusBarEnabled(): Boolean = false

    override fun afterViewsReady() {
        super.afterViewsReady()
        // Sizes the placeholder view to the device status bar height, since isStatusBarEnabled
        // returns false for this screen.
        val params = binding.statusBarView.layoutParams
        params.height = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this)
        binding.statusBarView.layoutParams = params

        // The caller must pass a "phone" extra, or the !! throws. The raw value is kept for the
        // next screen, while the binding only gets the groupDigits form.
        phoneString = intent.getStringExtra("phone")!!
        binding.setPhone(TextUtil.groupDigits(phoneString))

        binding.aChange.setOnClickListener { v ->
            when (v.id) {
                R.id.a_change -> ImageCodeHelper.showCaptcha(this, CaptchaResultListener(this))
            }
        }
    }


    /**
     * Holds the activity so the result can start the next screen from it and read its number.
     * "type" is always "personal" from this screen.
     */
    class CaptchaResultListener(val activity: ChangePhoneActivity) : CaptchaCallback
    {
        override fun onCaptchaVerified(result: String, uuid: String)
        {
            val intent = Intent(activity, CodeInputCodeActivity::class.java)
            intent.putExtra("phoneNum", activity.phoneString)
            intent.putExtra("captchaVerification", result)
            intent.putExtra("type", "personal")
            intent.putExtra("uuid", uuid)
            activity.startActivity(intent)
            activity.finish()
        }

    }

    override fun getStatusBarColorRes(): Int = R.color.color_F5F5F5

    override fun getDefaultRequestCode(): Int = R.layout.activity_change_phone

}
