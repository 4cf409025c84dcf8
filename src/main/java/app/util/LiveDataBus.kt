package app.util

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.utils.BusMutableLiveData

/**
 * App-wide message bus: one MutableLiveData channel per key. Observers see only the values set
 * after they subscribe (see BusMutableLiveData).
 */
class LiveDataBus private constructor() {
    /**
     * Every access to this map goes through synchronized(bus), so channels can be fetched from any
     * thread.
     */
    private val bus = HashMap<String, BusMutableLiveData<Any?>>()

    /** The channel for key; the same key always gives the same channel, whatever the type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = with(key) as MutableLiveData<T>

    /**
     * The cast in with(key, type) is unchecked. A value of another type set on the same key
     * reaches observers and fails only where they use it.
     */
    fun with(key: String): MutableLiveData<Any?> {
        synchronized(bus) {
            // Creating inside the lock means two threads asking for a new key get one shared
            // channel.
            return bus.getOrPut(key) { BusMutableLiveData() }
        }
    }

    companion object {
        /**
         * Created when the companion is first loaded. Every caller shares this one map.
         */
        private val instance = LiveDataBus()

        /**
         * Lets Java callers write LiveDataBus.get().
         */
        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
