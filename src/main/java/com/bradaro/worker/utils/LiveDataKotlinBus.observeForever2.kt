/*
 * Skips callback only while version equals IntHolder.value and alwaysNotify is false; version
 * rises after every delivery.
 */
package com.bradaro.worker.utils

import app.util.IntHolder

internal class observeForever2 : BusObserver<Any?>() {
    var alwaysNotify = false
    lateinit var callback: (t: Any?) -> Unit

    override fun onChanged(t: Any?) {
        if (alwaysNotify || version != IntHolder.value) {
            callback(t)
        }
        super.onChanged(t)
    }
}
