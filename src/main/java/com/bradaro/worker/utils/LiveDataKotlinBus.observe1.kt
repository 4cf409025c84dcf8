/*
 * Calls callback unless version still equals IntHolder.value and alwaysNotify is off; every
 * delivery then bumps version.
 */
package com.bradaro.worker.utils

import app.util.IntHolder

internal class observe1 : BusObserver<Any?>() {
    lateinit var callback:(t:Any?)->Unit
    var alwaysNotify = false;
    override fun onChanged(t: Any?) {
        if (alwaysNotify || version != IntHolder.value) {
            callback(t);
        }
        super.onChanged(t);
    }
}
