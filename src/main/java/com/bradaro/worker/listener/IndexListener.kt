package com.bradaro.worker.listener

/**
 * The option picked in a PopupHelper menu, numbered from 1.
 */
interface IndexListener {
    /**
     * index starts at 1, so subtract one before indexing a zero-based list.
     */
    fun onIndexChanged(index: Int)
}
