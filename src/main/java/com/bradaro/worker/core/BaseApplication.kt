/*
 * Application base that registers refresh layouts at create time, pins the font scale to 1.0 for
 * every Resources lookup, and leaves SDK setup to initSdks, which onCreate does not call. initSdks
 * adds a process lifecycle observer, then sets up AMap consent, storage, WeChat, the upload SDK
 * and Bugly. When the openFloat preference is on, the observer hides the voice floating window
 * when the app returns to the foreground. It shows or starts that window when the app leaves.
 */
package com.bradaro.worker.core

import com.bradaro.worker.R
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import app.session.UserSession
import com.amap.api.maps.MapsInitializer
import com.bradaro.worker.view.App
import com.bradaro.worker.view.floatingwindow.VoiceFloatingService
import com.orhanobut.hawk.Hawk
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import theme.ThemeStyler
import app.config.ServerConfig
import upload.SdkInitializer

@SuppressLint("Registered")
open class BaseApplication : Application() {

    private var wxApi: IWXAPI? = null

    /**
     * Filled in onCreate from initLayoutConfig; initStorage skips everything while it is null.
     */
    var startCallback: ServerConfig? = null

    /**
     * This base version returns null, so startCallback stays null unless a subclass returns a
     * config.
     */
    open fun initLayoutConfig(): ServerConfig? {
        ThemeStyler.setHeaderLayout(R.layout.layout_refresh_header)
        ThemeStyler.setFooterLayout(R.layout.layout_refresh_load_footer)
        ThemeStyler.setTopLayout(R.layout.layout_refresh_top)
        ThemeStyler.setDefaultIds(2131297160, 2131296902)
        return null
    }


    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        initLayoutConfig()?.let { startCallback = it }
    }

    /**
     * Rewrites any other fontScale, e.g. 1.3, back to 1.0, so sp-sized text ignores the system
     * font size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res != null && res.configuration.fontScale != 1.0f) {
            val newConfig = res.configuration
            newConfig.fontScale = 1.0f
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    fun initCrashReport() {
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    var foreground = false

    /**
     * Added to ProcessLifecycleOwner, so start and stop fire when the whole app enters or leaves
     * the foreground.
     */
    inner class MyAppLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun start() {
            foreground = true
            // Hawk is read only once built; before that, or with openFloat off, only foreground
            // changes.
            if (!Hawk.isBuilt()) {
                return
            }
            if (!Hawk.get("openFloat", false)) {
                return
            }
            if (VoiceFloatingService.isRunning()) {
                LocalBroadcastManager.getInstance(App.instance!!)
                    .sendBroadcast(Intent("action_dismiss_floating"))
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            foreground = false
            if (!Hawk.isBuilt()) {
                return
            }
            if (!Hawk.get("openFloat", false)) {
                return
            }
            if (VoiceFloatingService.isRunning()) {
                LocalBroadcastManager.getInstance(App.instance!!)
                    .sendBroadcast(Intent("action_show_floating"))
            } else {
                // With no running service, one is started only when UserSession has workerInfo.
                if (UserSession.getInstance().workerInfo != null) {
                    startService(Intent(App.instance, VoiceFloatingService::class.java))
                }
            }
        }
    }


    /**
     * Must run after onCreate has copied a config into startCallback.
     */
    open fun initStorage() {
        val config = startCallback
        if (config != null) {
            UserSession.getInstance().init(this, config)
            MMKV.initialize(this);
        }
    }

    open fun registerWeChat() {
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Does its setup only while wxApi is null; the AMap privacy notice and consent are marked
     * before storage, WeChat, upload and crash setup.
     */
    open fun initSdks() {
        if (wxApi == null) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(MyAppLifecycleObserver())
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            initStorage()
            registerWeChat()
            SdkInitializer.init(this)
            initCrashReport()
        }
    }
}
