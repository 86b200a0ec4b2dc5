// Stand-in for RevenueCat's paywall UI (purchases-ui is not served): a plain screen with purchase
// and restore buttons. With nothing granted (see Purchases.grantEntitlement) a purchase or restore
// fails, as an unpaid store answers.
package com.revenuecat.purchases.ui.revenuecatui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

interface PaywallListener {
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}
    fun onPurchaseError(error: PurchasesError) {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
    fun onRestoreError(error: PurchasesError) {}
}

class PaywallOptions private constructor(val dismissRequest: () -> Unit, val listener: PaywallListener?) {
    class Builder(private val dismissRequest: () -> Unit) {
        private var listener: PaywallListener? = null

        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }

        fun build() = PaywallOptions(dismissRequest, listener)
    }
}

@Composable
fun Paywall(options: PaywallOptions) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed title and two buttons, where RevenueCat's paywall shows the current offering's
        // packages and prices.
        Text("Sneakerr Premium")
        Button(onClick = {
            val info = Purchases.customerInfo()
            if (info.entitlements.active.isEmpty()) options.listener?.onPurchaseError(PurchasesError("Purchase not completed"))
            else options.listener?.onPurchaseCompleted(info, StoreTransaction(info.entitlements.active.keys.toList()))
        }) { Text("Purchase") }
        Button(onClick = {
            val info = Purchases.customerInfo()
            if (info.entitlements.active.isEmpty()) options.listener?.onRestoreError(PurchasesError("Nothing to restore"))
            else options.listener?.onRestoreCompleted(info)
        }) { Text("Restore") }
    }
}
