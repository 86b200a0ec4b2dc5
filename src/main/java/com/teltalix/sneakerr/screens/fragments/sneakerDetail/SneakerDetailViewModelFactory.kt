/*
 * Passes a sneaker id, which may be null, to SneakerDetailViewModel's constructor; asking for any
 * other class throws IllegalArgumentException.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SneakerDetailViewModelFactory(private val sneakerId: String?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SneakerDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SneakerDetailViewModel(sneakerId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
