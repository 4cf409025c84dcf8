package com.bradaro.worker.listener

/**
 * RoutePlanManager's listener: a new plan, whether the listener is showing, the plan cleared
 * before a redispatch, no orders to plan, and a failed status query.
 */
interface RouteMapListener {
    fun onRoutePlanChanged()
    fun isShowing():Boolean
    fun onRoutePlanCleared()
    fun onNoOrders()
    fun onRoutePlanError(message:String)
}
