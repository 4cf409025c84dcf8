package com.bradaro.worker.listener

interface CaptchaCallback {
    /**
     * Receives both values together in a single call.
     */
    fun onValuesChanged(value1: String, value2: String)
}
