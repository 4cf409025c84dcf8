package com.bradaro.worker.base

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.session.UserSession
import com.bradaro.worker.activity.MainActivity
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.viewModel.BaseViewModel

/**
 * Data-bound screen with a view model: the view model is created before afterViewsReady, and the
 * loading and error channels of BaseViewModel drive the loading dialog and the error handling.
 */
abstract class ProductViewModelBaseActivity<VM : BaseViewModel, VB : ViewDataBinding> : ProductBaseActivity<VB>() {

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    override fun setupViews() {
        // super sets binding first, so createViewModel can already use it.
        super.setupViews()
        viewModel = createViewModel()
        // observeViewModel is open; an override should call super to keep the finish, loading and
        // error handling.
        observeViewModel()
    }

    open fun observeViewModel() {
        // Any posted value, even false, finishes the screen.
        viewModel.finishEvent.observe(this, Observer<Boolean?> { finish() })
        viewModel.loading.observe(this, Observer<Int?> { state ->
            // 1 shows the loading dialog, 0 hides it; other values are ignored.
            when (state) {
                0 -> hideLoading()
                1 -> showLoading("")
            }
        })
        viewModel.error.observe(this, Observer<ErrorBean?> { bean ->
            when (bean!!.code) {
                // 401 goes through openLogin, which clears the session before restarting
                // MainActivity.
                401 -> openLogin()
                2007 -> openErrorDialogActivity()
                else -> showToast(bean.msg)
            }
        })
    }

    override fun openLogin() {
        // Cleared before MainActivity starts, so the new task finds no stored user.
        UserSession.getInstance().clearUserInfo()
        val intent = Intent(this, MainActivity::class.java)
        // Clears the task so back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
