/*
 * Flips an ObservableBoolean in place; set notifies its observers.
 */
package com.teltalix.sneakerr.utils.binding

import androidx.databinding.ObservableBoolean

fun ObservableBoolean.toggle() {
    set(!get())
}
