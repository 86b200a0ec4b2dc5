/*
 * Binds the scan screen's layout to a ScanViewModel held in mVm. Three observables read from the
 * view model are registered as local fields 0 to 2: the isFlashOn ObservableBoolean, the
 * hasTookPhoto LiveData and the photo LiveData. A change in any of them, a new view model from
 * setVm, or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views that depend on them: the flash icon, the
 * crop bitmap, and the visibility of two view groups that swap when a photo is taken. Clicks on
 * seven views go through numbered listeners to _internalCallbackOnClick, which calls the matching
 * view model method.
 */
package com.teltalix.sneakerr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltalix.sneakerr.BR;
import com.teltalix.sneakerr.R;

/**
 * Acts as the Listener handed to each of the seven click listeners built in the constructor, so
 * every click on this screen lands in _internalCallbackOnClick.
 */
public class FragmentScanBindingImpl extends FragmentScanBinding implements com.teltalix.sneakerr.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get fixed slots here; constraintLayout takes
        // slot 11, the last of the 12 slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 10 is the view that triggers onClickValidateCrop and is shown only when hasTookPhoto is
     * true; slot 6 triggers onClickList and is shown only when it is false.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * The 12 passed to mapBindings is the slot count, indices 0 to 11, which the private
     * constructor below reads by index.
     */
    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches cases 0 to 2 in onFieldChange;
        // each cast must match the view type at its slot or a ClassCastException is thrown.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.teltalix.sneakerr.views.CropView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (io.fotoapparat.view.CameraView) bindings[1]
            );
        this.close.setTag(null);
        this.cropDrawView.setTag(null);
        this.cropImageView.setTag(null);
        this.flash.setTag(null);
        this.folder.setTag(null);
        this.infoButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.takePhoto.setTag(null);
        this.viewCamera.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback11 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field is assigned. It replaces the all-ones starting value of
        // mDirtyFlags with 0x10, so the first pass reads every observable and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the "vm" variable's is left unset and reported with false.
        if (BR.vm == variableId) {
            setVm((com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsFlashOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmHasTookPhoto((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPhoto((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsFlashOn(androidx.databinding.ObservableBoolean VmIsFlashOn, int fieldId) {
        // BR._all means the whole observable changed; other property ids are ignored and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as onChangeVmIsFlashOn but sets bit 0x2. Of the value blocks, only
     * the visibility block (mask 0x1a) reruns.
     */
    private boolean onChangeVmHasTookPhoto(androidx.lifecycle.LiveData<java.lang.Boolean> VmHasTookPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, to which only the blocks under mask 0x1c respond; they reload and rebind the
     * crop bitmap.
     */
    private boolean onChangeVmPhoto(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> VmPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when vm or an observable is null: flash off, hasTookPhoto false,
        // photo null.
        boolean vmIsFlashOnBooleanFalse = false;
        int vmHasTookPhotoValueViewVISIBLEViewGONE = 0;
        android.graphics.Bitmap vmPhotoValue = null;
        androidx.databinding.ObservableBoolean vmIsFlashOn = null;
        int vmHasTookPhotoValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean vmHasTookPhotoValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHasTookPhotoValue = false;
        int vmIsFlashOnBooleanIcFlashOnIcFlashOff = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmHasTookPhoto = null;
        android.graphics.drawable.Drawable flashAndroidxAppCompatResourcesGetDrawableFlashContextIcFlashOnIcFlashOff = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> vmPhoto = null;
        // mVm is read once so the whole pass works on one view model, even if setVm runs
        // meanwhile.
        com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;

        // 0x1f covers bits 0 to 4, so any change at all enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines isFlashOn (0x1), vm (0x8) and invalidate-all (0x10). A true value
            // selects ic_flash_off and a false or missing one selects ic_flash_on; the drawable is
            // loaded with the flash view's context.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isFlashOn
                        vmIsFlashOn = vm.isFlashOn();
                    }
                    // Runs on every pass through this block, even with null, so the observed
                    // object follows whatever vm returns now. Local id 0 sends its changes to
                    // onChangeVmIsFlashOn.
                    updateRegistration(0, vmIsFlashOn);


                    if (vmIsFlashOn != null) {
                        // read vm.isFlashOn.get()
                        vmIsFlashOnBooleanFalse = vmIsFlashOn.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmIsFlashOnBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.isFlashOn.get() ? @drawable/ic_flash_off : @drawable/ic_flash_on
                    vmIsFlashOnBooleanIcFlashOnIcFlashOff = ((vmIsFlashOnBooleanFalse) ? (com.teltalix.sneakerr.R.drawable.ic_flash_off) : (com.teltalix.sneakerr.R.drawable.ic_flash_on));
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(flash.getContext(), vm.isFlashOn.get() ? @drawable/ic_flash_off : @drawable/ic_flash_on)
                    flashAndroidxAppCompatResourcesGetDrawableFlashContextIcFlashOnIcFlashOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(flash.getContext(), vmIsFlashOnBooleanIcFlashOnIcFlashOff);
            }
            // 0x1a combines hasTookPhoto (0x2) with vm and invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.hasTookPhoto
                        vmHasTookPhoto = vm.getHasTookPhoto();
                    }
                    // LiveData is registered as local id 1, which routes to
                    // onChangeVmHasTookPhoto.
                    updateLiveDataRegistration(1, vmHasTookPhoto);


                    // A null vm, a null LiveData or a null value leaves vmHasTookPhotoValue null,
                    // and safeUnbox turns that into false.
                    if (vmHasTookPhoto != null) {
                        // read vm.hasTookPhoto.getValue()
                        vmHasTookPhotoValue = vmHasTookPhoto.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasTookPhoto.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmHasTookPhotoValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHasTookPhotoValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmHasTookPhotoValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasTookPhoto.getValue()) ? View.VISIBLE : View.GONE
                    vmHasTookPhotoValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxVmHasTookPhotoValue ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxVmHasTookPhotoValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasTookPhoto.getValue()) ? View.GONE : View.VISIBLE
                    vmHasTookPhotoValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxVmHasTookPhotoValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x1c combines photo (0x4) with vm and invalidate-all; a null vm, LiveData or value
            // is passed on as a null bitmap.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.photo
                        vmPhoto = vm.getPhoto();
                    }
                    updateLiveDataRegistration(2, vmPhoto);


                    if (vmPhoto != null) {
                        // read vm.photo.getValue()
                        vmPhotoValue = vmPhoto.getValue();
                    }
            }
        }
        // When a photo is taken, close, cropDrawView, cropImageView and view 10 become VISIBLE,
        // while viewCamera, takePhoto, flash, folder, infoButton and view 6 become GONE; with
        // false or no value it is the reverse. All ten views are set together, so the two groups
        // never show at once.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.close.setVisibility(vmHasTookPhotoValueViewVISIBLEViewGONE);
            this.cropDrawView.setVisibility(vmHasTookPhotoValueViewVISIBLEViewGONE);
            this.cropImageView.setVisibility(vmHasTookPhotoValueViewVISIBLEViewGONE);
            this.flash.setVisibility(vmHasTookPhotoValueViewGONEViewVISIBLE);
            this.folder.setVisibility(vmHasTookPhotoValueViewGONEViewVISIBLE);
            this.infoButton.setVisibility(vmHasTookPhotoValueViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(vmHasTookPhotoValueViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmHasTookPhotoValueViewGONEViewVISIBLE);
            this.takePhoto.setVisibility(vmHasTookPhotoValueViewGONEViewVISIBLE);
            this.viewCamera.setVisibility(vmHasTookPhotoValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.flash, flashAndroidxAppCompatResourcesGetDrawableFlashContextIcFlashOnIcFlashOff);
        }
        // vmPhotoValue is passed even when null, and setCropBitmap decides what a null means.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.teltalix.sneakerr.BindingAdapterKt.setCropBitmap(this.cropImageView, vmPhotoValue);
        }
        // The listeners are final and hold no view model, so they are attached only on a full
        // invalidation; a newly set vm is picked up at click time through mVm.
        if ((dirtyFlags & 0x10L) != 0) {

            this.close.setOnClickListener(mCallback5);
            this.flash.setOnClickListener(mCallback8);
            this.folder.setOnClickListener(mCallback10);
            this.infoButton.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback7);
            this.takePhoto.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickInfo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickFlash();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickTakePhoto();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickImportFolderImage();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.teltalix.sneakerr.screens.fragments.scan.ScanViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickValidateCrop();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isFlashOn
        flag 1 (0x2L): vm.hasTookPhoto
        flag 2 (0x4L): vm.photo
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.isFlashOn.get() ? @drawable/ic_flash_off : @drawable/ic_flash_on
        flag 6 (0x40L): vm.isFlashOn.get() ? @drawable/ic_flash_off : @drawable/ic_flash_on
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasTookPhoto.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasTookPhoto.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasTookPhoto.getValue()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.hasTookPhoto.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
