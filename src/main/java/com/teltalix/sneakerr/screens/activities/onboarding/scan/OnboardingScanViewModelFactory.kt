/*
 * Creates OnboardingScanViewModel instances, passing in the shared onboarding view model the scan
 * fragment supplies through viewModels.
 */
package com.teltalix.sneakerr.screens.activities.onboarding.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingViewModel

class OnboardingScanViewModelFactory (
        private val onboardingViewModel: OnboardingViewModel
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this class is supported; any other class throws IllegalArgumentException. The
        // unchecked cast holds because the class check has passed.
        if (modelClass.isAssignableFrom(OnboardingScanViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OnboardingScanViewModel(onboardingViewModel) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
