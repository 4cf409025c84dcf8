/*
 * Gives a fragment the same view-model wiring as the activity base: LiveData codes drive the
 * inline loading, empty and error views, a loading dialog, logout and the error dialog activity.
 * initialize runs from onActivityCreated and calls the subclass's view, listener and data steps in
 * a fixed order around observer setup. The observers are bound to the view's lifecycle owner, so
 * they stop when the view is destroyed. Unlike the activity, showLoading here always uses the
 * inline views and never falls back to a dialog.
 */
package com.bradaro.worker.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.session.UserSession
import com.bradaro.worker.R
import com.bradaro.worker.activity.MainActivity
import com.bradaro.worker.activity.WorkerErrorDialogFailActivity
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.LoadBean
import com.bradaro.worker.viewModel.BaseViewModel

abstract class ViewModelBaseFragment<VM : BaseViewModel, SV : ViewDataBinding> : BaseFragment<SV>() {

    lateinit var viewModel: VM

    lateinit var loadView: View
    lateinit var errorView: View
    var emptyView: View? = null

    abstract fun createViewModel(): VM

    /**
     * Order: view model, views, observers, listeners, then data. The observers need viewModel, and
     * the code-2 branch reads loadView, which initView must assign first.
     */
    fun initialize() {
        viewModel = createViewModel()
        initView()
        observeViewModel()
        initListeners()
        initData()
    }

    open fun observeViewModel() {
        // The view lifecycle owner exists here because initialize runs from onActivityCreated,
        // after the view has been created.
        viewModel.result.observe(getViewLifecycleOwner(), object : Observer<LoadBean?> {
            override fun onChanged(bean: LoadBean?) {
                // The mapping is the same as the activity's: 1 is loading, 3 is empty, 2 hides all
                // three views, -1 is the network error, and other codes go to onUnknownCode.
                when (bean!!.code) {
                    1 -> {
                        showLoading(bean.msg)
                    }
                    3 -> {
                        showEmpty("")
                    }
                    2 -> {
                        errorView?.visibility = View.GONE
                        emptyView?.visibility = View.GONE
                        loadView.visibility = View.GONE
                    }
                    -1 -> {
                        showNetworkError(bean.msg)
                    }
                    else -> onUnknownCode(bean.code)
                }
            }
        })

        viewModel.loading.observe(getViewLifecycleOwner(), object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                // 0 calls hideLoading, 1 opens the loading dialog with no text, and 2 shows the
                // inline loading view. Null and other values are ignored.
                when (integer) {
                    0 -> hideLoading()
                    1 -> showLoadingDialog("")
                    2 -> showLoading("")
                }
            }

        })


        viewModel.error.observe(getViewLifecycleOwner(), object : Observer<ErrorBean?> {
            override fun onChanged(bean: ErrorBean?) {
                // 401 logs out to MainActivity, 2007 opens the error dialog activity, and any
                // other code, such as 500, shows its message as a toast.
                when (bean!!.code) {
                    401 -> logoutToMain()
                    2007 -> showErrorDialog()
                    else -> showErrorMessage(bean.msg)
                }
            }
        })

    }

    abstract fun initView()

    abstract fun initData()

    abstract fun initListeners()


    open fun showNetworkError(msg: String?) {

        errorView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        loadView?.visibility = View.GONE
        // The label shows the message, or a fixed Chinese retry hint when the message is null or
        // empty.
        errorView?.findViewById<TextView>(R.id.tv_load_exception)?.text =
                if (msg.isNullOrEmpty()) "当前网络环境较差，请重试网络后再重试。" else msg
    }


    override fun showLoading(msg: String?) {
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        loadView?.visibility = View.VISIBLE
    }

    open fun showEmpty(msg: String?) {
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
        loadView?.visibility = View.GONE
    }

    open fun showErrorMessage(message: String?) {
        showToast(message)
    }

    open fun showErrorDialog() {
        // The host activity is used as the Intent context.
        startActivity(Intent(getActivity(), WorkerErrorDialogFailActivity::class.java))
    }

    open fun onUnknownCode(code: Int) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    open fun logoutToMain() {
        // The session is cleared first, and the flags replace the whole task with MainActivity.
        UserSession.getInstance().clearUserInfo()
        val intent = Intent(getActivity(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
