package com.bradaro.worker.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal class BusMutableLiveData<T> : MutableLiveData<T>() {
    private val observerMap: HashMap<Observer<in T>, Observer<in T>> = HashMap()

    /**
     * Removes the wrapped observer once its owner reaches DESTROYED, and only while observerMap
     * still holds it.
     */
    inner class ForeverLifeCycle(liveData: BusMutableLiveData<T>, observer: Observer<in T>) : LifecycleEventObserver {
        private var observer: Observer<in T>
        private var liveData: BusMutableLiveData<T>

        init {
            this.observer = observer
            this.liveData = liveData
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Any event can trigger the check, so this relies on the current state, not on the
            // event type.
            if (source.lifecycle.currentState === Lifecycle.State.DESTROYED
                && liveData.observerMap.containsKey(observer)
            ) {
                liveData.removeObserver(observer)
            }
        }
    }
}
