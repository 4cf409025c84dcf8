/*
 * Keeps one UpdateReceiver registered for two package-specific broadcast actions for as long as
 * this service lives, and unregisters it when the service is destroyed. The service cannot be
 * bound, so it only acts through its start and destroy callbacks.
 */
package com.brirelio.app.update.update

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import receiver.UpdateReceiver

/**
 * @Description: APP更新服务
 */
class UpdateAppService : Service() {

    // 广播接受者
    val updateReceiver: UpdateReceiver = UpdateReceiver()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter()
        // The action is the package name followed directly by the suffix, with no dot between
        // them, so a sender must build the same string.
        intentFilter.addAction("$packageName" + "teprinciple.update")
        registerReceiver(updateReceiver, intentFilter)

        val intentFilterReDownload = IntentFilter()
        intentFilterReDownload.addAction("$packageName" + "action_re_download")
        registerReceiver(updateReceiver, intentFilterReDownload)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A single unregister call removes the receiver from both filters registered in onCreate.
        unregisterReceiver(updateReceiver)
    }
}
