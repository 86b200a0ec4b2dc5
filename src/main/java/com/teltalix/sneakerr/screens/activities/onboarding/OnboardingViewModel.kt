/*
 * Holds onboarding state shared between fragments: three one-shot events for paywall outcomes, and
 * the current page index, which is exposed read-only and changed only through setPageIndex.
 */
package com.teltalix.sneakerr.screens.activities.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teltalix.sneakerr.utils.SingleLiveEvent

class OnboardingViewModel(
) : ViewModel() {
    val onPurchase = SingleLiveEvent<Unit>()
    val onPurchaseFailed = SingleLiveEvent<Unit>()
    val onDismissPaywall = SingleLiveEvent<Unit>()
    private val _pageIndex = MutableLiveData<Int>()
    val pageIndex: LiveData<Int> = _pageIndex
    fun setPageIndex(index: Int) {
        _pageIndex.value = index
    }
}
