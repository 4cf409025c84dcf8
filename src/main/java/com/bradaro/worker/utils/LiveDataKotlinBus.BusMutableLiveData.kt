package com.bradaro.worker.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.IntHolder

internal class BusMutableLiveData<T> : MutableLiveData<T>() {
    private val observerMap: HashMap<Observer<in T>, Observer<in T>> = HashMap()
    private var hasValue = false

    override fun setValue(value: T) {
        hasValue = true
        super.setValue(value)
    }

    /**
     * A value already in the channel is replayed to a new observer by LiveData; starting the
     * wrapper at IntHolder.value makes it swallow that replay. With no value yet, the first delivery
     * is a new one and goes through.
     */
    private fun startVersion(): Int = if (hasValue) IntHolder.value else IntHolder.value + 1

    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = observe1()
        wrapper.callback = { observer.onChanged(it as T) }
        wrapper.version = startVersion()
        observerMap[observer] = wrapper
        super.observe(owner, wrapper)
        // Drops the map entry with the owner, so a destroyed screen is not kept.
        owner.lifecycle.addObserver(ForeverLifeCycle(this, observer))
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = observeForever1()
        wrapper.callback = { observer.onChanged(it as T) }
        wrapper.version = startVersion()
        observerMap[observer] = wrapper
        super.observeForever(wrapper)
    }

    /** Takes the caller's observer and removes the wrapper that stands for it. */
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = observerMap.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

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
