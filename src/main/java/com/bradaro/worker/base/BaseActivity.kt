package com.bradaro.worker.base

import androidx.databinding.ViewDataBinding

/**
 * Base of ViewModelBaseActivity: the binding under the name bindingView, and the loading dialog
 * that ViewModelBaseActivity drives through showLoadingDialog and dismissLoadingDialog.
 */
abstract class BaseActivity<SV : ViewDataBinding> : ProductBaseActivity<SV>() {

    /**
     * Reads binding from ProductBaseActivity; it throws until setupViews has set it.
     */
    val bindingView: SV
        get() = binding

    /**
     * Set once the dialog is built, so later calls reuse it rather than build another.
     */
    private var loadingDialogCreated = false

    /**
     * Shows the loading dialog without a close button; dismissLoadingDialog hides it.
     */
    fun showLoadingDialog(loadingText: String?) {
        if (!loadingDialogCreated) {
            mLoadingWithCloseDialog = createLoadingWithCloseDialog(loadingText)
            loadingDialogCreated = true
        }
        showLoadingWithClose(loadingText, false)
    }
}
