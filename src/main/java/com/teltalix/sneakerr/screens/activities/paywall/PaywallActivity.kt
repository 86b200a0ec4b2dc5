package com.teltalix.sneakerr.screens.activities.paywall

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingPaywallScreen
import com.teltalix.sneakerr.utils.base.BaseActivity

/**
 * The paywall outside onboarding, opened from the premium tab and the settings screen.
 */
class PaywallActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // A failed purchase leaves the paywall open. It closes only on dismiss, or after a
            // successful purchase has stored the premium flag.
            OnboardingPaywallScreen(
                onDismissPaywall = { finish() },
                onPurchase = {
                    // The same flag OnboardingActivity sets; MainActivity hides the premium tab on
                    // resume.
                    getSharedPreferences("sneakerr_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).apply()
                    Toast.makeText(this, R.string.payment_successful, Toast.LENGTH_LONG).show()
                    finish()
                },
                onPurchaseFailed = {
                    Toast.makeText(this, R.string.error_payment, Toast.LENGTH_LONG).show()
                }
            )
        }
    }
}
