/*
 * Callback that receives two strings once a captcha is verified.
 */
package com.bradaro.worker.listener

interface CaptchaCallback {
    fun onCaptchaVerified(value1: String, value2: String)
}
