/*
 * Backs a RecyclerView of OrderAnalogBean items with a ListAdapter, which diffs submitted lists
 * through OrderAnaDiffCallback. Each row is a data-bound PlantViewHolder, and row taps are
 * forwarded to clickListener with the tapped position.
 */
package com.bradaro.worker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bradaro.worker.bean.OrderAnalogBean
import com.bradaro.worker.databinding.ItemOrderAnalogDataBinding
import common.OrderAnalogClickListener

class OrderAnalogAdapter : ListAdapter<OrderAnalogBean, ViewHolder>(OrderAnaDiffCallback()) {

    /**
     * Must be assigned before the RecyclerView creates its first row, because onCreateViewHolder
     * reads it.
     */
    lateinit var clickListener: OrderAnalogClickListener

    @Override
     public override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return PlantViewHolder(
            ItemOrderAnalogDataBinding.inflate(LayoutInflater.from(parent.context), parent, false),clickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plant: OrderAnalogBean? = getItem(position)
        (holder as PlantViewHolder).bind(plant!!)
    }

    class PlantViewHolder(
        private val binding: ItemOrderAnalogDataBinding,
        clickListener: OrderAnalogClickListener
    ) : ViewHolder(binding.root) {

        fun bind(item: OrderAnalogBean) {
            binding.item  = item
           // Applies the new item to the views immediately, so a recycled row does not show the
           // previous item's data.
           binding.executePendingBindings()
        }

        init {
            // The listener is attached once per holder and reads layoutPosition at tap time, so
            // the position stays right after recycling; taps are ignored while no item is bound.
            binding.root.setOnClickListener {
                if (binding.item != null) {
                    clickListener.onItemClick(layoutPosition)
                }
            }
        }
    }
}
