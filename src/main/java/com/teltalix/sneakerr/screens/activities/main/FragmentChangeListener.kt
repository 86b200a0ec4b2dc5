/*
 * Lets fragments ask their host activity to swap in another fragment.
 */
package com.teltalix.sneakerr.screens.activities.main

import androidx.fragment.app.Fragment

interface FragmentChangeListener {
    fun replaceFragment(fragment: Fragment)
}
