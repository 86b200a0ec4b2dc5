/*
 * Routes each app launch by reading a stored flag from private preferences. It then opens either
 * the main screen or onboarding, and finishes itself in both branches so Back does not return
 * here.
 */
package com.teltalix.sneakerr.screens.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.screens.activities.main.MainActivity
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingActivity

class StartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        shouldShowOnboarding()
    }

    private fun shouldShowOnboarding() {
        val prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE)
        val hasSawOnboarding = prefs.getBoolean(HAS_SAW_ONBOARDING, false)
        if (hasSawOnboarding) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // The flag is written before onboarding opens, so every later launch goes straight to
            // MainActivity, whether or not onboarding was completed.
            prefs.edit().putBoolean(HAS_SAW_ONBOARDING, true).apply()
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
        }
    }

    companion object {
        const val PREF_NAME = "sneakerr_preferences"
        const val HAS_SAW_ONBOARDING = "sneakerr_onboarding"
    }
}
