/*
 * Hosts the bottom-navigation shell and binds its layout to MainViewModel. The camera and explore
 * tabs replace the nav host container with fresh fragments, and the premium tab opens the paywall
 * instead. On each resume the premium tab is dropped once the shared preferences record a
 * purchase. Other screens can push a fragment through replaceFragment, which switches to the
 * explore tab first.
 */
package com.teltalix.sneakerr.screens.activities.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.databinding.ActivityMainBinding
import com.teltalix.sneakerr.screens.activities.paywall.PaywallActivity
import com.teltalix.sneakerr.screens.fragments.explore.ExploreFragment
import com.teltalix.sneakerr.screens.fragments.scan.ScanFragment
import com.teltalix.sneakerr.utils.base.BaseActivity
import java.util.Locale

class MainActivity : BaseActivity(), FragmentChangeListener {

    private val viewModel: MainViewModel by viewModels()
    private lateinit var databinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_main
            )

        databinding.lifecycleOwner = this
        databinding.vm = viewModel

        configureBottomView()

        // Tags crash reports with the device locale, e.g. en_US.
        FirebaseCrashlytics.getInstance().setCustomKey("Locale", Locale.getDefault().toString())
    }

    override fun onResume() {
        super.onResume()

        // Same preferences file as StartActivity; OnboardingActivity sets is_premium here after a
        // purchase.
        val pref = getSharedPreferences("sneakerr_preferences", MODE_PRIVATE)
        if (pref?.getBoolean("is_premium", false) == true) {
            // Runs on every resume, so a purchase made in the paywall hides the tab on return;
            // removing an item that is already gone does nothing.
            databinding.bottomNavigation.menu.removeItem(R.id.menu_premium)
        }
    }

    private fun configureBottomView() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        host?.let {
            val navController = it.navController
            databinding.bottomNavigation.setupWithNavController(navController)
        }

        // Set after setupWithNavController, so it replaces the listener that call installed; tab
        // taps then run manual fragment transactions instead of navigation.
        databinding.bottomNavigation.setOnItemSelectedListener { item: MenuItem ->
            when(item.itemId) {
                R.id.menu_camera -> {
                    setFragment(ScanFragment())
                    true
                }
                R.id.menu_explore -> {
                    setFragment(ExploreFragment())
                    true
                }
                R.id.menu_premium -> {
                    val intent = Intent(this, PaywallActivity::class.java)
                    intent.putExtra("extra_paywall_origin", "origin_bottom_tabs")
                    startActivity(intent)
                    // Returning false keeps the current tab selected while the paywall opens.
                    false
                }
                else -> true
            }
        }
    }

    /**
     * Each call commits a new replace transaction, discarding whatever the container held.
     */
    private fun setFragment(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(databinding.navHostFragment.id, fragment).commit()

    override fun replaceFragment(fragment: Fragment) {
        // This also fires the item listener, which replaces the container with a new
        // ExploreFragment, so the given fragment is committed after it.
        databinding.bottomNavigation.selectedItemId = R.id.menu_explore
        setFragment(fragment)
    }
}
