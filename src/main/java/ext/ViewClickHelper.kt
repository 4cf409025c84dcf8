package ext

import android.view.View

/**
 * Click listeners that ignore a second tap within 500 ms, so a double tap opens one screen.
 */
object ViewClickHelper {

    private const val INTERVAL = 500L

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        // Each view gets its own timestamp, captured by its listener, so taps on different views
        // do not block each other.
        var lastClick = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            // Wall-clock time, so a clock change can let a tap through early or hold one back.
            if (now - lastClick >= INTERVAL) {
                lastClick = now
                action()
            }
        }
    }
}
