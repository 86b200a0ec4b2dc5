/*
 * Binds the sneaker list item layout to a SneakerListItemViewModel. The sneakerName LiveData fills
 * the text view in slot 2, and the sneakerImageUrl LiveData is passed to setImageUrl for the image
 * view. Both are observed as local fields 0 and 1, and each change sets its bit in mDirtyFlags;
 * setVm sets 0x4 and invalidateAll sets 0x8. executeBindings rereads only what those bits cover. A
 * click anywhere on the root calls onClickSneaker on the current view model.
 */
package com.teltalix.sneakerr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltalix.sneakerr.BR;

public class ItemMainSneakerBindingImpl extends ItemMainSneakerBinding implements com.teltalix.sneakerr.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMainSneakerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: root at 0, imageView at 1 and the name text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMainSneakerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.teltalix.sneakerr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings (0xd, 0xe, 0x8), so the next pass reads
                // both LiveData values and sets the click listener.
                mDirtyFlags = 0x8L;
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
            setVm((com.teltalix.sneakerr.screens.bottomsheets.sneakersList.SneakerListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.teltalix.sneakerr.screens.bottomsheets.sneakersList.SneakerListItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in the name mask 0xd and the image mask 0xe but not in 0x8. Both values are
            // reread from the new view model while the existing click listener stays.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSneakerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSneakerImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSneakerName(androidx.lifecycle.MutableLiveData<java.lang.String> VmSneakerName, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSneakerImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmSneakerImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSneakerNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSneakerName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSneakerImageUrl = null;
        java.lang.String vmSneakerImageUrlGetValue = null;
        com.teltalix.sneakerr.screens.bottomsheets.sneakersList.SneakerListItemViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines name (0x1), vm (0x4) and invalidate-all (0x8). For example, a name
            // change alone gives 0x1, which passes 0xd but fails 0xe, so the image is not
            // reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.sneakerName
                        vmSneakerName = vm.getSneakerName();
                    }
                    // Registers even with null, so the observed LiveData always follows the
                    // current vm.
                    updateLiveDataRegistration(0, vmSneakerName);


                    if (vmSneakerName != null) {
                        // read vm.sneakerName.getValue()
                        vmSneakerNameGetValue = vmSneakerName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.sneakerImageUrl
                        vmSneakerImageUrl = vm.getSneakerImageUrl();
                    }
                    updateLiveDataRegistration(1, vmSneakerImageUrl);


                    if (vmSneakerImageUrl != null) {
                        // read vm.sneakerImageUrl.getValue()
                        vmSneakerImageUrlGetValue = vmSneakerImageUrl.getValue();
                    }
            }
        }
        // A null vm, LiveData or value passes null to setImageUrl.
        if ((dirtyFlags & 0xeL) != 0) {

            com.teltalix.sneakerr.BindingAdapterKt.setImageUrl(this.imageView, vmSneakerImageUrlGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
        // A null name sets null text on the view.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmSneakerNameGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.teltalix.sneakerr.screens.bottomsheets.sneakersList.SneakerListItemViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // Does nothing if no view model is set.
        if (vmJavaLangObjectNull) {


            vm.onClickSneaker();
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback12;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sneakerName
        flag 1 (0x2L): vm.sneakerImageUrl
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
