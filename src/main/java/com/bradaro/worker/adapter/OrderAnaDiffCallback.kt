/*
 * Tells DiffUtil that OrderAnalogBean entries with the same id are the same row, and that a row
 * needs rebinding when equals reports a difference.
 */
package com.bradaro.worker.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.bradaro.worker.bean.OrderAnalogBean

internal class OrderAnaDiffCallback : DiffUtil.ItemCallback<OrderAnalogBean>() {
    override fun areItemsTheSame(oldItem: OrderAnalogBean, newItem: OrderAnalogBean): Boolean {
        return oldItem.getId() == newItem.getId()
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: OrderAnalogBean, newItem: OrderAnalogBean): Boolean {
        // Compares with ==, which calls the bean's equals, so the result depends on how
        // OrderAnalogBean defines equality.
        return oldItem == newItem
    }
}
