package com.teltalix.sneakerr.utils.list

import com.teltalix.sneakerr.R

/**
 * Wraps an element to display into a [RecyclerView].
 */
data class Container<T>(
        /**
         * Actual content.
         */
        val content: T,

        /**
         * Overall position of this item in the originating list.
         */
        val initialIndex: Int = -1,

        /**
         * RecyclerView item type of this container.
         */
        val type: Int = R.id.classic_view_type) {
}

/**
 * Holds no content, so only the view type tells it apart; initialIndex stays at the -1 default.
 */
fun emptyContainer(type: Int): Container<Unit?> = Container(null, type = type)
