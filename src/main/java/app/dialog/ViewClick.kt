package app.dialog

import android.view.View
import ext.ViewClickHelper

/**
 * A click listener that ignores a second tap within 500 ms (see ViewClickHelper).
 */
fun View.setOnViewClick(action: () -> Unit) {
    // The debounce lives in ViewClickHelper; this only forwards the receiver.
    ViewClickHelper.setOnClick(this, action)
}
