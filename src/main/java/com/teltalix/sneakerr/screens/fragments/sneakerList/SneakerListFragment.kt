/*
 * Shows SneakerListScreen inside a ComposeView, reading the brand from the arguments that
 * newInstance sets. A sneaker click starts SneakerDetailActivity with the clicked value as
 * "extra_sneaker". A back click goes to the activity's back dispatcher.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.teltalix.sneakerr.screens.fragments.sneakerDetail.SneakerDetailActivity
import com.teltalix.sneakerr.utils.base.BaseFragment

/**
 * This key is shared by newInstance, which writes the brand, and onCreateView, which reads it
 * back.
 */
const val BUNDLE_BRAND = "brand"

class SneakerListFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // If the arguments or the key are missing, toString turns the null into the text
                // "null" rather than an empty string.
                SneakerListScreen(arguments?.getString(BUNDLE_BRAND).toString(),
                    onSneakerClick = {
                        val intent =
                            Intent(requireContext(), SneakerDetailActivity::class.java).apply {
                                putExtra("extra_sneaker", it)
                            }
                        startActivity(intent)
                    },
                    onBackClick = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(brand: String): SneakerListFragment {
            val fragment = SneakerListFragment()
            // Fragment arguments are restored with the fragment, so the brand survives recreation,
            // unlike a constructor parameter.
            val bundle = Bundle().apply {
                putString(BUNDLE_BRAND, brand)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
