/*
 * Ties the fragment_scan layout to a ScanViewModel. inflate and bind both go through
 * ViewDataBinding with the default component from DataBindingUtil, so a component set there
 * beforehand is used by every instance. The constructor receives each view already looked up in
 * the root and keeps it in a final field. A concrete subclass implements setVm, and getVm reads
 * the model back from mVm.
 */
package com.teltalix.sneakerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltalix.sneakerr.R;
import com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel;
import com.teltalix.sneakerr.views.CropView;

import io.fotoapparat.view.CameraView;

/**
 * Base binding for fragment_scan, exposing the camera, the crop views and the buttons, and holding
 * the bindable vm.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CropView cropDrawView;
    @NonNull
    public final ImageView cropImageView;
    @NonNull
    public final ImageView flash;
    @NonNull
    public final ImageView folder;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final ImageView takePhoto;
    @NonNull
    public final CameraView viewCamera;
    /**
     * Returned by getVm; nothing in this class assigns it, so it stays null until a subclass sets
     * it.
     */
    @Bindable
    protected ScanViewModel mVm;
    /**
     * _localFieldCount is handed on unchanged to ViewDataBinding, and each view argument is stored
     * as is.
     */
    protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView close, ConstraintLayout constraintLayout, CropView cropDrawView, ImageView cropImageView,
        ImageView flash, ImageView folder, ImageView infoButton, ImageView takePhoto, CameraView viewCamera) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.constraintLayout = constraintLayout;
        this.cropDrawView = cropDrawView;
        this.cropImageView = cropImageView;
        this.flash = flash;
        this.folder = folder;
        this.infoButton = infoButton;
        this.takePhoto = takePhoto;
        this.viewCamera = viewCamera;
    }
    /**
     * Implemented by the concrete binding; getVm only reflects the model if that implementation
     * writes mVm.
     */
    public abstract void setVm(@Nullable ScanViewModel vm);
    @Nullable
    public ScanViewModel getVm() {
        return mVm;
    }
    /**
     * Inflates R.layout.fragment_scan. With attachToRoot false, root only supplies layout
     * parameters, and the caller adds binding.root itself, as ScanFragment does by returning it
     * from onCreateView.
     */
    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from fragment_scan; it creates no new views.
     */
    public static FragmentScanBinding bind(@NonNull View view) {
        return (FragmentScanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_scan);
    }
}
