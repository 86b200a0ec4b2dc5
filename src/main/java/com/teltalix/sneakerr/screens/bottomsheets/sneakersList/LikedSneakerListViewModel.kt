package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.models.Sneaker

class LikedSneakerListViewModel : BaseSneakerListViewModel(), SneakerListItemListener {

    override var resultTitle: Int = R.plurals.liked_x_results

    /**
     * Appends to innerData, so calling it twice duplicates entries; sneakersSize follows the
     * argument's size, not innerData's total.
     */
    fun init(sneakers: List<Sneaker>) {
        sneakers.apply {
            innerData.addAll(this)
            sneakersSize.set(this.size)
        }
    }

}
