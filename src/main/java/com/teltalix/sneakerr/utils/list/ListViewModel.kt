package com.teltalix.sneakerr.utils.list

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.teltalix.sneakerr.R

/**
 * Base class for the ViewModels of [ListFragment]
 * The generic class "T" must match the one from ListFragment
 * Override functions and variables regarding the Fragment's data
 * Override [visibleData] to set the data shown in the [RecyclerView]
 */
abstract class ListViewModel<T>: ViewModel() {
    /**
     * Data shown in the list
     */
    abstract val visibleData: LiveData<List<Container<*>>>
    /**
     * Only containers of these types have their content compared as T; all other containers use
     * plain equality.
     */
    open val classicTypes: IntArray = intArrayOf(R.id.classic_view_type)
    open val footerTypes: IntArray = intArrayOf()
    /**
     * True if visibleData empty or if cannot load the data
     */
    abstract val empty: LiveData<Boolean>
    /**
     * True once data has been loaded
     */
    val dataLoaded = ObservableBoolean()
    /**
     *  Helps [DiffUtil] find the changes in the hierarchy of items
     *  Containers of the same classic type are compared by their content with [areItemsTheSame],
     *  other containers are compared by equality.
     */
    open fun areItemsTheSame(oldItem: Container<*>, newItem: Container<*>): Boolean {
        // The type is checked before the casts. The casts are unchecked because T is erased, so a
        // wrong content type fails only later, when T's members are used.
        return if(oldItem.type == newItem.type && classicTypes.contains(oldItem.type)) {
            val oldContent = oldItem.content as? T
            val newContent = newItem.content as? T
            if (oldContent != null && newContent != null) {
                areItemsTheSame(oldContent, newContent)
            } else {
                // A null content never matches, so DiffUtil treats the row as removed and
                // reinserted.
                false
            }
        } else {
            // Non-classic containers, such as footers, match only if the Containers are equal.
            oldItem == newItem
        }
    }
    /**
     * Check if two items are the same by default by checking their ids if they are [Indexed] else checks if they are
     * the same object
     */
    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // Indexed items are matched by id, so an edited item keeps its row and is then checked by
        // areContentsTheSame.
        return if(oldItem is Indexed && newItem is Indexed) {
            oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }
    }
    /**
     * Check if the contents of the list items are the same
     * Only the contents of containers of the same classic type are compared, other containers are considered the same
     */
    open fun areContentsTheSame(oldItem: Container<*>, newItem: Container<*>): Boolean {
        if(oldItem.type == newItem.type && classicTypes.contains(oldItem.type)) {
            val oldContent = oldItem.content as? T
            val newContent = newItem.content as? T
            if (oldContent != null && newContent != null) {
                return areContentsTheSame(oldContent, newContent)
            }
        }
        // Non-classic or null contents count as unchanged, so once matched, those rows are never
        // rebound by the diff.
        return true
    }
    /** Check if two items are the same by default by equal */
    protected open fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
