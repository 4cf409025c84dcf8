/*
 * Callback receiving the chosen pay method, which may be null.
 */
package com.bradaro.worker.listener

import com.bradaro.worker.bean.PayMethod

interface PaymentPageListener {
    fun onPayMethodSelected(payMethod: PayMethod?)
}
