/*
 * Edits the worker's emergency contact name and phone. afterViewsReady wires a FormValidator to
 * both fields and the submit button, makes the button unclickable and prefills the fields from
 * UserSession. Submitting sends both texts to the view model. Any submitResult emission updates
 * the cached session, shows a toast, returns a result and closes.
 */
package com.bradaro.worker.activity

import com.bradaro.worker.R
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivityEmergencyContactEditBinding
import com.bradaro.worker.viewModel.EmergencyContactViewModel
import dialog.FormValidator
import app.session.UserSession

class UpdateEmergencyContactActivity : ViewModelBaseActivity<EmergencyContactViewModel, ActivityEmergencyContactEditBinding>() {
    lateinit var validator: FormValidator

    override fun initView() {}

    override fun initData() {
        viewModel.submitResult.observe(this) {
            // The cache takes the fields as they read now, not values kept at submit time; with no
            // workerInfo nothing is cached.
            UserSession.getInstance().workerInfo?.emergencyUserName = bindingView.changNameEdt.text.toString()
            UserSession.getInstance().workerInfo?.emergencyUserPhone = bindingView.changPhoneEdt.text.toString()
            showToast("提交已成功")
            // -1 is Activity.RESULT_OK.
            setResult(-1)
            finish()
        }
    }

    override fun createViewModel(): EmergencyContactViewModel {
        return ViewModelProviders.of(this).get(EmergencyContactViewModel::class.java)
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        validator = FormValidator(listOf<TextView>(bindingView.changNameEdt, bindingView.changPhoneEdt), bindingView.tvSubmit)
        bindingView.tvSubmit.setOnClickListener { view -> onSubmitClick(view) }
        // setOnClickListener makes a view clickable, so this must come after it to leave the
        // button unclickable.
        bindingView.tvSubmit.isClickable = false
        val workerInfo = UserSession.getInstance().workerInfo
        if (workerInfo != null) {
            bindingView.changNameEdt.setText(workerInfo.emergencyUserName)
            bindingView.changPhoneEdt.setText(workerInfo.emergencyUserPhone)
        }
    }

    private fun onSubmitClick(view: View?) {
        viewModel.submitEmergencyContact(bindingView.changNameEdt.text.toString(), bindingView.changPhoneEdt.text.toString())
    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_emergency_contact_edit
    }
}
