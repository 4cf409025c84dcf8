/*
 * Asks the user to confirm account logout and, once the view model reports success, clears the
 * local session and returns to the login screen. The dialog's listener starts the logout request
 * through the view model. Both LiveData observers are registered in initData: logoutSuccess drives
 * the cleanup and navigation, and logoutMessage shows any message from the view model in an HTML
 * dialog.
 */
package com.bradaro.worker.activity

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.DialogMessageBean
import com.bradaro.worker.databinding.ActivityUserLogBinding
import com.bradaro.worker.listener.StartStopListener
import com.bradaro.worker.viewModel.LogOutViewModel
import common.SessionManager
import app.dialog.DialogFactory
import app.location.LoginManager
import app.session.UserSession

/**
 * 注销
 */
class UserLogOutActivity : ViewModelBaseActivity<LogOutViewModel, ActivityUserLogBinding>() {

    override fun createViewModel(): LogOutViewModel {
        return ViewModelProviders.of(this)[LogOutViewModel::class.java]
    }

    override fun initView() {}


    /**
     * Only shows the confirmation dialog; the logout request is sent from the listener's onStop,
     * and onStart does nothing.
     */
    fun logOut(view: View) {
        val messageBean  =  createLogOutDialog();
        DialogFactory.getInstance().showMessageDialog(
            this@UserLogOutActivity,
            messageBean,
            object : StartStopListener {
                override fun onStart() {
                }

                override fun onStop() {
                    viewModel.logout()
                }
            })

    }
    /**
     * The left button carries the cancel text and the right button the confirm text; both colors
     * are read from resources each time the dialog is built.
     */
    fun createLogOutDialog (): DialogMessageBean {
        val messageBean = DialogMessageBean()
        messageBean.leftText = "取消"
        messageBean.rightText = "确定"
        messageBean.title = "注销用户"
        messageBean.leftColor = resources.getColor(R.color.text_9d9d9d)
        messageBean.rightColor = resources.getColor(R.color.text_dddddd)
        messageBean.message  =  "确定要注销当前账户？"
        return messageBean
    }

    override fun initData() {
        // UserSession, SessionManager and LoginManager are all reset before LoginActivity opens,
        // so the login screen starts with no session; finish() then removes this screen from the
        // back stack.
        viewModel.logoutSuccess.observe(this){ result ->
            UserSession.getInstance().clear()
            SessionManager.getInstance().setSession(null)
            LoginManager.getInstance().setLoggedIn(false)
            openActivity(LoginActivity::class.java)
            finish()

        }
        // Any text emitted on logoutMessage is shown as an HTML dialog, and this screen stays
        // open.
        viewModel.logoutMessage.observe(this){ result ->
            DialogFactory.getInstance().showHtmlDialog(this@UserLogOutActivity, result)        }
    }

    override fun getStatusBarColorRes(): Int {
            return R.color.bg_homec
        }

    override fun afterViewsReady() {
        super.afterViewsReady()
    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_user_log
    }
}
