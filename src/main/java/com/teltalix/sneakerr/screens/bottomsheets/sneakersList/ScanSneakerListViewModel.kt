/*
 * Loads the sneakers named by a scan result, where each entry is a "urlKey|percentage" string. It
 * runs one Firestore query per entry on the "sneakerr" collection and appends each match to the
 * inherited innerData. Every entry that matches nothing fires emptyScanEvent, and every failed
 * query fires failureEvent.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import com.google.firebase.firestore.FirebaseFirestore
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.models.Sneaker
import com.teltalix.sneakerr.utils.call

class ScanSneakerListViewModel : BaseSneakerListViewModel(), SneakerListItemListener {

    override var resultTitle: Int = R.plurals.found_x_results

    private var scannedSneakers: List<String>? = null

    fun init(sneakers: List<String>) {
        // The view model outlives a recreated view, whose onViewCreated passes the same scan again.
        if (sneakers == scannedSneakers) return
        scannedSneakers = sneakers
        FirebaseFirestore.getInstance().collection("sneakerr").let { reference ->
            sneakers.sortedBy { it.split("|")[1].toFloat() }.map { urlKeyPercentageString ->
                val urlKey = urlKeyPercentageString.split("|").first()
                val percentage = urlKeyPercentageString.split("|")[1]
                reference.whereEqualTo("url_key", urlKey).get()
                    .addOnSuccessListener { result ->
                        val results = result.toObjects(Sneaker::class.java)
                        // Only the first matching document is used, and it is tagged with the
                        // scanned percentage.
                        if (results.isNotEmpty()) {
                            val sneaker = results.first()
                            sneaker.percentage = percentage.toFloat()
                            innerData.add(sneaker)
                            // Counts the sneakers found, as they arrive one at a time.
                            sneakersSize.set(sneakersSize.get() + 1)
                        } else {
                            emptyScanEvent.call()
                        }
                    }
                    .addOnFailureListener { failureEvent.call() }
            }
        }
    }
}
