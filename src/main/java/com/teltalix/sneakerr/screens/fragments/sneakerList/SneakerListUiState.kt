/*
 * An immutable snapshot of the list screen, holding the loading flag, loaded sneakers and an
 * optional pager, which defaults to idle and empty.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerList

import androidx.paging.Pager
import com.teltalix.sneakerr.models.ApiSneaker

data class SneakerListUiState(
    val isLoading: Boolean = false,
    val sneakers: List<ApiSneaker> = emptyList(),
    val pager: Pager<Int, ApiSneaker>? = null
)
