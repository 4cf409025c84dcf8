package com.bradaro.worker.listener

interface RouteEventListener {
    /**
     * A route order fragment took or delivered an order, so the host replans the route.
     */
    fun onRouteChanged()
}
