package com.bradaro.worker.listener

/**
 * The two buttons of a DialogFactory dialog: onStart for the left (cancel) button, onStop for the
 * right (confirm) button.
 */
interface StartStopListener {
    /**
     * Neither method carries data, so the implementer keeps whatever state the dialog needs.
     */
    fun onStart()

    fun onStop()
}
