/*
 * Shows a RevenueCat paywall inside a Compose view and passes its outcomes to a view model shared
 * with the host activity. The composable attaches a listener to the paywall: completed purchases
 * and restores both go to onPurchase, and purchase or restore errors go to onPurchaseFailed. A
 * close icon laid over the paywall calls onDismissPaywall. The fragment binds these three
 * callbacks to calling the matching SingleLiveEvent on OnboardingViewModel, so anything observing
 * those events in the activity scope can react.
 */
package com.teltalix.sneakerr.screens.activities.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import com.teltalix.sneakerr.utils.call

/**
 * Last onboarding page: the paywall, whose outcome goes to the shared onboarding view model.
 */
class OnboardingPaywallFragment : OnboardingBaseFragment() {

    /**
     * activityViewModels returns the instance owned by the activity, so events fired here reach
     * observers outside this fragment.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OnboardingPaywallScreen(
                    onDismissPaywall = { onboardingViewModel.onDismissPaywall.call() },
                    onPurchase = { onboardingViewModel.onPurchase.call() },
                    onPurchaseFailed = { onboardingViewModel.onPurchaseFailed.call() }
                )
            }
        }
    }
}

@Composable
fun OnboardingPaywallScreen(
    onDismissPaywall: () -> Unit,
    onPurchase: () -> Unit,
    onPurchaseFailed: () -> Unit,
) {
    Box {
        // The builder's lambda is empty, so on this screen dismissal is handled by the close icon
        // below.
        Paywall(PaywallOptions.Builder{}.apply {
            setListener(object : PaywallListener {
                override fun onPurchaseCompleted(
                    customerInfo: CustomerInfo,
                    storeTransaction: StoreTransaction
                ) {
                    onPurchase()
                }

                // A successful restore is reported exactly like a purchase, so observers cannot
                // tell the two apart.
                override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                    onPurchase()
                }

                override fun onPurchaseError(error: PurchasesError) {
                    // The default listener behaviour runs first, then the failure is forwarded.
                    super.onPurchaseError(error)
                    onPurchaseFailed()
                }

                override fun onRestoreError(error: PurchasesError) {
                    super.onRestoreError(error)
                    onPurchaseFailed()
                }
            })
        }.build())
        // Declared after the Paywall in the same Box, so it is drawn on top at the top-right
        // corner. Padding comes before clickable, so the 16dp margin is not part of the tap area.
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .clickable { onDismissPaywall() }
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
        }
    }
}
