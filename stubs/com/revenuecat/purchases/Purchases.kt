// Stand-in for the RevenueCat billing SDK (not served here; a billing service is not rebuilt). It
// answers unpaid: no entitlement is active unless a test's own call to grantEntitlement adds one.
package com.revenuecat.purchases

import android.content.Context
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class EntitlementInfo(val identifier: String)

class EntitlementInfos(val active: Map<String, EntitlementInfo>)

class CustomerInfo(val entitlements: EntitlementInfos)

class PurchasesError(val message: String)

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        // Answers at once and never calls onError, unlike RevenueCat, which fetches asynchronously
        // and can fail.
        callback.onReceived(customerInfo())
    }

    companion object {
        var logLevel = LogLevel.INFO
        private val granted = mutableMapOf<String, EntitlementInfo>()
        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases is not configured")

        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }

        /** For tests only: makes the store answer as if the entitlement had been bought. */
        fun grantEntitlement(identifier: String) {
            granted[identifier] = EntitlementInfo(identifier)
        }

        /** For tests only: back to the unpaid answer. */
        fun revokeEntitlements() = granted.clear()

        internal fun customerInfo() = CustomerInfo(EntitlementInfos(granted.toMap()))
    }
}
