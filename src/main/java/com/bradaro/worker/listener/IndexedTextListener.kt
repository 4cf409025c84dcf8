package com.bradaro.worker.listener

/**
 * An option picked in DialogForHomeMenu: its number and its label.
 */
interface IndexedTextListener {
    /**
     * type is the option's number and message its label. Compare by type rather than by text.
     */
    fun onItemUpdated(type: Int, message: String)
}
