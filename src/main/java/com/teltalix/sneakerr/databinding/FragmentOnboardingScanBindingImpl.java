/*
 * Concrete binding for the scan onboarding page, with the same flow as the how-to page.
 * mapBindings gives the root LinearLayout and the button, and one listener with source id 1 routes
 * clicks into _internalCallbackOnClick. setVm marks flag 0x1, notifies BR.vm observers and
 * requests a rebind. executeBindings sets the click listener only on a full rebind, flagged 0x2 by
 * the constructor and by invalidateAll.
 */
package com.teltalix.sneakerr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltalix.sneakerr.BR;

/**
 * Forwards the next button's click to the view model.
 */
public class FragmentOnboardingScanBindingImpl extends FragmentOnboardingScanBinding implements com.teltalix.sneakerr.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither view is found by id; slot 0 is the root and slot 1 the button, per the casts in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentOnboardingScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 1);
        // The full-rebind flag it sets is what gets the listener attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((com.teltalix.sneakerr.screens.activities.onboarding.scan.OnboardingScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.teltalix.sneakerr.screens.activities.onboarding.scan.OnboardingScanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 only records the vm change; nothing in executeBindings depends on it.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told of the new vm before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under the lock setVm also takes, so a concurrent setVm's
            // bit carries over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; they read mVm at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after construction the flags are 0x2 and the listener is set; after a later
            // setVm they are 0x1, the test fails, and the existing listener is kept.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.teltalix.sneakerr.screens.activities.onboarding.scan.OnboardingScanViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The check and the call use the one reference read above, not the field.
        vmJavaLangObjectNull = (vm) != (null);
        // With no view model set, or null set, a click is ignored.
        if (vmJavaLangObjectNull) {


            // The source id and the view are ignored, since there is only one callback here.
            vm.onClickNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
