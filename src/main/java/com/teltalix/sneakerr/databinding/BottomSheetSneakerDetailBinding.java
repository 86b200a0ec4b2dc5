/*
 * Abstract binding for the sneaker detail sheet, exposing six views and the bindable vm. It has
 * the full set of static factories: the plain inflate forms use the default component, the
 * deprecated ones take a component explicitly, and the single-argument inflate builds the view
 * with no parent. Every factory ends in inflateInternal or in the mapper-backed bind for
 * bottom_sheet_sneaker_detail.
 */
package com.teltalix.sneakerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltalix.sneakerr.R;
import com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel;
import com.teltalix.sneakerr.views.RotatingImageView;

/**
 * Base binding for bottom_sheet_sneaker_detail, exposing the images, the texts and the progress bar,
 * and holding the bindable vm.
 */
public abstract class BottomSheetSneakerDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandValue;
    @NonNull
    public final ImageView dragIndicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameValue;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RotatingImageView rotatingImageView;
    @Bindable
    protected SneakerDetailViewModel mVm;
    /**
     * Only stores the views it receives; it resolves none of them itself.
     */
    protected BottomSheetSneakerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView brandValue, ImageView dragIndicator, ImageView imageView, TextView nameValue,
        ProgressBar progressBar, RotatingImageView rotatingImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandValue = brandValue;
        this.dragIndicator = dragIndicator;
        this.imageView = imageView;
        this.nameValue = nameValue;
        this.progressBar = progressBar;
        this.rotatingImageView = rotatingImageView;
    }
    public abstract void setVm(@Nullable SneakerDetailViewModel vm);
    @Nullable
    public SneakerDetailViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static BottomSheetSneakerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated component-taking overload with the default component, so
        // both paths share one inflate call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSneakerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetSneakerDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_sneaker_detail, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetSneakerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the returned root is left detached and the
        // caller adds it to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSneakerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag are what make this form return a detached view.
        return ViewDataBinding.<BottomSheetSneakerDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_sneaker_detail, null, false, component);
    }
    /**
     * Binds to a view already inflated from bottom_sheet_sneaker_detail; the cast fails if the
     * layout has a different binding.
     */
    public static BottomSheetSneakerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetSneakerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects case 3 in the app's mapper, which then requires this sheet's exact
        // root tag.
        return (BottomSheetSneakerDetailBinding)bind(component, view, R.layout.bottom_sheet_sneaker_detail);
    }
}
