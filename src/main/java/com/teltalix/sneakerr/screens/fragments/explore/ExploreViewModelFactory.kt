/*
 * Builds ExploreViewModel with the network flag its constructor needs, which the default factory
 * cannot supply. Asking for any other class throws IllegalArgumentException.
 */
package com.teltalix.sneakerr.screens.fragments.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExploreViewModelFactory(private val isNetworkAvailable: Boolean) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ExploreViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExploreViewModel(isNetworkAvailable) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
