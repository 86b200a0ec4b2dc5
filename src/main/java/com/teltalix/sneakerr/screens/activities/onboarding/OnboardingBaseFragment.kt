/*
 * Open subclass of BaseFragment that adds no members of its own.
 */
package com.teltalix.sneakerr.screens.activities.onboarding

import com.teltalix.sneakerr.utils.base.BaseFragment

open class OnboardingBaseFragment: BaseFragment()
