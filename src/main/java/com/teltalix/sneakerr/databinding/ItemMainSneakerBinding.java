/*
 * Base binding type for the sneaker list item layout. It exposes the item's ImageView and holds
 * the SneakerListItemViewModel in mVm, leaving setVm to the implementing class. Every static
 * inflate and bind overload ends in inflateInternal or bind with R.layout.item_main_sneaker. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.teltalix.sneakerr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltalix.sneakerr.R;
import com.teltalix.sneakerr.screens.bottomsheets.sneakersList.SneakerListItemViewModel;

public abstract class ItemMainSneakerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected SneakerListItemViewModel mVm;

  protected ItemMainSneakerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned from the slot the subclass passes in; the subclass binds the image URL to it.
    this.imageView = imageView;
  }

  public abstract void setVm(@Nullable SneakerListItemViewModel vm);

  @Nullable
  public SneakerListItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemMainSneakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_main_sneaker, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemMainSneakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only when the layout resolves to this binding type; otherwise a
    // ClassCastException is thrown.
    return (ItemMainSneakerBinding)inflateInternal(inflater, R.layout.item_main_sneaker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMainSneakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_main_sneaker, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemMainSneakerBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return (ItemMainSneakerBinding)inflateInternal(inflater, R.layout.item_main_sneaker, null, false, bindingComponent);
  }

  public static ItemMainSneakerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ItemMainSneakerBinding bind(@NonNull View view, Object bindingComponent) {
    return (ItemMainSneakerBinding)bind(bindingComponent, view, R.layout.item_main_sneaker);
  }
}
