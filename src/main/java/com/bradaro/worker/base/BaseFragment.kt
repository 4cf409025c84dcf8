package com.bradaro.worker.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Data-bound fragment: layoutId names the layout, inflated into binding when the view is created.
 */
abstract class BaseFragment<VB : ViewDataBinding> : BaseCoreFagment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: VB

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself; attaching here would add it twice.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        onBindingReady(binding)
        return binding.root
    }

    /**
     * Called once the layout is inflated, before the view is returned, so subclasses can size or
     * wire views of the new binding.
     */
    open fun onBindingReady(viewBinding: VB) {
    }

    /**
     * The loading dialog of BaseCoreFagment, also while a subclass puts showLoading to another use.
     */
    fun showLoadingDialog(loadingText: String?) {
        super.showLoading(loadingText)
    }

    /**
     * Calls the base dismissLoading, so it still hides the dialog when a subclass overrides
     * dismissLoading.
     */
    fun hideLoading() {
        super.dismissLoading()
    }
}
