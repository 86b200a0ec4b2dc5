/*
 * Callback through which a list row hands its tapped sneaker to the host.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import com.teltalix.sneakerr.models.Sneaker

interface SneakerListItemListener {
    fun showDetail(sneaker: Sneaker)
}
