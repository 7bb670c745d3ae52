/*
 * Holds the entry points and view fields for the item_inbox layout. The inflate and bind overloads
 * resolve to R.layout.item_inbox and use the default component when none is passed. The
 * constructor stores the nine views that a subclass takes from its mapped bindings. Three bindable
 * values are kept here, InboxData, Inbox and Router; each is read through a plain getter and
 * written only through an abstract setter, which decides whether a change triggers a rebind.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.entity.InboxData;
import us.gallelor.android.ui.main_activity.Router;

public abstract class ItemInboxBinding extends ViewDataBinding {
  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no root and attachToRoot false, the row is returned unattached, and the caller must add
    // it to a parent.
    return (ItemInboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_inbox, null, false, bindingComponent);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemInboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_inbox, root, attachToRoot, bindingComponent);
  }

  public static ItemInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInboxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_inbox.
    return (ItemInboxBinding)bind(bindingComponent, view, R.layout.item_inbox);
  }

  @Bindable
  protected InboxData mData;
  @Bindable
  protected Inbox mInbox;
  @Bindable
  protected Router mRouter;

  /**
   * The views arrive already located and cast by the subclass. They are kept as final public
   * fields, so callers reach any of the nine views without a lookup.
   */
  protected ItemInboxBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView avatar, Guideline bottomGuideline, Button buttonComments,
      CircleImageView circleAvatar, ConstraintLayout constraintLayout, TextView text,
      TextView timestamp, Guideline topGuideline, TextView username) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.bottomGuideline = bottomGuideline;
    this.buttonComments = buttonComments;
    this.circleAvatar = circleAvatar;
    this.constraintLayout = constraintLayout;
    this.text = text;
    this.timestamp = timestamp;
    this.topGuideline = topGuideline;
    this.username = username;
  }

  /**
   * A subclass decides whether storing data schedules a rebind; the getter returns only what was
   * last stored.
   */
  public abstract void setData(@Nullable InboxData data);

  public abstract void setInbox(@Nullable Inbox inbox);

  public abstract void setRouter(@Nullable Router router);

  @NonNull
  public final ImageView avatar;
  /**
   * topGuideline and bottomGuideline are exposed like the other views, though no bound value ever
   * changes them.
   */
  @NonNull
  public final Guideline bottomGuideline;
  @NonNull
  public final Button buttonComments;
  @NonNull
  public final CircleImageView circleAvatar;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView text;
  @NonNull
  public final TextView timestamp;
  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final TextView username;

  @Nullable
  public InboxData getData() {
    // Returns null until setData has been called.
    return mData;
  }

  @Nullable
  public Inbox getInbox() {
    return mInbox;
  }

  @Nullable
  public Router getRouter() {
    return mRouter;
  }
}
