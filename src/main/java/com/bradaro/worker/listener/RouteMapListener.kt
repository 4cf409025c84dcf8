package com.bradaro.worker.listener

/**
 * Dialog-style contract: show, query, dismiss, cancel and change the message.
 */
interface RouteMapListener {
    fun show()
    fun isShowing():Boolean
    fun dismiss()
    fun cancel()
    fun setMessage(message:String)
}
