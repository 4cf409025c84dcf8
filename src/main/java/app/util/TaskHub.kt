package app.util

import android.os.Handler
import android.os.Looper
import com.bradaro.worker.listener.ConfirmListener

/**
 * One shared once-a-second tick on the main thread. Listeners register under a key (their class
 * name); registering again under the same key replaces the earlier listener. The tick runs only
 * while some listener is registered.
 */
object TaskHub {
    private const val TICK_MS = 1000L

    /**
     * Ticks and so every listener run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Insertion order is kept. Re-registering an existing key replaces its listener but keeps its
     * place in the call order.
     */
    private val listeners = LinkedHashMap<String, ConfirmListener>()
    /**
     * Guards against posting a second tick, which would call listeners twice a second.
     */
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // A copy, so a listener may unregister itself or another while being called.
            for (listener in ArrayList(listeners.values)) {
                listener.onConfirm()
            }
            // If every listener unregistered during this tick, the loop ends here instead of
            // posting again.
            if (listeners.isEmpty()) {
                running = false
            } else {
                handler.postDelayed(this, TICK_MS)
            }
        }
    }

    fun register(key: String, listener: ConfirmListener) {
        listeners[key] = listener
        if (!running) {
            running = true
            // The first tick comes one second after registering, not at once.
            handler.postDelayed(tick, TICK_MS)
        }
    }

    fun unregister(key: String) {
        listeners.remove(key)
        if (listeners.isEmpty() && running) {
            // Drops the pending tick so no call follows the last unregister.
            handler.removeCallbacks(tick)
            running = false
        }
    }
}
