/*
 * Creates OnboardingHowToViewModel for ViewModelProvider, passing it the onboarding view model
 * given at construction, and rejects any other requested class with IllegalArgumentException.
 */
package com.teltalix.sneakerr.screens.activities.onboarding.how_to

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingViewModel

class OnboardingHowToViewModelFactory(private val onboardingViewModel: OnboardingViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes such as ViewModel itself.
        if (modelClass.isAssignableFrom(OnboardingHowToViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OnboardingHowToViewModel(onboardingViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
