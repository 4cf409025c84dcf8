/*
 * Lets the worker enter another worker's transfer code to hand an order over, then opens payment.
 * afterViewsReady reads "orderNo", loads the transfer amount and sets up the code input. A
 * completed code calls fetchWorkerInfo, and the returned worker is shown in a dialog whose
 * OrderCodeActionListener either clears the input or submits the transfer. A true submitResult
 * starts PayActivity with the amount, order number, worker id and code. A "finishOrder" event on
 * LiveDataBus closes this screen.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.annotation.SuppressLint
import android.content.Intent
import android.text.method.DigitsKeyListener
import androidx.lifecycle.ViewModelProviders
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.WorkerInfoBean
import com.bradaro.worker.databinding.ActivityTransferInputCodeBinding
import com.bradaro.worker.listener.StartStopListener
import com.bradaro.worker.view.VerificationCodeInputView
import com.bradaro.worker.viewModel.TransferOrderInputViewModel
import app.dialog.DialogFactory
import app.util.AppUtils
import app.util.LiveDataBus
import java.io.Serializable

class TransferOrderInputActivity : ViewModelBaseActivity<TransferOrderInputViewModel, ActivityTransferInputCodeBinding>() {
    var payOrderNo: String? = null

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun initView() {}

    override fun initData() {
        // A not-found result clears the entered code so it can be typed again.
        viewModel.workerNotFound.observe(this) {
            if (it) {
                bindingView.transferCode.clear()
            }
        }
        viewModel.transferAmount.observe(this) { amount -> showCountdown(amount) }
        viewModel.workerInfo.observe(this) { worker -> showTransferDialog(worker) }
        viewModel.submitResult.observe(this) { success -> onPaymentReady(success) }
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.white
    }

    override fun createViewModel(): TransferOrderInputViewModel {
        return ViewModelProviders.of(this).get(TransferOrderInputViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        payOrderNo = intent.getStringExtra("orderNo")
        // The status bar is turned off for this screen, so this view is sized to the status bar
        // height to keep the layout below it.
        val layoutParams = bindingView.statusBarView.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        bindingView.statusBarView.layoutParams = layoutParams
        bindingView.transferCode.setOnInputListener(object : VerificationCodeInputView.CodeInputListener {
            override fun onInputIncomplete() {}

            override fun onInputComplete(code: String?) {
                if (code != null) {
                    viewModel.fetchWorkerInfo(code)
                }
            }
        })
        bindingView.transferCode.editText.keyListener =
            DigitsKeyListener.getInstance("qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890")
        bindingView.transferCode.editText.requestFocus()
        bindingView.transferCode.editText.inputType = 1
        // A missing order number is sent as an empty string, both here and in submitTransfer.
        viewModel.fetchTransferAmount(payOrderNo ?: "")
    }

    private fun showTransferDialog(worker: WorkerInfoBean) {
        DialogFactory.getInstance().showRiderInfoDialog(this, worker.nickName, worker.phone, OrderCodeActionListener(this))
    }

    /**
     * Only a true result opens payment; false does nothing. The extras read the current LiveData
     * and input, so they match the worker shown in the last dialog.
     */
    private fun onPaymentReady(success: Boolean) {
        if (success) {
            val intent = Intent(this, PayActivity::class.java)
            intent.putExtra("payAmount", viewModel.transferAmount.value as Serializable?)
            intent.putExtra("orderNo", payOrderNo)
            intent.putExtra("toWorkerId", viewModel.workerInfo.value?.id)
            intent.putExtra("faceCode", bindingView.transferCode.code.toString())
            intent.putExtra("type", 4)
            startActivity(intent)
        }
    }

    /**
     * The value shown is transferAmount, passed through AppUtils.formatCents.
     */
    private fun showCountdown(countdown: Long) {
        bindingView.countdownText.text = AppUtils.formatCents(countdown).toString()
    }

    override fun getDefaultRequestCode(): Int {
        // The observer is attached here, together with returning the layout, and any emission
        // finishes the activity whatever its value.
        LiveDataBus.get().with("finishOrder", Boolean::class.java).observe(this) { success -> finishOrder(success) }
        return R.layout.activity_transfer_input_code
    }

    private fun finishOrder(success: Boolean?) {
        finish()
    }

    /**
     * Holds the activity so the dialog callbacks can reach its binding and view model.
     */
    class OrderCodeActionListener(private val activity: TransferOrderInputActivity) : StartStopListener {
        override fun onStart() {
            activity.bindingView.transferCode.clear()
        }

        override fun onStop() {
            // Submits the code as it reads from the input when the dialog stops, with the stored
            // order number.
            val code = activity.bindingView.transferCode.code
            activity.viewModel.submitTransfer(code, activity.payOrderNo ?: "")
        }
    }
}
