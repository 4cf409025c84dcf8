/*
 * Gives worker fragments a shared loading dialog, toasts, dialing and activity launching, with
 * hooks for arguments and post-setup work. onActivityCreated reads the arguments, then builds the
 * dialog, then calls afterViewsReady, so the dialog exists only from that point. Every activity
 * start from the fragment passes through a filter that, while the dispatch screen shows, lets only
 * the auto-grabbing screen open, whatever the intent's action.
 */
package com.bradaro.worker.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.components.ImmersionFragment
import com.bradaro.worker.R
import app.util.Session
import app.util.ToastHelper
import base.BaseView
import com.bradaro.worker.view.CustomTitleBarView as TitleBar
import kotlin.properties.Delegates

abstract class BaseCoreFagment : ImmersionFragment(), BaseView {
    var loginRetryCount = 0
    var backBlocked = false


    /**
     * Assigned in onActivityCreated. Earlier reads throw, and showLoading and dismissLoading catch
     * and print that exception.
     */
    private var mLoadingDialog by Delegates.notNull<Dialog>()
    private fun createLoadingDialog(loadingText: String?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.dialog_style_loading)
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
        if (backBlocked) {
            dialog.setOnKeyListener { _, keyCode, _ -> onLoadingKey(keyCode) }
        }
        return dialog
    }

    private fun onLoadingKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && backBlocked
    }

    override fun onInvisible() {

    }

    /**
     * The text is changed before the finishing check, so a finishing host still gets its text
     * updated but no dialog shown. A null activity does not count as finishing.
     */
    override fun showLoading(loadingText: String?) {
        try {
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
            if (activity?.isFinishing == true) {
                return
            }
            mLoadingDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses only a showing dialog. When the host is finishing, the dialog is left as it is.
     */
    override fun dismissLoading() {
        try {
            if (activity?.isFinishing == true) {
                return
            }

            if (mLoadingDialog.isShowing) {
                mLoadingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dialPhone(phoneNum: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        // With no attached activity, the lookup yields null and no dial screen opens.
        val activities = activity?.packageManager?.resolveActivity(
            intent,
            PackageManager.GET_META_DATA
        )
        if (activities != null) {
            startActivity(intent)
        }
    }

    override fun onLazyAfterView() {
        super.onLazyAfterView()
    }

    override fun showToast(msg: String?) {
        msg?.let {
            if (!TextUtils.isEmpty(it)) {
                // Both paths show the same toast. The first also moves a count of 1 to 2, so only
                // one login-again message takes that path.
                if (it.contains("Please login again") && loginRetryCount == 1) {
                    ToastHelper.getInstance().show(
                        activity,
                        it,
                        R.layout.layout_common_toast,
                        R.id.tv_toast_msg
                    )
                    loginRetryCount++
                } else {
                    if (!TextUtils.isEmpty(it)) {
                        ToastHelper.getInstance().show(
                            activity,
                            it,
                            R.layout.layout_common_toast,
                            R.id.tv_toast_msg
                        )
                    }
                }

            }
        }
    }

    open val titleBar: TitleBar?
        get() = null

    open fun readArguments(arguments: Bundle?) {

    }

    fun openActivity(next: Class<out Activity>) {
        activity?.let {
            startActivity(Intent(it, next))
        }
    }

    open fun afterViewsReady() {

    }

    /**
     * readArguments runs before the dialog is built, so backBlocked set there adds the back-key
     * listener. Setting it later does not.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is the bundle supplied at creation via getArguments().
        readArguments(arguments)
        mLoadingDialog = createLoadingDialog(null)
        afterViewsReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initImmersionBar() {

    }

    override fun onVisible() {

    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        intent?.let {
            // Unlike the activity's filter, this check ignores the action. For example,
            // dialPhone's ACTION_DIAL intent has no component, so its class name is null and it is
            // dropped while the dispatch screen shows.
            if (Session.getInstance().isDispatchShowing) {
                // While the dispatch screen shows only the auto-grabbing screen may be started
                val className = it.component?.className
                // Any other target returns without starting, and the caller gets no sign that
                // nothing opened. When it does not show, every non-null intent passes through.
                if (className != "com.bradaro.worker.activity.OrderAutoGrabbingActivity") {
                    return
                }

            }

            super.startActivity(it, options)


        }

    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        intent?.let {
            if (Session.getInstance().isDispatchShowing) {
                val className = it.component?.className
                // Same rule as startActivity; while the dispatch screen shows, only this class name
                // gets through to the result-returning start.
                if (className != "com.bradaro.worker.activity.OrderAutoGrabbingActivity") {
                    return
                }

            }

            super.startActivityForResult(it, requestCode)
        }

    }
}
