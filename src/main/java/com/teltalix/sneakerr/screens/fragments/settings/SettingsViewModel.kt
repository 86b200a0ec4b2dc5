/*
 * Exposes the premium flag given at construction as a read-only StateFlow; nothing here changes it
 * afterwards.
 */
package com.teltalix.sneakerr.screens.fragments.settings

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(isPremium: Boolean) : ViewModel() {

    private val _uiState = MutableStateFlow(SettingsUiState(isPremium = isPremium))
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()
}
