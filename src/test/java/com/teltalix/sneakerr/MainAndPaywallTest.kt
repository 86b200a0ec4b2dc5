/*
 * Robolectric tests with native graphics walk the onboarding pager, the main screen's bottom
 * navigation and fragment container, and the paywall's purchase path with an unpaid and a paid
 * store. The Firebase init provider is set up before each test, and entitlements are revoked after
 * each so a paid test does not leak into the next. View-based screens are driven with performClick
 * on buttons found in their layouts, and Compose ones with clickOn. idle() drains the main looper
 * after each step, so fragment transactions and navigation have run before the assertions.
 */
package com.teltalix.sneakerr

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import com.revenuecat.purchases.Purchases
import com.teltalix.sneakerr.screens.activities.main.MainActivity
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingActivity
import com.teltalix.sneakerr.screens.activities.paywall.PaywallActivity
import com.teltalix.sneakerr.screens.fragments.explore.ExploreFragment
import com.teltalix.sneakerr.screens.fragments.scan.ScanFragment
import com.teltalix.sneakerr.screens.fragments.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainAndPaywallTest {

    /**
     * Robolectric does not start the manifest's providers as a device does. Crashlytics' crash
     * handler would end the test JVM on a failure, so the runner's handler is put back.
     */
    @Before
    fun startFirebase() {
        // Read before the provider starts so that it can be restored just after; restoring any
        // earlier would be undone by the provider's own setup.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The second argument is the authority the provider is registered under.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.teltalix.sneakerr.firebaseinitprovider")
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    @After
    fun unpaid() = Purchases.revokeEntitlements()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search for the first Button. A leaf that is neither a Button nor a ViewGroup
     * throws ClassCastException, which runCatching turns into null so the search moves on to the
     * next child; if no child holds a button, first() throws NoSuchElementException.
     */
    private fun View.button(): Button = if (this is Button) this else (0 until (this as ViewGroup).childCount).asSequence()
        .mapNotNull { runCatching { getChildAt(it).button() }.getOrNull() }.first()

    @Test
    fun onboardingPagesMoveOnAndCloseOpensMainScreen() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.onboarding_viewpager)!!
        idle()
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so "f0" and "f1" are
        // the first two pages once idle() has let the pager attach them.
        activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView().button().performClick()
        idle()
        assertEquals(1, pager.currentItem)
        activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView().button().performClick()
        idle()
        assertEquals(2, pager.currentItem)

        // The last page is closed through Compose semantics, by its Close label, not through a
        // View button.
        activity.clickOn("Close")
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mainScreenSwitchesTabsAndOpensThePaywall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Scan is the start tab: before any tab is picked, the nav host's primary child is a
        // ScanFragment.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ScanFragment)

        // Setting selectedItemId runs the same listener as a tap, and idle() lets the fragment
        // transaction commit.
        navigation.selectedItemId = R.id.menu_explore
        idle()
        // After the switch, the explore fragment itself sits in the nav_host_fragment container of
        // the activity's manager, not as a child of the host read above.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is ExploreFragment)
        activity.clickOn("Settings")
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The premium tab opens the paywall instead of switching, and the selection stays on
        // explore.
        navigation.selectedItemId = R.id.menu_premium
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(R.id.menu_explore, navigation.selectedItemId)

        // A fragment handed to the main screen stays, under the explore tab.
        val detail = Fragment()
        // replaceFragment accepts any fragment for that container; the test checks it by identity
        // with assertSame.
        activity.replaceFragment(detail)
        idle()
        assertSame(detail, activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment))
    }

    @Test
    fun unpaidPurchaseToastsTheError() {
        // With no entitlement granted, the purchase fails: an error toast shows and the paywall
        // stays open.
        val activity = Robolectric.buildActivity(PaywallActivity::class.java).setup().get()
        activity.clickOn("Purchase")
        assertEquals(activity.getString(R.string.error_payment), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun paidPurchaseSetsPremiumAndHidesThePremiumTab() {
        // The grant comes before the paywall is built, so the purchase succeeds, writes
        // is_premium, toasts success and finishes the paywall.
        Purchases.grantEntitlement("premium")
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java).setup().get()
        paywall.clickOn("Purchase")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sneakerr_preferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("is_premium", false))
        assertEquals(paywall.getString(R.string.payment_successful), ShadowToast.getTextOfLatestToast())
        assertTrue(paywall.isFinishing)

        // A main activity built afterwards reads the stored flag and leaves the premium item out
        // of the menu altogether, so findItem returns null.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.menu
        assertNull(menu.findItem(R.id.menu_premium))
        assertNotNull(menu.findItem(R.id.menu_explore))
    }
}
