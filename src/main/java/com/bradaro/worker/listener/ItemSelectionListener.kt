package com.bradaro.worker.listener

/**
 * An order row was confirmed (its slider reached the end, or its button was pressed) or released,
 * given by its position in the list.
 */
interface ItemSelectionListener {
    /**
     * position is the list index at call time; it can point elsewhere once the list changes.
     */
    fun onItemSelected(position: Int)

    fun onItemUnselected(position: Int)
}
