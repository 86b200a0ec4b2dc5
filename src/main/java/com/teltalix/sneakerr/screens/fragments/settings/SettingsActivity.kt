/*
 * Shows the settings screen and handles its actions. Upgrading opens PaywallActivity tagged with
 * its origin. Rating opens the app's store page through a market URI. Sharing sends a text that
 * includes the package name through a chooser.
 */
package com.teltalix.sneakerr.screens.fragments.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.screens.activities.paywall.PaywallActivity
import com.teltalix.sneakerr.utils.base.BaseActivity

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate, so a purchase made on the paywall only shows once this activity
        // is created again.
        val isPremium = getSharedPreferences("sneakerr_preferences", MODE_PRIVATE).getBoolean("is_premium", false)
        setContent {
            SettingsScreen(
                isPremium = isPremium,
                onClickBack = { finish() },
                onClickGoPro = {
                    val intent = Intent(this, PaywallActivity::class.java)
                    intent.putExtra("extra_paywall_origin", "origin_settings")
                    startActivity(intent)
                },
                onClickRateApp = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                },
                onClickShareApp = {
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, packageName))
                    startActivity(Intent.createChooser(intent, null))
                }
            )
        }
    }
}
