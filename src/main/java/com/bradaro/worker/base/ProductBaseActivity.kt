package com.bradaro.worker.base

import android.content.pm.ActivityInfo
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base of the data-bound screens: getDefaultRequestCode() names the layout, which is set as the
 * content view and kept in binding before setupViews and afterViewsReady run.
 */
abstract class ProductBaseActivity<VB : ViewDataBinding> : BaseCoreActivity() {

    lateinit var binding: VB

    /**
     * Portrait unless a screen returns false.
     */
    open fun isPortraitLocked(): Boolean {
        return true
    }

    override fun setupViews() {
        // The lock is requested before the content view is set, on every screen that keeps the
        // default.
        if (isPortraitLocked()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, getDefaultRequestCode())
        // With a lifecycle owner, LiveData bound in the layout updates the views and stops when
        // the screen is destroyed.
        binding.setLifecycleOwner(this)
        // super runs after binding is set, so the base steps that follow can read it.
        super.setupViews()
    }

    /**
     * Dismisses the loading dialog. It calls the base dismissLoading directly, so screens that
     * override dismissLoading for their view interface can call hideLoading from it.
     */
    fun hideLoading() {
        super.dismissLoading()
    }

    /**
     * Asks for those of the permissions that are not granted yet; the screen does not wait for
     * the answer.
     */
    fun requestAppPermissions(permissions: Array<String>) {
        // Only the missing permissions are asked for, so nothing prompts when all are granted.
        val missing = permissions.filter { !hasPermission(this, it) }
        if (missing.isNotEmpty()) {
            // Request code 1 is fixed for every request made here.
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), 1)
        }
    }
}
