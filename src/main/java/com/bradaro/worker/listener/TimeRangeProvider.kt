package com.bradaro.worker.listener

/**
 * The time range the host screen has selected, read by the order history list when it queries.
 */
interface TimeRangeProvider {
    /**
     * Read each time a query runs, so a new range only applies to the next query.
     */
    fun getStartTime(): Long

    fun getEndTime(): Long
}
