/*
 * Passes the premium flag to SettingsViewModel's constructor, which the default factory cannot do;
 * asking for any other class throws IllegalArgumentException.
 */
package com.teltalix.sneakerr.screens.fragments.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SettingsViewModelFactory(private val isPremium: Boolean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SettingsViewModel(isPremium) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
