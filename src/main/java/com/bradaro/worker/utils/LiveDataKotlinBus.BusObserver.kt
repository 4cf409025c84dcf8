/*
 * Observer base whose onChanged counts each delivery, starting from IntHolder.value.
 */
package com.bradaro.worker.utils

import androidx.lifecycle.Observer
import app.util.IntHolder

internal abstract class BusObserver<T> : Observer<T> {
    var version = IntHolder.value
    override fun onChanged(t: T) {
        version++
    }
}
