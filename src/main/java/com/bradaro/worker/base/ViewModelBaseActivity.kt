/*
 * Connects a screen to its view model by mapping the view model's LiveData values onto inline
 * loading, empty and error views or onto dialogs. When setupViews runs, it creates the view model,
 * lets the subclass build its views, attaches the observers and then asks the subclass to load
 * data. The load, error and empty views are shared state: initView assigns them and the show
 * methods switch which one is visible. Error code 401 clears the session and restarts at
 * MainActivity, while 2007 opens the error dialog activity.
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

/**
 * VM is the view model type that createViewModel returns, and SV is the binding type handed to
 * BaseActivity.
 */
abstract class ViewModelBaseActivity<VM : BaseViewModel, SV : ViewDataBinding> : BaseActivity<SV>() {

    /**
     * Assigned in setupViews before initView runs, so it can be read from initView, initData and
     * the observers.
     */
    lateinit var viewModel: VM

    /**
     * Must be assigned in initView for the inline states; the code-2 branch skips it when it was
     * never set.
     */
    lateinit var loadView: View
    lateinit var errorView: View
    /**
     * Nullable, so a screen without an empty state leaves it null and every visibility change on
     * it is skipped.
     */
    var emptyView: View? = null

    abstract fun createViewModel(): VM

    override fun setupViews() {
        super.setupViews()
        // The view model must exist before initView and observeViewModel use it, and initView runs
        // before the observers so the inline views are assigned before any state changes their
        // visibility.
        viewModel = createViewModel()
        initView()
        observeViewModel()
        initData()
    }

    override fun openErrorDialogActivity() {
        startActivity(Intent(this, WorkerErrorDialogFailActivity::class.java))
    }

    open fun observeViewModel() {
        // Any value, including false or null, finishes the activity.
        viewModel.finishEvent.observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                finish()
            }

        })


        viewModel.result.observe(this, object : Observer<LoadBean?> {
            override fun onChanged(bean: LoadBean?) {
                // Code 1 shows loading with the message, 3 shows the empty view and drops the
                // message, and 2 hides all three views so the content shows. Code -1 shows the
                // network error, and any other code, such as 5, goes to onUnknownCode(5).
                when (bean!!.code) {
                    1 -> {
                        showLoading(bean.msg)
                    }
                    3 -> {
                        showEmpty("")
                    }
                    2 -> {
                        if (this@ViewModelBaseActivity::errorView.isInitialized) errorView?.visibility = View.GONE
                        emptyView?.visibility = View.GONE
                        if (this@ViewModelBaseActivity::loadView.isInitialized) loadView.visibility = View.GONE
                    }
                    -1 -> {
                        showNetworkError(bean.msg)
                    }
                    else -> onUnknownCode(bean.code)
                }
            }
        })

        viewModel.loading.observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                // 0 closes the loading dialog, 1 opens it with no text, and 2 goes through
                // showLoading, which uses the dialog when the inline views were never assigned.
                // Null and other values are ignored.
                when (integer) {
                    0 -> dismissLoadingDialog()
                    1 -> {
                        showLoadingDialog("")
                    }
                    2 -> showLoading("")
                }
            }

        })


        viewModel.error.observe(this, object : Observer<ErrorBean?> {
            override fun onChanged(bean: ErrorBean?) {
                // For example, code 403 is neither 401 nor 2007, so its message is shown as a
                // toast.
                when (bean!!.code) {
                    401 -> openLogin()
                    2007 -> openErrorDialogActivity()
                    else -> showErrorMessage(bean.msg)
                }
            }

        })
    }

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun openLogin() {
        // The session is cleared before MainActivity starts so that it sees a logged-out user. The
        // two flags empty the current task, so Back cannot return to this screen.
        UserSession.getInstance().clearUserInfo()
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    open fun showNetworkError(msg: String?) {

        errorView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        loadView?.visibility = View.GONE
        // The label shows the given message, or a fixed Chinese hint to retry the network when the
        // message is null or empty.
        errorView?.findViewById<TextView>(R.id.tv_load_exception)?.text =
                if (msg.isNullOrEmpty()) "当前网络环境较差，请重试网络后再重试。" else msg
    }


    override fun showLoading(msg: String?) {
        // A screen without the inline views (never assigned in its initView) shows the dialog.
        if (!this::loadView.isInitialized || !this::errorView.isInitialized) return super.showLoading(msg)
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        loadView?.visibility = View.VISIBLE
    }

    /**
     * The message is ignored; only the visibility of the three views changes.
     */
    open fun showEmpty(msg: String?) {
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
        loadView?.visibility = View.GONE
    }

    open fun showErrorMessage(message: String?) {
        showToast(message)
    }

    /**
     * Does nothing by default; subclasses override it to react to codes other than 1, 2, 3 and -1.
     */
    open fun onUnknownCode(code: Int) {
    }
}
