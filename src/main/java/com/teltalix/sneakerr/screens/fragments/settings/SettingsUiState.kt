/*
 * Settings screen state; premium is off unless it is set.
 */
package com.teltalix.sneakerr.screens.fragments.settings

data class SettingsUiState(
    val isPremium: Boolean = false
)
