package com.teltalix.sneakerr.utils.list

import android.content.Context
import android.util.SparseIntArray
import androidx.databinding.adapters.ListenerUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltalix.sneakerr.R

/**
 * Helper class to manage the UI configuration for a [ListFragment]
 * Creates a [RecyclerView.LayoutManager], sets up the [RecyclerView] and it's [RecyclerView.Adapter]
 * Sets up the [SwipeRefreshLayout]
 * Override [ListFragment.createUIConfig] to configure them
 */
abstract class ListUIConfig<T, LVM: ListViewModel<T>>(protected val context: Context) {

    /**
     * Requires an attached fragment, since requireContext() throws otherwise.
     */
    constructor(fragment: ListFragment<*, *, *>): this(fragment.requireContext())

    abstract val layoutId: Int
    open val orientation = RecyclerView.VERTICAL
    protected open val isReverse = false
    protected open val nbColumns = 1
    protected open val initialPrefetchCount: Int = 2
    protected open val scrollToTopOnLoad: Boolean = true
    protected open val itemDecoration: RecyclerView.ItemDecoration? = null
    protected open val canRefresh: Boolean = false
    //Empty by default, to configure the special full span size for some viewTypes if grid
    protected open val specialSpanSizes = SparseIntArray()

    /**
     * Method called to create & configure the [RecyclerView.LayoutManager]
     */
    protected open fun createLayoutManager(adapter: RecyclerView.Adapter<*>, viewModel: ListViewModel<*>): RecyclerView.LayoutManager {
        // One column gives a linear list; any other value, including 0, goes to GridLayoutManager.
        return if(nbColumns == 1) {
            LinearLayoutManager(context, orientation, isReverse).apply {
                initialPrefetchItemCount = initialPrefetchCount
                isSmoothScrollbarEnabled = false
            }
        } else {
            GridLayoutManager(context, nbColumns, orientation, isReverse).apply {
                // The lookup asks the adapter for view types, so the adapter must be the one later
                // set on the RecyclerView.
                spanSizeLookup = SpanSizeByHolderIdLookup(adapter, viewModel, specialSpanSizes, nbColumns)
                isSmoothScrollbarEnabled = false
            }
        }
    }

    /**
     * Find a [RecyclerView.ViewHolder] span size for the [GridLayoutManager] by it's id
     */
    private class SpanSizeByHolderIdLookup(
        private val adapter: RecyclerView.Adapter<*>,
        private val viewModel: ListViewModel<*>,
        private val specialSpanSizes: SparseIntArray,
        private val nbColumns: Int
    ): GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemViewType = adapter.getItemViewType(position)
            // Footer types, such as a loading row, always fill the whole row; other types use
            // specialSpanSizes, and a type missing from it takes one column.
            return if(viewModel.footerTypes.contains(itemViewType))
                nbColumns
            else
                specialSpanSizes.get(itemViewType, 1)
        }

        /**
         * When every item before spans one column, the index is simply position mod spanCount:
         * with 3 columns, position 7 goes to index 1. This skips the default computation, which
         * scans earlier items; a full-width footer takes the default, index 0.
         */
        override fun getSpanIndex(position: Int, spanCount: Int): Int {
            return if(specialSpanSizes.size() == 0 && getSpanSize(position) == 1)
                position % spanCount
            else
                super.getSpanIndex(position, spanCount)
        }
    }
    /**
     * Set up the recycler view and its [LayoutManager]
     */
    open fun setupRecycler(lifecycleOwner: LifecycleOwner, recyclerView: RecyclerView, viewModel: LVM, adapter: Adapter<T, LVM, *>) {
        recyclerView.layoutManager = createLayoutManager(adapter, viewModel)
        //Remove the listener if it has already been set on another adapter
        val decoration = itemDecoration
        // trackListener stores the new object under the view tag and returns the one stored
        // before. That old one is removed, so calling setup again after view recreation does not
        // stack decorations or listeners.
        ListenerUtil.trackListener(recyclerView, decoration, R.id.itemDecoration)?.let {
            recyclerView.removeItemDecoration(it)
        }
        decoration?.let { recyclerView.addItemDecoration(it) }
        if(viewModel is DefaultListViewModel<*>) {
            //Will call loadNextData to load new data when scrolling
            val listener = ListScrollListener(viewModel)
            // Same tag pattern, so only one ListScrollListener stays attached per RecyclerView.
            ListenerUtil.trackListener(recyclerView, listener, R.id.listScrollListener)?.let {
                recyclerView.removeOnScrollListener(it)
            }
            recyclerView.addOnScrollListener(listener)
            //Check if there are new items to load when the viewModel asks for it
            viewModel.checkScrollEvent.observe(lifecycleOwner) {
                listener.checkLoadMore(recyclerView)
            }
        }
        if(scrollToTopOnLoad) {
            //Scroll to top with new data
            val observer = ScrollListToTopObserver(recyclerView)
            // The observer is registered on the adapter, which outlives the view, so the previous
            // one is unregistered from the adapter.
            ListenerUtil.trackListener(recyclerView, observer, R.id.scrollToTopListener)?.let {
                adapter.unregisterAdapterDataObserver(it)
            }
            adapter.registerAdapterDataObserver(observer)
        }
        //Assign the adapter to the recycler view
        recyclerView.adapter = adapter
    }

    /**
     * Set up the swipe refresh layout
     */
    fun setupSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout, viewModel: ListViewModel<*>) {
        // When canRefresh is false the gesture is disabled, yet the refresh listener is still set.
        swipeRefreshLayout.isEnabled = canRefresh
        if(viewModel is DefaultListViewModel<*>) {
            swipeRefreshLayout.setOnRefreshListener { viewModel.reload() }
        }
    }
}
