/*
 * Keeps the sneaker detail bottom sheet's views in step with a SneakerDetailViewModel. Setting the
 * view model, or a change in any of its seven observed values, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock, re-reads only
 * the affected values, re-registers observers for them and pushes the results into the views. The
 * two click listeners route through _internalCallbackOnClick back to whichever view model is
 * current at click time. Every method here that reads or writes mDirtyFlags does so inside a block
 * synchronized on this.
 */
package com.teltalix.sneakerr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltalix.sneakerr.BR;
import com.teltalix.sneakerr.R;

/**
 * Implements the callback listener interface so that both click listeners built in the constructor
 * call back into _internalCallbackOnClick with their own source id.
 */
public class BottomSheetSneakerDetailBindingImpl extends BottomSheetSneakerDetailBinding implements com.teltalix.sneakerr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed in a slot of
        // the bindings array; the drag indicator lands in slot 8, the last of the nine slots the
        // constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drag_indicator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 is the favorite icon: its drawable follows isLikedSneaker, and a click on it
     * calls likeSneaker through mCallback1.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * mboundView7 is the button whose click reaches the view model through mCallback2.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The ids 1 and 2 given to these listeners in the constructor are the sourceId values that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BottomSheetSneakerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a nine-slot array, indices 0 to 8, which the private
        // constructor then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetSneakerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observables this binding can watch, matching local
        // field ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (com.teltalix.sneakerr.views.RotatingImageView) bindings[1]
            );
        // The binding tags used to locate these views are cleared now that each view is held in a
        // field.
        this.brandValue.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.nameValue.setTag(null);
        this.progressBar.setTag(null);
        this.rotatingImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every view and attaches the
        // click listeners, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 stands for a full refresh; it replaces any pending bits and is part of
                // every mask that writes to a view, so each binding runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setVm or a field change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is taken; any other id is refused, and the caller learns this from
        // the false return.
        if (BR.vm == variableId) {
            setVm((com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 marks the view model itself as changed; each value mask also holds 0x80, so
            // a new view model makes every value be re-read and every registration move to the new
            // observables.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that vm changed before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so slot n here must stay in step with slot n there; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLikedSneaker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmImageUrl360((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHasFailedLoadingImages((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmHasLoadedBitmaps((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmBrand((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeVm method sets its own dirty bit, from 0x1 for isLikedSneaker up to 0x40 for
     * brand, and returns true so a rebind follows.
     */
    private boolean onChangeVmIsLikedSneaker(androidx.databinding.ObservableBoolean VmIsLikedSneaker, int fieldId) {
        // BR._all is the whole-value change; other fieldIds are ignored and report no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImageUrl360(androidx.lifecycle.MutableLiveData<java.lang.String> VmImageUrl360, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasFailedLoadingImages(androidx.databinding.ObservableBoolean VmHasFailedLoadingImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasLoadedBitmaps(androidx.databinding.ObservableBoolean VmHasLoadedBitmaps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBrand(androidx.lifecycle.MutableLiveData<java.lang.String> VmBrand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBrandGetValue = null;
        int vmHasLoadedBitmapsRotatingImageViewVISIBLEVmHasLoadedBitmapsGetVm = 0;
        boolean vmHasLoadedBitmapsGet = false;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableMboundView3ContextVmIsLikedSneakerGetRIdDrawableIcFavoriteFullRIdDrawableIcFavoriteOut = null;
        int vmHasLoadedBitmapsProgressBarVISIBLEVISIBLE = 0;
        boolean progressBarVisible = false;
        com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel.ImageLoadedListener vmGetImageLoaded = null;
        boolean vmHasFailedLoadingImagesGet = false;
        java.lang.String vmNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBrand = null;
        androidx.databinding.ObservableBoolean vmHasFailedLoadingImages = null;
        androidx.databinding.ObservableBoolean vmIsLikedSneaker = null;
        boolean vmIsLikedSneakerGet = false;
        java.lang.String vmImageUrl360GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        androidx.databinding.ObservableBoolean vmHasLoadedBitmaps = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmImageUrl = null;
        boolean vmHasFailedLoadingImagesGetXXVisibleVISIBLE = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmImageUrl360 = null;
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setVm runs meanwhile.
        com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel vm = mVm;
        java.lang.String vmImageUrlGetValue = null;

        // 0x1ff covers the nine bits that can be set from outside: seven values, the view model
        // and full refresh. Bits from 0x200 up are only ever set on this local copy to record
        // which branch a condition took.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means full refresh, view model or isLikedSneaker; with a null view model the
            // flag stays false and the outline icon is chosen.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (vm != null) {
                        // read vm.isLikedSneaker
                        vmIsLikedSneaker = vm.isLikedSneaker();
                    }
                    // Registering null in a slot drops the earlier observer there, so a removed
                    // view model stops driving this binding.
                    updateRegistration(0, vmIsLikedSneaker);


                    if (vmIsLikedSneaker != null) {
                        // read vm.isLikedSneaker.get()
                        vmIsLikedSneakerGet = vmIsLikedSneaker.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(vmIsLikedSneakerGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), vm.isLikedSneaker.get() ? @drawable/ic_favorite_full : @drawable/ic_favorite_out)
                    androidxAppCompatContentResResourcesGetDrawableMboundView3ContextVmIsLikedSneakerGetRIdDrawableIcFavoriteFullRIdDrawableIcFavoriteOut = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), vmIsLikedSneakerGet ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_out);
            }
            // The image-loaded listener is a plain getter with nothing to observe, so it is
            // re-read only on a full refresh or a new view model.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vm != null) {
                        // read vm.getImageLoaded()
                        vmGetImageLoaded = vm.getImageLoaded();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (vm != null) {
                        // read vm.getImageUrl360()
                        vmImageUrl360 = vm.getImageUrl360();
                    }
                    // Slot 1 here is the id that onFieldChange sends to onChangeVmImageUrl360.
                    updateLiveDataRegistration(1, vmImageUrl360);


                    if (vmImageUrl360 != null) {
                        // read vm.getImageUrl360().getValue()
                        vmImageUrl360GetValue = vmImageUrl360.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (vm != null) {
                        // read vm.getImageUrl()
                        vmImageUrl = vm.getImageUrl();
                    }
                    updateLiveDataRegistration(2, vmImageUrl);


                    if (vmImageUrl != null) {
                        // read vm.getImageUrl().getValue()
                        vmImageUrlGetValue = vmImageUrl.getValue();
                    }
            }
            // 0x188 adds hasFailedLoadingImages, whose value is handed to the image view's
            // visibility adapter further down.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.getHasFailedLoadingImages()
                        vmHasFailedLoadingImages = vm.getHasFailedLoadingImages();
                    }
                    updateRegistration(3, vmHasFailedLoadingImages);


                    if (vmHasFailedLoadingImages != null) {
                        // read vm.getHasFailedLoadingImages().get()
                        vmHasFailedLoadingImagesGet = vmHasFailedLoadingImages.get();
                    }
            }
            // 0x198 watches hasLoadedBitmaps together with hasFailedLoadingImages because the
            // progress bar depends on both, while the rotating view, under mask 0x190, depends on
            // hasLoadedBitmaps alone.
            if ((dirtyFlags & 0x198L) != 0) {


                    if (vm != null) {
                        // read vm.getHasLoadedBitmaps()
                        vmHasLoadedBitmaps = vm.getHasLoadedBitmaps();
                    }
                    updateRegistration(4, vmHasLoadedBitmaps);


                    if (vmHasLoadedBitmaps != null) {
                        // read vm.getHasLoadedBitmaps().get()
                        vmHasLoadedBitmapsGet = vmHasLoadedBitmaps.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmHasLoadedBitmapsGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x1000 means the bitmaps are not loaded yet, the one case where the failure
                // flag matters to the progress bar; it gates the re-read below.
                if((dirtyFlags & 0x198L) != 0) {
                    if(!vmHasLoadedBitmapsGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.getHasLoadedBitmaps().get() ? View.VISIBLE : View.GONE
                    vmHasLoadedBitmapsRotatingImageViewVISIBLEVmHasLoadedBitmapsGetVm = ((vmHasLoadedBitmapsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (vm != null) {
                        // read vm.getName()
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(5, vmName);


                    if (vmName != null) {
                        // read vm.getName().getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (vm != null) {
                        // read vm.getBrand()
                        vmBrand = vm.getBrand();
                    }
                    updateLiveDataRegistration(6, vmBrand);


                    if (vmBrand != null) {
                        // read vm.getBrand().getValue()
                        vmBrandGetValue = vmBrand.getValue();
                    }
            }
        }
        // When the bitmaps are loaded this block is skipped and the negated failure flag stays
        // false, which matches the progress bar being hidden in that case.
        if ((dirtyFlags & 0x1000L) != 0) {

                    if (vm != null) {
                        // read vm.getHasFailedLoadingImages()
                        vmHasFailedLoadingImages = vm.getHasFailedLoadingImages();
                    }
                    updateRegistration(3, vmHasFailedLoadingImages);


                    if (vmHasFailedLoadingImages != null) {
                        // read vm.getHasFailedLoadingImages().get()
                        vmHasFailedLoadingImagesGet = vmHasFailedLoadingImages.get();
                    }


                    // read !vm.getHasFailedLoadingImages().get()
                    vmHasFailedLoadingImagesGetXXVisibleVISIBLE = !vmHasFailedLoadingImagesGet;
        }
        // Example: loaded false and failed false give true and VISIBLE; loaded false with failed
        // true, or loaded true, give false and GONE.
        if ((dirtyFlags & 0x198L) != 0) {

                // progress bar shows while bitmaps are still loading and loading hasn't failed
                progressBarVisible = !vmHasLoadedBitmapsGet && vmHasFailedLoadingImagesGetXXVisibleVISIBLE;
            if(progressBarVisible) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
                vmHasLoadedBitmapsProgressBarVISIBLEVISIBLE = ((progressBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when one of its inputs' bits is set; with no view model the
        // text fields receive null.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandValue, vmBrandGetValue);
        }
        // The image view gets its URL and its visibility from two adapters under separate masks,
        // so a change in the failure flag does not reload the URL.
        if ((dirtyFlags & 0x184L) != 0) {

            com.teltalix.sneakerr.BindingAdapterKt.setImageUrl(this.imageView, vmImageUrlGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.teltalix.sneakerr.BindingAdapterKt.visibleOrInvisible(this.imageView, vmHasFailedLoadingImagesGet);
        }
        // The listeners never change, so they are attached only on a full refresh, which the
        // constructor triggers.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
        // Applies the full or outline favorite drawable chosen above from isLikedSneaker.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, androidxAppCompatContentResResourcesGetDrawableMboundView3ContextVmIsLikedSneakerGetRIdDrawableIcFavoriteFullRIdDrawableIcFavoriteOut);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, vmNameGetValue);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            this.progressBar.setVisibility(vmHasLoadedBitmapsProgressBarVISIBLEVISIBLE);
        }
        // The rotating view is VISIBLE once the bitmaps are loaded and GONE before that.
        if ((dirtyFlags & 0x190L) != 0) {

            this.rotatingImageView.setVisibility(vmHasLoadedBitmapsRotatingImageViewVISIBLEVmHasLoadedBitmapsGetVm);
        }
        // Hands the rotating view the view model's image-loaded listener, or null when there is no
        // view model.
        if ((dirtyFlags & 0x180L) != 0) {

            com.teltalix.sneakerr.BindingAdapterKt.registerImageLoadedListener(this.rotatingImageView, vmGetImageLoaded);
        }
        // The 360 image URL reaches the rotating view under its own mask, independent of the flat
        // image URL.
        if ((dirtyFlags & 0x182L) != 0) {

            com.teltalix.sneakerr.BindingAdapterKt.set360ImageUrl(this.rotatingImageView, vmImageUrl360GetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for the favorite icon, 2
        // for the button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel vm = mVm;



                // A click that arrives while no view model is set is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Only the view model is called here; the icon is redrawn through the
                    // isLikedSneaker observer, not by this click.
                    vm.likeSneaker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.teltalix.sneakerr.screens.bottomsheets.sneakerDetail.SneakerDetailViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Forwards the button click to the view model without touching any view.
                    vm.onClickStockX();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
