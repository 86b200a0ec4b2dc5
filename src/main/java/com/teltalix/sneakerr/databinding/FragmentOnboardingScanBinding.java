/*
 * Abstract binding for the scan onboarding page; it holds the bindable vm and leaves setVm to the
 * subclass. inflate and bind pass the default component and the fragment_onboarding_scan id, so
 * the concrete binding is whatever the app's mapper builds after checking the root tag.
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
import com.teltalix.sneakerr.screens.activities.onboarding.scan.OnboardingScanViewModel;

/**
 * Base binding for fragment_onboarding_scan; its only bound view is the button moving to the next
 * page.
 */
public abstract class FragmentOnboardingScanBinding extends ViewDataBinding {
    @Bindable
    protected OnboardingScanViewModel mVm;
    /**
     * Only the base class's fields are set; the page has no views with ids to pass up.
     */
    protected FragmentOnboardingScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable OnboardingScanViewModel vm);
    @Nullable
    public OnboardingScanViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentOnboardingScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOnboardingScanBinding>inflateInternal(inflater, R.layout.fragment_onboarding_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOnboardingScanBinding bind(@NonNull View view) {
        // A view from another layout throws in the mapper's tag check instead of reaching this
        // cast.
        return (FragmentOnboardingScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_scan);
    }
}
