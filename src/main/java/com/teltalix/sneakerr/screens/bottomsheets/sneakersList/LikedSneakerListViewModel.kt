package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.models.Sneaker

class LikedSneakerListViewModel : BaseSneakerListViewModel(), SneakerListItemListener {

    override var resultTitle: Int = R.plurals.liked_x_results

    /**
     * Replaces innerData, so a recreated view calling it again lists each sneaker once.
     */
    fun init(sneakers: List<Sneaker>) {
        sneakers.apply {
            innerData.replace(this)
            sneakersSize.set(this.size)
        }
    }

}
