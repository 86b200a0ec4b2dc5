/*
 * Holds one sneaker for a list row and passes taps on it to the listener.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import androidx.lifecycle.MutableLiveData
import com.teltalix.sneakerr.extensions.capitalize
import com.teltalix.sneakerr.models.Sneaker

class SneakerListItemViewModel(
    private val sneaker: Sneaker,
    private val listener: SneakerListItemListener
) {
    /**
     * Adds w=300 and h=214 as the URL's query string.
     */
    val sneakerImageUrl = MutableLiveData(sneaker.image_url + "?w=300&h=214")
    val sneakerName = MutableLiveData(sneaker.name.capitalize())

    fun onClickSneaker() {
        listener.showDetail(sneaker)
    }
}
