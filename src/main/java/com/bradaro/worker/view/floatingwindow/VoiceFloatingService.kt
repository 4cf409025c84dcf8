/*
 * A started service that owns a floating view and drives it from local broadcasts. onCreate builds
 * the view and registers the receiver, each start command shows the view and attaches the click
 * handler, and onDestroy hides the view and unregisters. The companion keeps the live instance and
 * a running flag, so other code can check on or stop the service without binding to it.
 */
package com.bradaro.worker.view.floatingwindow

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bradaro.worker.activity.HomeActivity

class VoiceFloatingService : Service() {

    companion object {
        private var instance: VoiceFloatingService? = null
        /**
         * Set in onCreate and cleared in onDestroy; stopService clears instance but leaves this
         * flag true until the service actually reaches onDestroy.
         */
        private var running = false

        fun isRunning() = running
        fun stopService() {
            instance?.stopSelf()
            instance = null
        }
    }

    private var floatingView: VoiceFloatingView? = null

    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        running = true
        floatingView = VoiceFloatingView(this)

        val filter = IntentFilter("action_show_floating")
        filter.addAction("action_dismiss_floating")
        filter.addAction("change_worker_status")
        filter.addAction("action_new_order")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        floatingView?.hide()
        floatingView = null
        running = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        floatingView?.show()
        floatingView?.setOnClickListener(::onFloatingClick)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Acts only when the view reports isClicked; it then opens HomeActivity in a new task, which a
     * service context requires, and hides the floating view.
     */
    private fun onFloatingClick(view: View) {
        if (floatingView?.isClicked() == true) {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(homeIntent)
            floatingView?.hide()
        }
    }

    inner class ActionReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e("sendS","bbsfsfsdf")
            // Show and status-change broadcasts set status 0, a new order sets status 1, and
            // dismiss only hides the view without changing its status.
            when(intent?.action){
                "action_show_floating"->{
                    floatingView?.show()
                    floatingView?.updateStatus(0)
                }
                "action_dismiss_floating"->{
                    floatingView?.hide()
                }

                "action_new_order"->{
                    Log.e("sendS","bbs")
                    floatingView?.updateStatus(1)
                }
                "change_worker_status"->{
                    floatingView?.updateStatus(0)
                }
            }

        }
    }

    private val receiver = ActionReceiver()
}
