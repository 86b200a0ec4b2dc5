package com.teltalix.sneakerr.screens.activities.onboarding.scan

import androidx.lifecycle.ViewModel
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingViewModel

class OnboardingScanViewModel(private val onboardingViewModel: OnboardingViewModel) : ViewModel() {
    /**
     * Moves the pager on to the how-to page.
     */
    fun onClickNext() {
        // Index 1 must match the how-to page's position in the pager.
        onboardingViewModel.setPageIndex(1)
    }
}
