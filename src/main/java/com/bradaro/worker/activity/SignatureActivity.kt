/*
 * Collects a handwritten signature and uploads it. Tapping the sign area opens
 * SignatureRealActivity with request 999, and the returned "path" is shown with Glide while the
 * sign area is swapped for the resign and submit buttons. Submitting calls viewModel.upload. The
 * resulting urlData emission triggers uploadSignature, and the signatureUrl emission stores the
 * uploaded URL on the session's worker info, posts true on "check_sign" and finishes the screen.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.session.UserSession
import app.util.LiveDataBus
import app.util.TextStyler
import com.bumptech.glide.Glide
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.WorkerInfoBean
import com.bradaro.worker.databinding.ActivitySignatureBinding
import com.bradaro.worker.viewModel.SignatureViewModel

class SignatureActivity : ViewModelBaseActivity<SignatureViewModel, ActivitySignatureBinding>() {

    /**
     * An empty string means no signature is held yet; onSignClick and the submit branch both rely
     * on this.
     */
    private var signaturePath: String = ""

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_signature
    }

    override fun initView() {

    }

    override fun createViewModel(): SignatureViewModel {
        return ViewModelProviders.of(this).get(SignatureViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()

        // 设置标题
        bindingView.toolbarLayout.titleText.setText("请签署")

        // 设置关闭按钮点击事件
        bindingView.toolbarLayout.backButton.setOnClickListener { v -> onCloseClick(v) }

        // 设置签署协议内容
        val workerInfo: WorkerInfoBean? = UserSession.getInstance().workerInfo
        // Requires worker info in UserSession; isLeader is true only when isSelfCityCaptain equals
        // 1, and it selects how TextStyler.bindPlaceholder fills the agreement text.
        val isLeader = (1 == workerInfo!!.isSelfCityCaptain)
        TextStyler.bindPlaceholder(
            "请签署", isLeader, bindingView.tvSignAgreementContent, this
        )

        // 设置签名区域的点击事件
        bindingView.signArea.setOnClickListener { v -> onSignClick(v) }
    }

    override fun initData() {
        // Chains the two uploads: each urlData emission from upload starts uploadSignature.
        viewModel.urlData
            .observe(this, Observer { s: String? -> viewModel.uploadSignature() })
        viewModel.signatureUrl.observe(this, Observer { s: String? ->
            showToast("签署成功")
            if (UserSession.getInstance().workerInfo != null) {
                // Stores the image URL from urlData, not the signatureUrl value, as the worker's
                // signAgreementUrl.
                UserSession.getInstance().workerInfo?.signAgreementUrl = viewModel.urlData.value
            }

            LiveDataBus.get().with("check_sign", Boolean::class.java).setValue(true)

            finish()
        })
    }

    // 关闭按钮点击事件
    private fun onCloseClick(v: View) {
        finish()
    }

    // 签名区域点击事件
    private fun onSignClick(v: View) {
        //执行签名
        if (TextUtils.isEmpty(signaturePath)) {
            val intent: Intent? = Intent(this, SignatureRealActivity::class.java)
            startActivityForResult(intent, 999)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results are ignored; an OK result must carry the "path" extra.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            signaturePath = data?.getStringExtra("path")!!
            //显示签名图片
            Glide.with(this).load(signaturePath).fitCenter().into(bindingView.signatureImage)

            bindingView.resignButton.setVisibility(View.VISIBLE)
            bindingView.submitButton.setVisibility(View.VISIBLE)
            bindingView.signArea.setVisibility(View.GONE)
        }
    }

    fun onClickBtn(view: View) {
        val viewId = view.id
        when (viewId) {
            // Returns to the unsigned state by clearing the path, blanking the image to white and
            // showing the sign area again.
            R.id.back, R.id.repeat, R.id.resign_button -> {
                //重新签名
                signaturePath = ""
                bindingView.signatureImage.setImageResource(R.color.white)
                bindingView.resignButton.setVisibility(View.GONE)
                bindingView.submitButton.setVisibility(View.GONE)
                bindingView.signArea.setVisibility(View.VISIBLE)
            }

            R.id.btn_finish, R.id.submit_button -> {
                // Blocks submitting before a signature exists, so upload always gets a non-empty
                // path.
                if (TextUtils.isEmpty(signaturePath)) {
                    showToast("请先完成签名")
                    return
                }

                //上传签名图片
                viewModel.upload(signaturePath)
            }

            R.id.back_button -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
