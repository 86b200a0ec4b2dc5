/*
 * Abstract binding for the onboarding activity's layout, holding the dots indicator and the
 * ViewPager2 resolved by id, plus the bindable viewModel variable. Subclasses implement
 * setViewModel. inflate and bind pass the default component and the activity_onboarding id, so the
 * concrete class comes from the app's mapper once the root tag matches.
 */
package com.teltalix.sneakerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.teltalix.sneakerr.R;
import com.teltalix.sneakerr.screens.activities.onboarding.OnboardingViewModel;

/**
 * Base binding for activity_onboarding: the onboarding pages and their dots indicator.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final ViewPager2 onboardingViewpager;
    @Bindable
    protected OnboardingViewModel mViewModel;
    /**
     * Receives the views already resolved and only stores them alongside the base class's field
     * count.
     */
    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DotsIndicator dotsIndicator, ViewPager2 onboardingViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.onboardingViewpager = onboardingViewpager;
    }
    public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);
    @Nullable
    public OnboardingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        // A view from another layout fails the mapper's tag check, so it never reaches this cast.
        return (ActivityOnboardingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_onboarding);
    }
}
