/*
 * Shows the onboarding how-to screen by inflating its data-bound layout and binding it to a view
 * model built from the activity-scoped onboarding view model.
 */
package com.teltalix.sneakerr.screens.activities.onboarding.how_to

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.teltalix.sneakerr.databinding.FragmentOnboardingHowToBinding
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingBaseFragment
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingViewModel

class OnboardingHowToFragment : OnboardingBaseFragment() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Fragment-scoped; the factory lambda runs only on first access, which here is the binding
     * assignment in onCreateView.
     */
    private val viewModel: OnboardingHowToViewModel by viewModels {
        OnboardingHowToViewModelFactory(
            onboardingViewModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentOnboardingHowToBinding.inflate(inflater, container, false)
        // Ties the layout's observable bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        return binding.root
    }


}
