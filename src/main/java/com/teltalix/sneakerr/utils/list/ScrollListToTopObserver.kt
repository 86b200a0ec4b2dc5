/*
 * Keeps a RecyclerView at its first row whenever an adapter inserts items at the start of the
 * list.
 */
package com.teltalix.sneakerr.utils.list

import androidx.recyclerview.widget.RecyclerView

open class ScrollListToTopObserver(protected val recyclerView: RecyclerView): RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if(positionStart == 0 && itemCount > 0) {
            // Halts any ongoing fling so it cannot carry the list away from the top.
            recyclerView.stopScroll()
            recyclerView.scrollToPosition(0)
        }

    }

}
