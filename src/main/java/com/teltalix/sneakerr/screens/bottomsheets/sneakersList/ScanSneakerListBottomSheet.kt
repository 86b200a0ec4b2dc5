/*
 * Shows a bottom sheet of scan results passed as plain strings. newInstance puts them in the
 * arguments under BUNDLE_SNEAKERS_SCAN, and onViewCreated reads them back after super and passes
 * them to ScanSneakerListViewModel.init.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels

const val BUNDLE_SNEAKERS_SCAN = "bundle_sneakers_scan"

class ScanSneakerListBottomSheet : BaseSneakerListBottomSheet() {

    companion object {
        fun newInstance(sneakers: List<String>): ScanSneakerListBottomSheet {
            return ScanSneakerListBottomSheet()
                .apply {
                    arguments = Bundle().apply {
                        putStringArrayList(BUNDLE_SNEAKERS_SCAN, ArrayList(sneakers))
                    }
                }
        }
    }

    override val viewModel: ScanSneakerListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // String lists need no Parcelable class, so unlike the liked sheet there is no
            // SDK-version branch; a missing key gives null and init is skipped.
            val sneakers = it.getStringArrayList(BUNDLE_SNEAKERS_SCAN)
            sneakers?.let {
                viewModel.init(sneakers)
            }
        }
    }

}
