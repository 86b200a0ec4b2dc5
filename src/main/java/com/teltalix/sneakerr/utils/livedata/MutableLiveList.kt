package com.teltalix.sneakerr.utils.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A list observed as a [LiveData]: every change emits a copy of the whole list.
 */
class MutableLiveList<T> : MutableLiveData<List<T>>(emptyList()) {
    /**
     * Only this list is changed in place; observers only ever get snapshots of it.
     */
    private val items = ArrayList<T>()

    fun add(item: T) {
        items.add(item)
        refresh()
    }

    fun addAll(newItems: Collection<T>) {
        items.addAll(newItems)
        refresh()
    }

    fun replace(newItems: Collection<T>) {
        items.clear()
        items.addAll(newItems)
        refresh()
    }

    operator fun contains(item: T) = items.contains(item)

    /**
     * Emits the current items again, on the main thread at once, posted from any other thread.
     */
    fun refresh() {
        // toList copies, so later adds and clears never change a list an observer already holds.
        changeValue(items.toList())
    }
}
