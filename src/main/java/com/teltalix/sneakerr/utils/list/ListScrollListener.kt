package com.teltalix.sneakerr.utils.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * ScrollListener that can preload data (only for scroll down for the moment)
 * \param viewModel: [DefaultListViewModel] for the associated list
 * \param preloadThreshold: Number of items to load before the end of list is reached
 */
class ListScrollListener(private val viewModel: DefaultListViewModel<*>, private val preloadThreshold: Int = DEFAULT_THRESHOLD) :
    RecyclerView.OnScrollListener() {
    companion object {
        const val DEFAULT_THRESHOLD = 5
    }

    /**
     * Called with dx = dy = 0 after layout changes, not only user scrolls; those calls are
     * skipped.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx != 0 || dy != 0)
        //Ignore the callbacks without actual scroll
            checkLoadMore(recyclerView)
    }

    /**
     * Public so the view model can trigger a check without a scroll, for example after a page
     * arrives that does not fill the screen.
     */
    fun checkLoadMore(recyclerView: RecyclerView?) {
        if (canLoadMore(recyclerView)) {
            //Load the next page of elements
            viewModel.loadNextData()
        }
    }

    /**
     * Only linear and grid layout managers (a grid is a LinearLayoutManager) can trigger
     * preloading. With 20 items and the threshold of 5, loading starts once position 15 is
     * visible.
     */
    private fun isAfterThreshold(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val adapter = recyclerView.adapter ?: return false
        //Check if the last visible child is after the threshold
        return layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - preloadThreshold
    }

    /**
     * The cheap view model checks come first so a page already in flight is never requested twice.
     */
    private fun canLoadMore(recyclerView: RecyclerView?): Boolean {
        //Don't load if the viewModel is already loading a page, is in error or has no next page
        return !viewModel.pageLoading &&
                viewModel.pageable &&
                viewModel.lastError.value == null &&
                viewModel.hasNextPage() &&
                recyclerView != null &&
            isAfterThreshold(recyclerView)
    }
}
