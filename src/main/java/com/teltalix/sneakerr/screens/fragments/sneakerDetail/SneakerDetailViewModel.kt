/*
 * Loads the shops for one sneaker id as soon as the view model is created and exposes loading
 * state and results through a read-only StateFlow. The init block calls getSneakerShops. That call
 * sets isLoading, collects the API flow, and copies each emission into sneakerShops. On any error
 * it only clears isLoading, so earlier shops stay in the state.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltalix.sneakerr.network.ApiHelperImpl
import com.teltalix.sneakerr.network.RetrofitBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SneakerDetailViewModel(private val sneakerId: String?
) : ViewModel() {


    private val _uiState = MutableStateFlow(SneakerDetailUiState())
    val uiState: StateFlow<SneakerDetailUiState> = _uiState.asStateFlow()


    private fun getSneakerShops() = viewModelScope.launch {
        _uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }
        try {
            val apiHelper = ApiHelperImpl(RetrofitBuilder.apiService);
            // flowOn moves the upstream request to the IO dispatcher, while collect and the state
            // updates stay in viewModelScope.
            apiHelper.getSneakerShops(sneakerId.toString()).flowOn(Dispatchers.IO)
                .catch {
                    // catch only sees upstream failures. Errors thrown while building the helper
                    // or inside collect reach the outer try instead.
                    _uiState.update { currentState ->
                        currentState.copy(isLoading = false)
                    }
                }
                .collect { it ->
                    _uiState.update { currentState ->
                        currentState.copy(isLoading = false,sneakerShops = it)
                    }
                }
        } catch (e: Exception) {

            _uiState.update { currentState ->
                currentState.copy(isLoading = false)
            }
        }
    }
    /**
     * This block runs after _uiState is initialised because initialisers run in declaration order,
     * so the update in getSneakerShops always has a state to change.
     */
    init {
        getSneakerShops()
    }
}
