/*
 * Binds the sneaker list bottom sheet to a BaseSneakerListViewModel, driven by one observed count.
 * Setting the view model or a change in sneakersSize sets a dirty bit and asks for a rebind;
 * executeBindings then reads the count and the result title and updates the empty-state animation,
 * the scrolling list container and the results text together. The dirty bits are 0x1 for
 * sneakersSize, 0x2 for the view model and 0x4 for a full refresh, and each method here changes
 * them under the lock on this.
 */
package com.teltalix.sneakerr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltalix.sneakerr.BR;
import com.teltalix.sneakerr.R;

public class BottomSheetSneakerListBindingImpl extends BottomSheetSneakerListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The drag indicator and the list have ids but no expressions, so they are found by id and
        // placed in slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.drag_indicator, 4);
        sViewsWithIds.put(R.id.sneakers_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView3;

    public BottomSheetSneakerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetSneakerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the sneakersSize observable, registered in slot 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Tags are cleared on the views taken from tagged slots; the two views found by id are
        // left as they are.
        this.animationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.resultsNumber.setTag(null);
        setRootTag(root);
        // Queues a full refresh so the views are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits and is part of the 0x7 mask, so every view update
                // runs on the next pass.
                mDirtyFlags = 0x4L;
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
            setVm((com.teltalix.sneakerr.screens.bottomsheets.sneakersList.BaseSneakerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.teltalix.sneakerr.screens.bottomsheets.sneakersList.BaseSneakerListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 makes executeBindings read the new view model's count and title and move the
            // slot 0 registration to its observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched value; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSneakersSize((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSneakersSize(androidx.databinding.ObservableInt VmSneakersSize, int fieldId) {
        // Only a whole-value change of the count marks 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets a change made during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmSneakersSizeGet = 0;
        int animationViewVISIBLEVmSneakersSizeGetVm = 0;
        int vmSneakersSizeGet1 = 0;
        boolean vmSneakersSizeGetXX0 = false;
        int vmGetResultTitle = 0;
        boolean vmSneakersSizeGetXX1 = false;
        int mboundView3VISIBLEVmSneakersSizeGetVm = 0;
        androidx.databinding.ObservableInt vmSneakersSize = null;
        com.teltalix.sneakerr.screens.bottomsheets.sneakersList.BaseSneakerListViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


                // getResultTitle is a plain getter, so the title is refreshed only when one of the
                // three bits triggers this block; with a null view model both the count and the
                // title stay 0.
                if (vm != null) {
                    // read vm.getSneakersSize()
                    vmSneakersSize = vm.getSneakersSize();
                    // read vm.getResultTitle()
                    vmGetResultTitle = vm.getResultTitle();
                }
                // Passing null here once the view model is gone drops the earlier count observer.
                updateRegistration(0, vmSneakersSize);


                if (vmSneakersSize != null) {
                    // read vm.getSneakersSize().get()
                    vmSneakersSizeGet = vmSneakersSize.get();
                }


                // read vm.getSneakersSize().get() == 0
                vmSneakersSizeGetXX0 = (vmSneakersSizeGet) == (0);
                // read vm.getSneakersSize().get() > 0
                vmSneakersSizeGetXX1 = (vmSneakersSizeGet) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSneakersSizeGetXX0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSneakersSizeGetXX1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.getSneakersSize().get() == 0 ? View.VISIBLE : View.GONE
                animationViewVISIBLEVmSneakersSizeGetVm = ((vmSneakersSizeGetXX0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.getSneakersSize().get()
                vmSneakersSizeGet1 = vmSneakersSizeGet;


                // read vm.getSneakersSize().get() > 0 ? View.VISIBLE : View.GONE
                mboundView3VISIBLEVmSneakersSizeGetVm = ((vmSneakersSizeGetXX1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Example: a count of 0 shows the animation and hides the scroll view; a count of 3 hides
        // the animation and shows the scroll view; a negative count hides both. The results text
        // receives the title int and the count in every case.
        if ((dirtyFlags & 0x7L) != 0) {

            this.animationView.setVisibility(animationViewVISIBLEVmSneakersSizeGetVm);
            this.mboundView3.setVisibility(mboundView3VISIBLEVmSneakersSizeGetVm);
            com.teltalix.sneakerr.BindingAdapterKt.setPluralWithParameter(this.resultsNumber, vmGetResultTitle, vmSneakersSizeGet1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
