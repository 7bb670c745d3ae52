/*
 * Holds the views of the header_inbox layout and two bindable variables, an InboxVM and an
 * InboxData, along with factories that inflate or bind that layout. A subclass supplies the
 * looked-up views through the constructor and implements both setters. The getters return whatever
 * those setters stored, or null before then. Every factory reaches DataBindingUtil or
 * ViewDataBinding.bind with the header_inbox layout id and casts the result to this type.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import us.gallelor.android.data.entity.InboxData;
import us.gallelor.android.ui.inbox.InboxVM;

public abstract class HeaderInboxBinding extends ViewDataBinding {
  /**
   * Each view handle is assigned once in the constructor and stays fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final Button buttonComments;

  @NonNull
  public final CircleImageView circleAvatar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton dropDown;

  @NonNull
  public final TextView sorting;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView username;

  /**
   * Both variables start null and are assigned only by the abstract setters that a subclass
   * implements.
   */
  @Bindable
  protected InboxVM mInboxVm;

  @Bindable
  protected InboxData mData;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields the
   * subclass watches. The views are stored in the order passed.
   */
  protected HeaderInboxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout bottom, Button buttonComments,
      CircleImageView circleAvatar, ConstraintLayout constraintLayout, ImageButton dropDown,
      TextView sorting, TextView text, TextView timestamp, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bottom = bottom;
    this.buttonComments = buttonComments;
    this.circleAvatar = circleAvatar;
    this.constraintLayout = constraintLayout;
    this.dropDown = dropDown;
    this.sorting = sorting;
    this.text = text;
    this.timestamp = timestamp;
    this.username = username;
  }

  public abstract void setInboxVm(@Nullable InboxVM inboxVm);

  @Nullable
  public InboxVM getInboxVm() {
    return mInboxVm;
  }

  public abstract void setData(@Nullable InboxData data);

  @Nullable
  public InboxData getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil's default component and otherwise behaves like the four-argument form.
   */
  @NonNull
  public static HeaderInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (HeaderInboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, us.gallelor.android.R.layout.header_inbox, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root view.
    return (HeaderInboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, us.gallelor.android.R.layout.header_inbox, null, false, bindingComponent);
  }

  public static HeaderInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing header_inbox view hierarchy rather than inflating, through the protected
   * base bind with this layout id.
   */
  public static HeaderInboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (HeaderInboxBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.header_inbox);
  }
}
