package com.bradaro.worker.listener

/**
 * One call with no data. The tickers (OrderPromptTicker, WorkerCheckTicker) receive it once a
 * second from TaskHub; RoutePlanActivity and TransferCodeActivity implement it too.
 */
interface ConfirmListener {
    /**
     * Tickers get this every second, so each call should stay short.
     */
    fun onConfirm()
}
