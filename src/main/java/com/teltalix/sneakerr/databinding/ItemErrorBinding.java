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
import com.teltalix.sneakerr.utils.list.ErrorItemViewModel;

/**
 * Base class for the item_error layout; it holds the bindable view model, and ItemErrorBindingImpl
 * does the binding.
 */
public abstract class ItemErrorBinding extends ViewDataBinding {
  @Bindable
  protected ErrorItemViewModel mVm;

  protected ItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ErrorItemViewModel vm);

  @Nullable
  public ErrorItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_error, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates item_error through data binding; the cast holds only when the layout is a data
    // binding layout for this class.
    return (ItemErrorBinding)inflateInternal(inflater, R.layout.item_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_error, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    // A null parent and false keep the view detached; the caller must attach it.
    return (ItemErrorBinding)inflateInternal(inflater, R.layout.item_error, null, false, bindingComponent);
  }

  public static ItemErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ItemErrorBinding bind(@NonNull View view, Object bindingComponent) {
    // Binds a view already inflated from item_error; the view must come from that layout for the
    // cast to hold.
    return (ItemErrorBinding)bind(bindingComponent, view, R.layout.item_error);
  }
}
