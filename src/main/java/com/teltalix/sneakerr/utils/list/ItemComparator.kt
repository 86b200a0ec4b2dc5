/*
 * Lets DiffUtil compare containers by handing both checks to the owning ListViewModel, so each
 * list defines its own diff rules.
 */
package com.teltalix.sneakerr.utils.list

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil.ItemCallback] implementation delegating to a [ListViewModel].
 */
internal class ItemComparator(private val viewModel: ListViewModel<*>) : DiffUtil.ItemCallback<Container<*>>() {
    override fun areItemsTheSame(oldItem: Container<*>, newItem: Container<*>): Boolean = viewModel.areItemsTheSame(oldItem, newItem)

    /**
     * DiffUtil only calls this after areItemsTheSame returned true.
     */
    override fun areContentsTheSame(oldItem: Container<*>, newItem: Container<*>): Boolean = viewModel.areContentsTheSame(oldItem, newItem)
}
