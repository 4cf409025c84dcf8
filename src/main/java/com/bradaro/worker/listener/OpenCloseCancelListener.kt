package com.bradaro.worker.listener

/**
 * The three buttons of PopupHelper.showSmartDialog.
 */
interface OpenCloseCancelListener {
    /**
     * Each method stands for one button, and none carries data.
     */
    fun onOpen()

    fun onClose()

    fun onCancel()
}
