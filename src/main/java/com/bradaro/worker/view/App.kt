package com.bradaro.worker.view

import app.config.ServerConfig
import app.session.WorkerApi
import com.bradaro.worker.R
import com.bradaro.worker.core.BaseApplication

/**
 * The Application named in the manifest: supplies the server config and starts the SDKs once the
 * user has agreed to the terms.
 */
class App : BaseApplication() {

    var currentIndex = 0

    override fun onCreate() {
        // Set before super.onCreate, so code the base class runs can already call getInstance.
        instance = this
        super.onCreate()
    }

    /**
     * The base URL is the string resource base_url; requests reach another host and port when
     * NetworkClient's newUrl is set.
     */
    override fun initLayoutConfig(): ServerConfig? {
        super.initLayoutConfig()
        val config = ServerConfig(getString(R.string.base_url), WorkerApi::class.java)
        startCallback = config
        return config
    }

    fun isForeground(): Boolean = foreground

    /** Runs the SDK start-up that waits for the agreement. */
    fun initAfterAgreement() {
        initSdks()
    }

    companion object {
        @JvmField
        var instance: App? = null

        @JvmStatic
        fun getInstance(): App = instance!!
    }
}
