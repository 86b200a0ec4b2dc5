/*
 * Shows a bottom sheet listing liked sneakers. newInstance stores the list as a parcelable
 * ArrayList in the fragment arguments, and onViewCreated reads it back after the base setup and
 * passes it to the view model's init. A sheet created without newInstance has no arguments, so
 * init is never called.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teltalix.sneakerr.models.Sneaker

const val BUNDLE_SNEAKERS = "bundle_sneakers"

class LikedSneakerListBottomSheet : BaseSneakerListBottomSheet() {

    companion object {
        fun newInstance(sneakers: List<Sneaker>): LikedSneakerListBottomSheet {
            return LikedSneakerListBottomSheet()
                .apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(BUNDLE_SNEAKERS, ArrayList(sneakers))
                    }
                }
        }
    }

    override val viewModel: LikedSneakerListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // On API 33 and later, the typed getParcelableArrayList overload is used; older
            // releases fall back to the deprecated untyped call.
            val sneakers = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList(BUNDLE_SNEAKERS, Sneaker::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<Sneaker>(BUNDLE_SNEAKERS)
            }
            // A missing key yields null, and then init is skipped.
            sneakers?.let {
                viewModel.init(sneakers)
            }
        }
    }

}
