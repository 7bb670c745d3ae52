/*
 * Declares the typed entry points for the item_event layout. The four inflate overloads and two
 * bind overloads all end in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.item_event, and the forms without a component pass in
 * DataBindingUtil.getDefaultComponent(). The class holds the single bindable value, an EventVM,
 * and a concrete subclass supplies setEventVm and the view updates.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import us.gallelor.android.R;
import us.gallelor.android.ui.post.EventVM;

public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the inflated views come back detached, so the
    // caller must add them to a parent itself.
    return (ItemEventBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_event, null, false, bindingComponent);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemEventBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_event, root, attachToRoot, bindingComponent);
  }

  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from item_event, so the binding found for it
    // is an ItemEventBinding.
    return (ItemEventBinding)bind(bindingComponent, view, R.layout.item_event);
  }

  @Bindable
  protected EventVM mEventVm;

  protected ItemEventBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Implementations must store the value in mEventVm, because getEventVm returns that field as it
   * stands.
   */
  public abstract void setEventVm(@Nullable EventVM eventVm);

  @Nullable
  public EventVM getEventVm() {
    return mEventVm;
  }
}
