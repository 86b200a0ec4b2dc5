/*
 * Snapshot of the explore screen's state; isNetworkAvailable is the only field without a default,
 * so each construction must supply it.
 */
package com.teltalix.sneakerr.screens.fragments.explore

import com.teltalix.sneakerr.models.ApiSneakers
import com.teltalix.sneakerr.models.Brands

data class ExploreUiState(
    val isLoading: Boolean = false,
    val isNetworkAvailable: Boolean,
    val incomingSneakers: ApiSneakers? = null,
    val recentSneakers: ApiSneakers? = null,
    val todaysSneakers: ApiSneakers? = null,
    val brands: List<Brands> = emptyList(),
    val hasError: Boolean = false
)
