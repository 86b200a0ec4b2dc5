/*
 * Callback an error list item uses to ask its owner to retry loading.
 */
package com.teltalix.sneakerr.utils.list

interface ErrorItemActionListener {
    fun retryLoading(refresh: Boolean)
}
