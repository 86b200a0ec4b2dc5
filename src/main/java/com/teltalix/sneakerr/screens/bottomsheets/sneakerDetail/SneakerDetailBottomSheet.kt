/*
 * Shows one Sneaker in a bottom sheet. newInstance stores the sneaker in the arguments, and
 * onCreateView reads it back into SneakerDetailViewModel and binds the layout to that model. The
 * model's redirect event opens the URL it carries in another app.
 */
package com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.teltalix.sneakerr.databinding.BottomSheetSneakerDetailBinding
import com.teltalix.sneakerr.models.Sneaker
import com.teltalix.sneakerr.utils.base.BaseBottomSheetDialogFragment

/**
 * Arguments key written by newInstance and read back in onCreateView.
 */
const val BUNDLE_SNEAKER = "bundle_sneaker"

class SneakerDetailBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Passing the sneaker through arguments keeps it when the framework recreates the sheet,
         * because the new instance receives the same Bundle.
         */
        fun newInstance(sneaker: Sneaker): SneakerDetailBottomSheet {
            return SneakerDetailBottomSheet()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(BUNDLE_SNEAKER, sneaker)
                    }
                }
        }
    }

    /**
     * Scoped to the sheet, so it outlives a view recreation.
     */
    private val viewModel: SneakerDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetSneakerDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        // When there are no arguments, or no parcel under the key, setSneakerObj is never called.
        arguments?.let { BundleCompat.getParcelable(it, BUNDLE_SNEAKER, Sneaker::class.java) }?.let {
            viewModel.setSneakerObj(it)
        }
        // Observed on the view lifecycle; each emitted string is parsed as a URI and sent with
        // ACTION_VIEW.
        viewModel.redirectToStockXEvent.observe(viewLifecycleOwner) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        return binding.root
    }
}
