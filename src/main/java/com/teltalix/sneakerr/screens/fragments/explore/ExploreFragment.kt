/*
 * Hosts the Compose ExploreScreen inside a fragment and turns its three navigation callbacks into
 * activity launches. Sneaker detail gets the sneaker under EXTRA_SNEAKER, the brand list gets the
 * brand under EXTRA_BRAND, and settings gets no extras.
 */
package com.teltalix.sneakerr.screens.fragments.explore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.teltalix.sneakerr.extensions.isNetworkAvailable
import com.teltalix.sneakerr.screens.fragments.settings.SettingsActivity
import com.teltalix.sneakerr.screens.fragments.sneakerDetail.SneakerDetailActivity
import com.teltalix.sneakerr.screens.fragments.sneakerList.BrandSneakersListActivity
import com.teltalix.sneakerr.utils.base.BaseFragment

/**
 * Intent extra keys that the detail and brand-list screens must read back under the same names.
 */
const val EXTRA_BRAND = "extra_brand"
const val EXTRA_SNEAKER = "extra_sneaker"

class ExploreFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView rather than inflating a layout, so no XML layout backs this
        // fragment.
        return ComposeView(requireContext()).apply {
            setContent {
                // This is a plain call rather than Compose state, so it is read during
                // composition. A later change in connectivity does not by itself cause a
                // recomposition.
                val isNetworkAvailable = context.isNetworkAvailable()

                ExploreScreen(
                    isNetworkAvailable = isNetworkAvailable,
                    showDetailSneaker = { sneaker ->
                        val intent = Intent(requireContext(), SneakerDetailActivity::class.java)
                        intent.putExtra(EXTRA_SNEAKER, sneaker)
                        startActivity(intent)
                    },
                    showBrandsListScreen = { brand ->
                        val intent = Intent(requireContext(), BrandSneakersListActivity::class.java)
                        intent.putExtra(EXTRA_BRAND, brand)
                        startActivity(intent)
                    },
                    showSettingsScreen = {
                        val settingsIntent = Intent(requireContext(), SettingsActivity::class.java)
                        startActivity(settingsIntent)
                    }
                )
            }
        }
    }
}
