package com.teltalix.sneakerr.utils.base

import androidx.fragment.app.Fragment

/**
 * Common parent for the app's fragments.
 */
open class BaseFragment : Fragment()
