package com.bradaro.worker.listener

/**
 * The two choices of PopupHelper.showTransferTypePopup.
 */
interface PositiveNegativeListener {
    /**
     * Neither method carries data; any state the choice needs stays with the implementer.
     */
    fun onPositive()

    fun onNegative()
}
