/*
 * Holds the state and one-shot events for a sneaker list, and acts as each cell's listener by
 * turning showDetail calls into a detail event.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import androidx.databinding.ObservableInt
import com.teltalix.sneakerr.models.Sneaker
import com.teltalix.sneakerr.utils.SingleLiveEvent
import com.teltalix.sneakerr.utils.list.DefaultListViewModel
import com.teltalix.sneakerr.utils.livedata.changeValue

abstract class BaseSneakerListViewModel : DefaultListViewModel<Sneaker>(), SneakerListItemListener {

    /**
     * Observable count that starts at 0.
     */
    var sneakersSize = ObservableInt(0)

    val showDetailScreenEvent = SingleLiveEvent<Sneaker>()
    val failureEvent = SingleLiveEvent<Unit>()
    val emptyScanEvent = SingleLiveEvent<Unit>()

    override fun showDetail(sneaker: Sneaker) {
        showDetailScreenEvent.changeValue(sneaker)
    }

    /**
     * Each concrete subclass must supply this value.
     */
    abstract var resultTitle : Int

    /**
     * Returns an empty list whether or not refresh is set, so a subclass that does not override
     * this shows no sneakers.
     */
    override suspend fun loadPage(refresh: Boolean): List<Sneaker> {
        return listOf()
    }
}
