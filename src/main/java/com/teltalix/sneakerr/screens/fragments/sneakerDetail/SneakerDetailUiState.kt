/*
 * Loading flag and shop list for the detail screen; the defaults are not loading and no shops.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerDetail

import com.teltalix.sneakerr.models.ApiSneakerShop

data class SneakerDetailUiState(
    val isLoading: Boolean = false,
    val sneakerShops: List<ApiSneakerShop> = emptyList()
)
