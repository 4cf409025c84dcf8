/*
 * Fills GlobalContext from this provider's context when app code has not set one before the
 * provider starts, then returns FileProvider's own creation result unchanged.
 */
package com.brirelio.app.update.update

import log.UpdateLog

import androidx.core.content.FileProvider

import global.GlobalContext

class UpdateFileProvider : FileProvider() {


    override fun onCreate(): Boolean {
        val onCreate = super.onCreate()

        // 如果外部初始化了，则不处理
        val mContext = context
        if (GlobalContext.getContext() == null && mContext != null) {
            GlobalContext.setContext(mContext)
            UpdateLog.log("内部Provider初始化context：" + GlobalContext.getContext())
        }

        return onCreate
    }
}
