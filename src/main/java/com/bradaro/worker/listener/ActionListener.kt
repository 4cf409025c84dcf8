package com.bradaro.worker.listener

/**
 * A single action with no data: a PhoneItemView row calls it to close the dialog that holds it.
 */
interface ActionListener {
    /**
     * Takes no arguments and returns nothing, so the row gets no word back on whether the dialog
     * closed.
     */
    fun onAction()
}
