/*
 * Runs a three-page onboarding pager and reacts to events from OnboardingViewModel. Dismissing the
 * paywall opens the main screen. A purchase stores is_premium, shows a success toast and opens the
 * main screen too. A failed purchase only shows a toast, and pageIndex moves the pager.
 */
package com.teltalix.sneakerr.screens.activities.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.databinding.ActivityOnboardingBinding
import com.teltalix.sneakerr.screens.activities.main.MainActivity
import com.teltalix.sneakerr.screens.activities.onboarding.how_to.OnboardingHowToFragment
import com.teltalix.sneakerr.screens.activities.onboarding.scan.OnboardingScanFragment
import com.teltalix.sneakerr.utils.base.BaseActivity

class OnboardingActivity : BaseActivity() {

    private lateinit var databinding: ActivityOnboardingBinding

    private val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        databinding.lifecycleOwner = this
        databinding.viewModel = viewModel

        initializeViewpager()

        // Both navigation outcomes finish this activity, so Back from MainActivity does not return
        // to onboarding.
        viewModel.onDismissPaywall.observe(this) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        viewModel.onPurchase.observe(this) {
            // Written to the preferences file that MainActivity reads on resume to hide its
            // premium tab.
            getSharedPreferences("sneakerr_preferences", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).apply()
            Toast.makeText(this, R.string.payment_successful, Toast.LENGTH_LONG).show()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        viewModel.onPurchaseFailed.observe(this) {
            Toast.makeText(this, R.string.error_payment, Toast.LENGTH_LONG).show()
        }

        viewModel.pageIndex.observe(this) {
            // Lets the view model move between pages, e.g. emitting 1 shows the how-to page.
            databinding.onboardingViewpager.currentItem = it
        }
    }

    private fun initializeViewpager() {
        databinding.onboardingViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> OnboardingScanFragment()
                    1 -> OnboardingHowToFragment()
                    2 -> OnboardingPaywallFragment()
                    else -> OnboardingScanFragment()
                }
            }
        }

        // With three pages, a limit of 2 keeps every page created from any position.
        databinding.onboardingViewpager.offscreenPageLimit = 2

        // The indicator follows the pager's position once the adapter is in place.
        databinding.dotsIndicator.setViewPager2(databinding.onboardingViewpager)
    }
}
