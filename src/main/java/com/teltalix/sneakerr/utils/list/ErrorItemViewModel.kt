/*
 * Backs an error list item, marking IOException failures as network errors.
 */
package com.teltalix.sneakerr.utils.list

import java.io.IOException

class ErrorItemViewModel(exception: Throwable, private val actionListener: ErrorItemActionListener) {

    val isNetworkError: Boolean = exception is IOException

    fun retryLoading() {
        // false means load the next page rather than refresh everything.
        actionListener.retryLoading(false)
    }
}
