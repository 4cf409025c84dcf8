/*
 * Callback for a chosen start and end date, or time text.
 */
package com.bradaro.worker.listener

import java.util.Date

interface DateRangeListener {
    fun onDateRangeSelected(startDate: Date, endDate: Date)
    fun onTimeSelected(text: String)
}
