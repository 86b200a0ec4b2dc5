/*
 * Holds the explore screen's state in a StateFlow and fills it with three release lists and the
 * full Brands enum. Loading starts at construction only when the given network flag is true, and
 * again on every checkInternetConnection call that finds a connection, so each successful check
 * refetches. Releases arrive asynchronously and set isLoading and hasError, while brands are set
 * directly.
 */
package com.teltalix.sneakerr.screens.fragments.explore

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltalix.sneakerr.extensions.isNetworkAvailable
import com.teltalix.sneakerr.models.Brands
import com.teltalix.sneakerr.network.ApiHelperImpl
import com.teltalix.sneakerr.network.RetrofitBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ExploreViewModel(isNetworkAvailable: Boolean): ViewModel() {

    /**
     * Seeded with the constructor flag so the UI knows the network status before any request runs.
     */
    private val _uiState = MutableStateFlow(ExploreUiState(isNetworkAvailable = isNetworkAvailable))
    val uiState: StateFlow<ExploreUiState> = _uiState.asStateFlow()

    init {
        if (isNetworkAvailable) { launchRequests() }
    }

    private fun getReleases(): Job {
        return viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, hasError = false)}

            val apiHelper = ApiHelperImpl(RetrofitBuilder.apiService)

            // The three requests run in parallel; a failing one doesn't cancel the others
            supervisorScope {
                // Each request keeps only the first emission of its flow; incoming and recent ask
                // for page 1.
                val releasesIncoming = async { apiHelper.getIncomingReleases(1).first() }
                val releasesRecent = async { apiHelper.getRecentReleases(1).first() }
                val releasesToday = async { apiHelper.getTodayReleases().first() }

                try {
                    // Awaits run in order, so one failure jumps to the catch and none of the three
                    // lists is stored.
                    val incomingReleases = releasesIncoming.await()
                    val recentReleases = releasesRecent.await()
                    val todayReleases = releasesToday.await()

                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            incomingSneakers = incomingReleases,
                            recentSneakers = recentReleases,
                            todaysSneakers = todayReleases
                        )
                    }
                }
                catch (e: Throwable) {
                    // Copy changes only the two flags, so sneaker lists from an earlier success
                    // stay visible.
                    _uiState.update { it.copy(isLoading = false, hasError = true) }
                }

            }
        }
    }

    private fun getBrands() {
        _uiState.update { it.copy(brands = Brands.values().toList()) }
    }

    private fun launchRequests() {
        getReleases()
        getBrands()
    }

    fun checkInternetConnection(context: Context) {
        val hasInternet = context.isNetworkAvailable()
        // The flag is stored even when false, letting the UI show the offline state.
        _uiState.update { it.copy(
            isNetworkAvailable = hasInternet
        ) }
        if (hasInternet) {
            launchRequests()
        }
    }

}
