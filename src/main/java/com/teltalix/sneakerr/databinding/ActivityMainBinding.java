/*
 * Abstract binding for the main activity's layout, holding the bottom navigation and the fragment
 * container resolved by id, plus the bindable vm. Subclasses supply setVm. inflate and bind both
 * pass the default component and the activity_main id, so the app's mapper picks the concrete
 * class after checking the root tag.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltalix.sneakerr.R;
import com.teltalix.sneakerr.screens.activities.main.MainViewModel;

/**
 * Base binding for activity_main: the bottom navigation and the container of the tabs' fragments.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FragmentContainerView navHostFragment;
    @Bindable
    protected MainViewModel mVm;
    /**
     * Receives the views already resolved and only stores them; the local field count tells the
     * base class how many observable fields it watches.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView bottomNavigation, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.navHostFragment = navHostFragment;
    }
    public abstract void setVm(@Nullable MainViewModel vm);
    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        // A view not inflated from activity_main fails in the mapper's tag check before it reaches
        // this cast.
        return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
