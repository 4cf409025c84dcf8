package com.bradaro.worker.listener

interface RouteEventListener {
    /**
     * No-argument callback; what the action does is left to implementers.
     */
    fun onAction()
}
