/*
 * Gives the app's bottom sheets a short toast helper.
 */
package com.teltalix.sneakerr.utils.base

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Common parent for the app's bottom sheets.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Uses requireContext, so it throws when the sheet is not attached.
     */
    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
