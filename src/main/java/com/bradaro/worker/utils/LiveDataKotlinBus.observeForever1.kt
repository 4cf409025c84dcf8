/*
 * Forwards to callback unless version equals IntHolder.value with alwaysNotify off; each delivery
 * then increments version.
 */
package com.bradaro.worker.utils

import app.util.IntHolder

internal class observeForever1 : BusObserver<Any?>() {
    var alwaysNotify = false
    lateinit var callback: (t: Any?) -> Unit

    override fun onChanged(t: Any?) {
        if (alwaysNotify || version != IntHolder.value) {
            callback(t)
        }
        super.onChanged(t)
    }
}
