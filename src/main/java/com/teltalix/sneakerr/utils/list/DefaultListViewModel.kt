package com.teltalix.sneakerr.utils.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.utils.SingleLiveEvent
import com.teltalix.sneakerr.utils.call
import com.teltalix.sneakerr.utils.livedata.MutableLiveList
import com.teltalix.sneakerr.utils.livedata.changeValue
import com.teltalix.sneakerr.utils.prepend
import kotlinx.coroutines.launch

/**
 * Basic list view model, handling pagination and footer items.
 */
abstract class DefaultListViewModel<T> : ListViewModel<T>(), ErrorItemActionListener {
    companion object {
        private const val TAG = "ListViewModel"
    }

    override val footerTypes: IntArray = intArrayOf(R.id.error_view_type, R.id.progress_view_type, R.id.padding_footer_view_type)

    override val empty: LiveData<Boolean> = MutableLiveData(false)

    val reloading = MutableLiveData<Boolean>()

    /**
     * True if this list is pageable. If true, will display a footer while a next page is available.
     */
    open val pageable = false

    /**
     * True if a page is currently loading.
     */
    var pageLoading: Boolean = false
        protected set

    /**
     * Current data of this list.
     */
    val innerData = MutableLiveList<T>()

    val lastError = MutableLiveData<Throwable>()

    /**
     * Every innerData emission rebuilds the whole visible list: headers, then items, then footers.
     */
    override val visibleData: LiveData<List<Container<*>>> = innerData.switchMap { list -> liveData { emit(processData(list)) } }

    val checkScrollEvent = SingleLiveEvent<Unit>()

    /**
     * Headers to display at the beginning of the list.
     */
    protected open val headers: Array<Container<*>> = arrayOf()

    /**
     * Create an item container at a given index in the list.
     */
    protected open fun createDataContainer(index: Int, totalItems: Int, value: T): Container<out T> = Container(value, index)

    override fun retryLoading(refresh: Boolean) {
        loadData(refresh)
    }

    /**
     * Generate footer items.
     */
    protected open fun generateFooters(data: List<T>): Sequence<Container<*>> {
        // At most two footers: an error or progress item, then the padding item, which is always
        // last, even for an empty list.
        return sequence {
            when {
                // Only show footers if there is something to show, and if this list is pageable
                data.isNotEmpty() && pageable -> {
                    // Only show a footer if there is a new page
                    if (hasNextPage())
                        // Show an error or progress view
                        yield(when {
                            // If the error for the current page isn't null, display an error item
                            lastError.value != null -> Container(lastError.value, type = R.id.error_view_type)
                            // Otherwise display a progress bar
                            else -> emptyContainer(R.id.progress_view_type)
                        })
                }
            }

            // Padding footer at the end of the list
            yield(emptyContainer(type = R.id.padding_footer_view_type))
        }
    }

    /**
     * Load the next piece of data.
     */
    fun loadNextData() {
        loadData(false)
    }

    /**
     * @param refresh True if data should be refreshed, false if it should be appended.
     */
    protected open fun loadData(refresh: Boolean) {
        // pageLoading is set before the suspend call so a second loadNextData can check it while a
        // page is in flight.
        viewModelScope.launch {
            pageLoading = true
            try {
                val loaded = loadPage(refresh)
                // When appending, skip items that are already in the list
                val data = if (refresh) loaded else loaded.filter { !innerData.contains(it) }
                pageLoading = false
                // Set on both success and failure, so a failed first load still counts as loaded.
                dataLoaded.set(true)
                lastError.value = null
                reloading.value = false

                // Runs after lastError is cleared, so the regenerated footers show progress rather
                // than the old error.
                handleReceivedData(refresh, data)
                onDataLoaded(data, refresh, false)
                checkScrollEvent.call()
            } catch (e: Exception) {
                Log.w(TAG, "Error while loading page", e)
                dataLoaded.set(true)
                lastError.value = e
                pageLoading = false
                reloading.value = false
                // Force data refresh if an error occurred
                innerData.refresh()
                onDataLoaded(null, refresh, true)
            }
        }
    }

    /**
     * Update the list of items to display with newly loaded data.
     */
    protected open fun handleReceivedData(refresh: Boolean, items: List<T>) {
        when {
            refresh -> innerData.replace(items)
            // An empty page still re-emits, so footers are rebuilt even though no items were
            // added.
            items.isEmpty() -> innerData.refresh()
            else -> innerData.addAll(items)
        }
    }

    /**
     * Alias function for call to [MutableLiveList.refresh].
     */
    fun refresh() {
        innerData.refresh()
    }

    /**
     * Reload all data.
     */
    open fun reload() {
        reloading.changeValue(true)
        loadData(true)
    }

    /**
     * With the default false, a pageable list never shows an error or progress footer.
     */
    open fun hasNextPage() = false

    /**
     * Load a page of items.
     */
    protected abstract suspend fun loadPage(refresh: Boolean): List<T>

    protected open fun onDataLoaded(data: List<T>?, refresh: Boolean, error: Boolean) {}

    /**
     * Item indexes start at 0 after the headers, e.g. with 2 headers the first item is at position
     * 2 but gets index 0.
     */
    protected open suspend fun processData(data: List<T>): List<Container<*>> = data
            .asSequence()
            .mapIndexed { index, value -> createDataContainer(index, data.size, value) }
            .prepend<Container<*>>(headers)
            .plus<Container<*>>(generateFooters(data))
            .toList()
}
