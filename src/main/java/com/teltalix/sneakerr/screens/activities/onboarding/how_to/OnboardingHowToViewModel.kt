package com.teltalix.sneakerr.screens.activities.onboarding.how_to

import androidx.lifecycle.ViewModel
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingViewModel

class OnboardingHowToViewModel(private val onboardingViewModel: OnboardingViewModel) : ViewModel() {
    /**
     * Moves the pager on to the paywall page.
     */
    fun onClickNext() {
        // Index 2 must match the paywall page's position in the pager.
        onboardingViewModel.setPageIndex(2)
    }
}
