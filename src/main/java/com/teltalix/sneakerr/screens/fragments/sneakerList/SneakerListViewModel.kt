/*
 * Builds, once per view model, a pager that loads sneakers of the given brand in pages of 20 and
 * publishes it by copying it into the read-only UI state flow that observers collect.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerList

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.teltalix.sneakerr.network.RetrofitBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SneakerListViewModel(private val brand: String) : ViewModel() {

    private val _uiState = MutableStateFlow(SneakerListUiState())
    val uiState: StateFlow<SneakerListUiState> = _uiState.asStateFlow()

    init {
        // The pager calls this factory for each new paging source it needs, such as after a
        // refresh, so each time a new source is made for the same brand.
        val pager =
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                ),
                pagingSourceFactory = { SneakersPagingSource(RetrofitBuilder.apiService, brand) },
            )

        _uiState.update {
            it.copy(
                pager = pager,
            )
        }
    }
}
