@file:JvmName("LikedSneakerListBottomSheetKt")

package com.teltalix.sneakerr.screens.bottomsheets.sneakersList

/**
 * Shared key between newInstance and onViewCreated; both must stay identical.
 */
const val BUNDLE_SNEAKERS = "bundle_sneakers"
