/*
 * Inflates the onboarding scan screen and binds it to a scan view model that is built from the
 * activity-scoped onboarding view model. Because of this, the scan step shares state with the
 * other onboarding screens in the same activity.
 */
package com.teltalix.sneakerr.screens.activities.onboarding.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.teltalix.sneakerr.databinding.FragmentOnboardingScanBinding
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingBaseFragment
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingViewModel

class OnboardingScanFragment : OnboardingBaseFragment() {

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    /**
     * A factory is required because the scan view model takes the onboarding view model as a
     * constructor argument. Both are created lazily on first access.
     */
    private val viewModel: OnboardingScanViewModel by viewModels {
        OnboardingScanViewModelFactory(onboardingViewModel)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: FragmentOnboardingScanBinding =
            FragmentOnboardingScanBinding.inflate(inflater, container, false)

        // The view's lifecycle is used rather than the fragment's, so layout observers stop when
        // the view is destroyed but the fragment survives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = this.viewModel

        return binding.root
    }
}
