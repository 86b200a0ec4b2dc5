@file:JvmName("ScanSneakerListBottomSheetKt")

package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

/**
 * Distinct from BUNDLE_SNEAKERS because this value holds strings, not Sneaker objects.
 */
const val BUNDLE_SNEAKERS_SCAN = "bundle_sneakers_scan"
