/*
 * Robolectric tests of app start: the first StartActivity opens onboarding and the next opens the
 * main screen, and the is_premium preference follows the entitlement the Purchases store reports.
 * grantEntitlement and revokeEntitlements set that answer, and each test revokes afterwards so a
 * granted premium does not carry over into the next test.
 */
package com.teltalix.sneakerr

import android.content.Context
import com.revenuecat.purchases.Purchases
import com.teltalix.sneakerr.screens.activities.StartActivity
import com.teltalix.sneakerr.screens.activities.main.MainActivity
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun unpaid() = Purchases.revokeEntitlements()

    @Test
    fun firstLaunchOpensOnboardingThenMainScreen() {
        // Both launches share one application and its preferences, so whatever the first launch
        // stores makes the second skip onboarding.
        val first = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        // StartActivity finishes itself after starting the next screen.
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }

    @Test
    fun premiumFlagFollowsTheStoreAnswer() {
        val app = RuntimeEnvironment.getApplication() as SneakerrApplication
        val prefs = app.getSharedPreferences("sneakerr_preferences", Context.MODE_PRIVATE)
        // Under Robolectric the application's onCreate has already run and written false, so the
        // key exists and the default of true is not what is read.
        assertTrue(prefs.contains("is_premium"))
        assertFalse(prefs.getBoolean("is_premium", true))

        Purchases.grantEntitlement("premium")
        // onCreate is called again by hand, which makes it ask the store again and overwrite the
        // flag.
        app.onCreate()
        assertTrue(prefs.getBoolean("is_premium", false))
    }
}
