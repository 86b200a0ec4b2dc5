/*
 * Declares the typed view fields and factory methods for the sneaker list bottom sheet layout,
 * leaving the view model update to a subclass. The inflate overloads that take no component pass
 * DataBindingUtil's default one on to the deprecated overloads, which inflate
 * R.layout.bottom_sheet_sneaker_list; bind does the same for a view that is already inflated.
 */
package com.teltalix.sneakerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.teltalix.sneakerr.R;
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.BaseSneakerListViewModel;

public abstract class BottomSheetSneakerListBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView dragIndicator;
    @NonNull
    public final TextView resultsNumber;
    @NonNull
    public final RecyclerView sneakersList;
    /**
     * Holds the list view model returned by getVm; the subclass's setVm writes it and triggers the
     * rebind.
     */
    @Bindable
    protected BaseSneakerListViewModel mVm;
    /**
     * _localFieldCount is how many observables the subclass may watch; the four views come from
     * the subclass's bindings array.
     */
    protected BottomSheetSneakerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, ImageView dragIndicator, TextView resultsNumber,
        RecyclerView sneakersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.dragIndicator = dragIndicator;
        this.resultsNumber = resultsNumber;
        this.sneakersList = sneakersList;
    }
    public abstract void setVm(@Nullable BaseSneakerListViewModel vm);
    @Nullable
    public BaseSneakerListViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static BottomSheetSneakerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSneakerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetSneakerListBinding>inflateInternal(inflater, R.layout.bottom_sheet_sneaker_list, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetSneakerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSneakerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view itself.
        return ViewDataBinding.<BottomSheetSneakerListBinding>inflateInternal(inflater, R.layout.bottom_sheet_sneaker_list, null, false, component);
    }
    public static BottomSheetSneakerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetSneakerListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the sneaker list layout.
        return (BottomSheetSneakerListBinding)bind(component, view, R.layout.bottom_sheet_sneaker_list);
    }
}
