/*
 * Abstract binding for the how-to onboarding page, holding only the bindable vm and leaving its
 * setter to the subclass. inflate and bind pass the default component and the
 * fragment_onboarding_how_to id, so the app's mapper chooses the concrete binding after checking
 * the root tag.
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

import com.teltalix.sneakerr.R;
import com.teltalix.sneakerr.screens.activities.onboarding.how_to.OnboardingHowToViewModel;

/**
 * Base binding for fragment_onboarding_how_to; its only bound view is the button moving to the next
 * page.
 */
public abstract class FragmentOnboardingHowToBinding extends ViewDataBinding {
    @Bindable
    protected OnboardingHowToViewModel mVm;
    /**
     * No views are passed up, since the page has no views with ids; the view model is the only
     * thing held here.
     */
    protected FragmentOnboardingHowToBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable OnboardingHowToViewModel vm);
    @Nullable
    public OnboardingHowToViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentOnboardingHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOnboardingHowToBinding>inflateInternal(inflater, R.layout.fragment_onboarding_how_to, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOnboardingHowToBinding bind(@NonNull View view) {
        // A view whose root tag is not this page's fails in the mapper before the cast.
        return (FragmentOnboardingHowToBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_how_to);
    }
}
