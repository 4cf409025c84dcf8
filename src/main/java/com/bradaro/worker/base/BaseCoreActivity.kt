/*
 * Gives every worker screen shared launch, permission, dialing, token-check, network and dialog
 * helpers, plus overridable hooks. onCreate drives a fixed sequence: read intent data, build two
 * non-cancelable loading dialogs, set up screen density and system bars, then either stop early,
 * call onSkipLogin, or run the login check. The login check may call refreshToken, which ends in
 * onTokenRefreshed or onTokenInvalid. requestWithCallback wraps each request in a RequestCallback
 * tied to this activity, so server codes can open the error or login screens and failure messages
 * are toasted. Action-less starts are filtered while the dispatch screen shows.
 */
package com.bradaro.worker.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.activity.LoginActivity
import com.bradaro.worker.activity.WorkerErrorDialogFailActivity
import com.bradaro.worker.bean.BaseRetrofitBean
import com.bradaro.worker.bean.RefreshToken
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.location.LocationTracker
import app.session.ApiCallback
import app.session.BaseResponseCallback
import app.session.NetworkClient
import app.session.WorkerApi
import app.session.UserSession
import app.util.DensityHelper
import app.util.Logger
import app.util.Session
import app.util.ToastHelper
import base.BaseView
import com.bradaro.worker.view.CustomTitleBarView as TitleBar
import kotlin.properties.Delegates
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("Registered")
open class BaseCoreActivity : RxAppCompatActivity(), BaseView {
    var permissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION"
    )
    /**
     * Both dialogs are assigned in onCreate; reading either before that throws
     * IllegalStateException from the notNull delegate.
     */
    var mLoadingDialog by Delegates.notNull<Dialog>()
    var mLoadingWithCloseDialog by Delegates.notNull<Dialog>()

    /**
     * When true, the next onResume clears it and calls onSkipLogin once.
     */
    var resumeRetry: Boolean = false

    /**
     * 禁止返回关闭
     */
    var backBlocked = false

    /**
     * showToast only moves this from 1 to 2; this class never sets it to 1 itself.
     */
    var loginRetryCount = 0

    fun openActivity(next: Class<out AppCompatActivity>) {
        startActivity(Intent(this, next))
    }

    fun openActivityWithIntent(next: Class<out AppCompatActivity>, intent: Intent) {
        intent.setClass(this, next)
        startActivity(intent)
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The hooks are passed to differently named builder options: shouldFitsSystemWindows sets the
     * dark status font, isStatusBarEnabled sets fitsSystemWindows, isTranslucentNav sets full
     * screen, isDarkFont sets keyboardEnable, and getBarColorAlpha (16 by default) is the keyboard
     * mode.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarColor(getStatusBarColorRes())
            .navigationBarColor(R.color.id_common_nav_bar_color)
            .statusBarDarkFont(shouldFitsSystemWindows())
            .fitsSystemWindows(isStatusBarEnabled())
            .fullScreen(isTranslucentNav())
            .keyboardEnable(isDarkFont)
            .keyboardMode(getBarColorAlpha())
            .init()
    }

    open fun setupViews() {

    }

    open fun afterViewsReady() {

    }

    open fun isSkipLoginCheck() = false

    open fun onViewCreated(savedInstanceState: Bundle?) {

    }

    open fun onTokenRefreshed() {

    }

    open fun onTokenInvalid() {

    }

    open val titleBar: TitleBar?
        get() = null

    open fun readIntentData(savedInstanceState: Bundle?) {

    }

    open fun initSystemBar() {
        DensityHelper.adaptScreen(this)
    }

    /**
     * If the Retrofit instance is null, no request is made and neither onTokenRefreshed nor
     * onTokenInvalid is called.
     */
    fun refreshToken() {
        val container = NetworkClient.getInstance().retrofit
        val service = container?.create(WorkerApi::class.java)
        service?.let {
            requestWithCallback(it.refreshToken(), object : ApiCallback<RefreshToken>() {
                override fun onSuccess(data: RefreshToken?) {
                    // A null response and a null or empty token both count as invalid; only a
                    // non-empty token is saved before onTokenRefreshed runs.
                    if (data?.token.isNullOrEmpty()) {
                        onTokenInvalid()
                    } else {
                        UserSession.getInstance().saveToken(data?.token)
                        onTokenRefreshed()
                    }
                }

                override fun onFailure(error: String?) {
                    onTokenInvalid()
                }

            })
        }

    }

    /**
     * Adapts the shared response callback to an ApiCallback and gives it the activity, so server
     * codes and messages can act on the screen that made the request.
     */
    class RequestCallback<T>(private val callback: ApiCallback<T>, val activity: BaseCoreActivity) :
        BaseResponseCallback<T>() {
        override fun onSuccess(data: T?) {
            // BaseResponseCallback already delivers the payload typed as T, so the cast only
            // restates it; a payload of the wrong type fails in Gson or in the caller's code.
            callback.onSuccess(data as T?)
        }

        override fun onServerError(code: Int) {
            // 2007 opens the error dialog screen and 401 opens login; other codes are ignored
            // here, and the request's failure still arrives through showMessage.
            when (code) {
                2007 -> activity.openErrorDialogActivity()
                401 -> activity.openLogin()
            }
        }

        /**
         * Messages that are empty or contain the fixed Chinese phrase are not toasted, but every
         * message is still passed to the caller's onFailure.
         */
        override fun showMessage(msg: String) {

            if (!TextUtils.isEmpty(msg) && msg != null && !msg.contains("该订单已经取消")) {
                activity.showToast(msg)
            }
            callback.onFailure(msg ?: "")
        }

        override fun onResultCode(code: Int, data: T?) {

        }


    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread, so
     * callbacks can touch views. Each call builds a new RequestCallback.
     */
    fun <T> requestWithCallback(
        observable: Observable<BaseRetrofitBean<T>>,
        callback: ApiCallback<T>
    ) {

        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RequestCallback(callback, this))

    }



    open fun isSkipCreate() = false

    /**
     * A null number becomes the text "tel:null" through the string template.
     */
    fun dialPhone(phoneNum: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        val activities = packageManager.resolveActivity(
            intent,
            PackageManager.GET_META_DATA
        )
        // With no app able to handle the dial intent, nothing happens and no error is shown.
        if (activities != null) {
            startActivity(intent)
        }
    }






    /** Starts or stops location tracking. */
    open fun setLocationTrackingEnabled(enabled: Boolean) {
        if (enabled) {
            LocationTracker.getInstance().startLocation(this)
        } else {
            LocationTracker.getInstance().stopLocation()
        }
    }

    open fun getStatusBarColorRes(): Int {
        return R.color.common_status_bar_color
    }

    open fun isTranslucentNav(): Boolean {
        return false
    }

    open fun isStatusBarEnabled() = true

    open fun shouldFitsSystemWindows(): Boolean {
        return true
    }

    open fun getBarColorAlpha(): Int {
        return 16
    }

    open val isDarkFont: Boolean
        get() = false

    open fun openErrorDialogActivity() {
        startActivity(Intent(this, WorkerErrorDialogFailActivity::class.java))

    }

    /**
     * 检查是否登录更新状态
     */
    open fun checkLoginState() {
            // isLoggedIn is false unless a subclass overrides it, so by default this goes straight
            // to onTokenInvalid.
            if (isLoggedIn) {
                Logger.debug(UserSession.getInstance().authToken)
                refreshToken()
            } else {
                onTokenInvalid()
            }
    }



    open fun getDefaultRequestCode(): Int = -1


    /**
     * readIntentData runs before the dialogs are built, so a subclass that sets backBlocked there
     * gets the back-key listeners. Setting it later attaches none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentData(savedInstanceState)
        mLoadingDialog = createLoadingDialog(null)
        mLoadingWithCloseDialog = createLoadingWithCloseDialog(null)

        initSystemBar()
        initImmersionBar()
        setupViews()
        // When this returns true, the login check, onViewCreated and afterViewsReady are all
        // skipped.
        if (isSkipCreate()) return
        if (isSkipLoginCheck()) {
            onSkipLogin()
        } else {
            checkLoginState()
        }
        // This only evaluates the getter and discards the result.
        titleBar
        onViewCreated(savedInstanceState)
        afterViewsReady()
    }

    open fun onSkipLogin() {

    }

    open val isLoggedIn: Boolean
        get() = false


    override fun onRestart() {
        super.onRestart()
        initSystemBar()
    }

    override fun onResume() {
        super.onResume()
        UserSession.getInstance().register(this)
        // The flag is cleared before onSkipLogin, so a handler that sets it again causes one more
        // call on the next resume, not a loop.
        if (resumeRetry) {
            resumeRetry = false
            onSkipLogin()
        }
    }

    open fun openLogin() {
        openActivity(LoginActivity::class.java)
    }


    //加载进度dialog-----------------------

    fun createLoadingDialog(loadingText: String?): Dialog {
        // The dialog is inflated once here. showLoading later changes the text on this same view
        // through the dialog's window.
        val dialog = Dialog(this, R.style.dialog_style_loading)
        val view = layoutInflater.inflate(R.layout.layout_loading_in_center, null)
        val textView = view.findViewById<TextView>(R.id.tv_loading)!!
        if (loadingText != null && loadingText.isNotEmpty()) {
            textView.text = loadingText
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // backBlocked is read when the dialog is built, so the key listener exists only if the
        // flag was already true at that point.
        if (backBlocked) {
            dialog.setOnKeyListener { _, keyCode, _ -> onLoadingKey(keyCode) }
        }
        return dialog
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        intent?.let {
            val action = it.action
            // Only intents without an action are checked. For example, dialPhone's ACTION_DIAL
            // intent passes even while the dispatch screen shows.
            if (TextUtils.isEmpty(action)) {
                if (Session.getInstance().isDispatchShowing) {
                    // While the dispatch screen shows only the order screens below may be started
                    val className = it.component?.className
                    // An intent with no component has a null class name, matches none of the three
                    // names, and is dropped without notice.
                    if (className != "com.bradaro.worker.activity.OrderAutoGrabbingActivity" &&
                        className != "com.bradaro.worker.activity.OrderTabDetailsActivity"&&
                        className != "com.bradaro.worker.activity.OrderDispatchNavActivity"
                    ) {
                        return
                    }

                }
            }
            // Reached when the intent has an action, when the dispatch screen does not show, or when
            // the target is allowed. A null intent starts nothing.
            super.startActivityForResult(it, requestCode)
        }

    }

    override fun dismissLoading() {
        // Skipped while the activity is finishing or destroyed. Any exception from dismiss,
        // including one from the unassigned delegate, is printed and swallowed.
        if (!isFinishing && !isDestroyed) {
            try {
                mLoadingDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dismissLoadingDialog() {
        if (!isFinishing && !isDestroyed) {
            try {
                mLoadingWithCloseDialog.dismiss()
            } catch (e: Exception) {
                Log.e("bbb", e.message.orEmpty())
                e.printStackTrace()
            }
        }
    }

    override fun showToast(msg: String?) {
        if (!isFinishing) {
            if (!TextUtils.isEmpty(msg) && !msg!!.contains("该订单已经取消")) {
                // Both branches show the same toast. A login-again message when the count is 1
                // also raises the count to 2, so later such messages take the plain branch.
                if (msg!!.contains("Please login again") && loginRetryCount == 1) {
                    ToastHelper.getInstance().show(
                        this@BaseCoreActivity,
                        msg,
                        R.layout.layout_common_toast,
                        R.id.tv_toast_msg
                    )
                    loginRetryCount++
                } else {
                    ToastHelper.getInstance().show(
                        this@BaseCoreActivity,
                        msg,
                        R.layout.layout_common_toast,
                        R.id.tv_toast_msg
                    )
                }

            }
        }
    }

    override fun showLoading(loadingText: String?) {
        if (!isFinishing && !isDestroyed) {
            // The text is updated even when the dialog is already showing, so repeated calls can
            // change the message without reshowing.
            val window = mLoadingDialog.window
            val textView = window?.findViewById<TextView>(R.id.tv_loading)
            if (loadingText != null && loadingText.isNotEmpty()) {
                textView?.text = loadingText
                textView?.visibility = View.VISIBLE
            } else {
                textView?.visibility = View.GONE
            }
            if (mLoadingDialog.isShowing) {
                return
            }
            try {
                mLoadingDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    fun createLoadingWithCloseDialog(loadingText: String?): Dialog {
        val dialog = Dialog(this, R.style.dialog_style_loading_pop)
        val view = layoutInflater.inflate(R.layout.layout_loading_with_close, null)
        val textView = view.findViewById<TextView>(R.id.tv_loading)!!
        if (loadingText != null && loadingText.isNotEmpty()) {
            textView.text = loadingText
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (backBlocked) {
            dialog.setOnKeyListener { _, keyCode, _ -> onLoadingWithCloseKey(keyCode) }
        }
        return dialog
    }

    fun showLoadingWithClose(loadingText: String?, enableClose: Boolean) {
        if (!isFinishing && !isDestroyed) {
            val window = mLoadingWithCloseDialog.window
            val textView = window?.findViewById<TextView>(R.id.tv_loading)
            if (loadingText != null && loadingText.isNotEmpty()) {
                textView?.text = loadingText
                textView?.visibility = View.VISIBLE
            } else {
                textView?.visibility = View.GONE
            }
            val close = window?.findViewById<ImageView>(R.id.iv_close)
            // The close listener is set again on each call with enableClose true. With false, the
            // icon is hidden but the last listener stays attached.
            if (enableClose) {
                close?.visibility = View.VISIBLE
                close?.setOnClickListener { onLoadingWithCloseClick() }
            } else {
                close?.visibility = View.GONE
            }
            if (mLoadingWithCloseDialog.isShowing) {
                return
            }
            try {
                mLoadingWithCloseDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returning true consumes the key. Because backBlocked is checked again here, clearing it
     * after creation lets the back key through.
     */
    private fun onLoadingWithCloseKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && backBlocked
    }

    /**
     * Called only from the close icon that showLoadingWithClose enables. The activity is finished
     * after dismissLoading runs.
     */
    private fun onLoadingWithCloseClick() {
        dismissLoading()
        finish()
    }

    private fun onLoadingKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && backBlocked
    }
}
