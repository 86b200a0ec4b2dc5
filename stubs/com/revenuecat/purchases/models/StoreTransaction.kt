// Part of the RevenueCat billing SDK stand-in (see Purchases.kt).
package com.revenuecat.purchases.models

class StoreTransaction(val productIds: List<String>)
