/*
 * On startup, the app configures the purchases SDK and then fetches the customer's info. It stores
 * in the "sneakerr_preferences" file whether the "premium" entitlement is active.
 */
package com.teltalix.sneakerr

import android.app.Application
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class SneakerrApplication: Application() {
    override fun onCreate() {
        super.onCreate()

        Purchases.logLevel = LogLevel.DEBUG
        Purchases.configure(PurchasesConfiguration.Builder(
            this,
            "YOUR_REVENUECAT_API_KEY"
        ).build())

        Purchases.sharedInstance.getCustomerInfo(object: ReceiveCustomerInfoCallback {
            // On error nothing is written, so an is_premium value saved on an earlier launch stays
            // as it was.
            override fun onError(error: PurchasesError) {
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                val sharedPreferences = getSharedPreferences("sneakerr_preferences", MODE_PRIVATE)
                // The flag is rewritten on each successful fetch, so a lapsed entitlement turns it
                // back to false.
                if(customerInfo.entitlements.active.containsKey("premium")) {
                    sharedPreferences.edit().putBoolean("is_premium", true).apply()
                } else {
                    sharedPreferences.edit().putBoolean("is_premium", false).apply()
                }
            }
        })
    }
}
