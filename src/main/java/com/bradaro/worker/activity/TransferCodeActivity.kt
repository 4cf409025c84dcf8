/*
 * Shows a dynamic transfer code and counts its remaining lifetime down on ticks from TaskHub.
 * afterViewsReady requests the first code. Each TransferCodeBean posted to transferCodeData is
 * shown by showCode, which registers the activity with TaskHub once and clears inited so ticks
 * start counting. onConfirm decrements the countdown of the bean held in the LiveData and requests
 * a new code when it reaches zero. A "REFRESH_TRANSFER_CODE" event on LiveDataBus also requests
 * one.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.TransferCodeBean
import com.bradaro.worker.databinding.ActivityTransferCodeBinding
import com.bradaro.worker.listener.ConfirmListener
import com.bradaro.worker.viewModel.TransferCodeViewModel
import app.util.TaskHub
import app.util.DateUtil
import app.util.LiveDataBus

/**
 * Receives a once-per-tick onConfirm from TaskHub after the first code arrives, and
 * unregisters in onDestroy.
 */
class TransferCodeActivity : ViewModelBaseActivity<TransferCodeViewModel, ActivityTransferCodeBinding>(), ConfirmListener {
    /**
     * Guards TaskHub.register so later codes do not register the same key again.
     */
    var registered = false
    /**
     * Stays true until the first code is shown, so ticks that arrive earlier are ignored.
     */
    var inited = true

    // countdown tick: count the code's lifetime down and request a new code once it runs out
    override fun onConfirm() {
        if (inited) {
            return
        }
        if (viewModel.transferCodeData.value != null) {
            viewModel.transferCodeData.value?.let { value ->
                value.countdown = value.countdown - 1L
                // Example: with countdown 2, one tick leaves 1 and shows it; the next tick leaves
                // 0 and requests a new code instead of showing it.
                if (value.countdown > 0L) {
                    bindingView.countdownText.text = DateUtil.formatSeconds(value.countdown)
                } else {
                    viewModel.requestPayTransferCode()
                }
            }
        }
    }

    override fun createViewModel(): TransferCodeViewModel {
        return ViewModelProviders.of(this).get(TransferCodeViewModel::class.java)
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(getStatusBarColorRes())
        immersionBar.navigationBarColor(R.color.white_text)
        immersionBar.statusBarDarkFont(shouldFitsSystemWindows())
        immersionBar.fullScreen(isTranslucentNav())
        immersionBar.keyboardEnable(isDarkFont)
        immersionBar.keyboardMode(getBarColorAlpha())
        immersionBar.init()
    }

    override fun initView() {}

    override fun initData() {
        LiveDataBus.get().with("REFRESH_TRANSFER_CODE", Boolean::class.java).observe(this) {
            viewModel.requestPayTransferCode()
        }
        viewModel.transferCodeData.observe(this) { bean -> showCode(bean) }
    }

    private fun showCode(transferCodeBean: TransferCodeBean) {
        bindingView.codeView.setText(transferCodeBean.code)
        if (!registered) {
            // The key is the class name, the same key onDestroy unregisters.
            TaskHub.register(TransferCodeActivity::class.java.name, this)
            registered = true
        }
        inited = false
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        bindingView.titleBar.title.text = "转单动态码"
        bindingView.titleBar.back.setOnClickListener { view -> onBackClick(view) }
        bindingView.setViewModel(viewModel)
        bindingView.refreshButton.isEnabled = false
        // The first code comes from requestTransferCode, while expiry and the bus refresh use
        // requestPayTransferCode.
        viewModel.requestTransferCode()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_transfer_code
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskHub.unregister(TransferCodeActivity::class.java.name)
    }
}
