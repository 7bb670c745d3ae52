/*
 * Declares the views and variables of the item_comment layout as a binding base class, and offers
 * static factories that inflate the layout or attach to an existing view. Subclasses supply the
 * two variable setters. The getters return the protected fields those setters are expected to
 * fill.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class ItemCommentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageButton buttonReply;
  @NonNull
  public final ImageButton buttonShare;
  @NonNull
  public final ImageButton buttonVoteDown;
  @NonNull
  public final ImageButton buttonVoteUp;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final TextView hidden;
  @NonNull
  public final TextView rating;
  @NonNull
  public final TextView text;
  @NonNull
  public final TextView timestamp;
  @NonNull
  public final ImageButton toggle;
  @NonNull
  public final TextView username;
  @Bindable
  protected us.gallelor.android.ui.post.CommentClickHandler mHandler;

  @Bindable
  protected us.gallelor.android.ui.post.CommentVM mVm;

  /**
   * Stores the eleven view references passed in by a concrete subclass. localFieldCount tells the
   * superclass how many observable fields that subclass will register.
   */
  protected ItemCommentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageButton buttonReply, ImageButton buttonShare,
      ImageButton buttonVoteDown, ImageButton buttonVoteUp, ConstraintLayout constraintLayout,
      TextView hidden, TextView rating, TextView text, TextView timestamp, ImageButton toggle,
      TextView username) {
    super(bindingComponent, root, localFieldCount);
    this.buttonReply = buttonReply;
    this.buttonShare = buttonShare;
    this.buttonVoteDown = buttonVoteDown;
    this.buttonVoteUp = buttonVoteUp;
    this.constraintLayout = constraintLayout;
    this.hidden = hidden;
    this.rating = rating;
    this.text = text;
    this.timestamp = timestamp;
    this.toggle = toggle;
    this.username = username;
  }
  /**
   * Implemented by the concrete binding, which must also assign mHandler for getHandler to return
   * it.
   */
  public abstract void setHandler(@Nullable us.gallelor.android.ui.post.CommentClickHandler Handler);

  @Nullable
  public us.gallelor.android.ui.post.CommentClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Implemented by the concrete binding, which must also assign mVm for getVm to return it.
   */
  public abstract void setVm(@Nullable us.gallelor.android.ui.post.CommentVM Vm);

  @Nullable
  public us.gallelor.android.ui.post.CommentVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates R.layout.item_comment; with attachToRoot false the root only supplies layout
    // parameters.
    return android.databinding.DataBindingUtil.<ItemCommentBinding>inflate(inflater, us.gallelor.android.R.layout.item_comment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's layout parameters come from wherever it is added
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemCommentBinding>inflate(inflater, us.gallelor.android.R.layout.item_comment, null, false, bindingComponent);
  }
  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from item_comment; binding a view from another layout
    // fails at the cast.
    return (ItemCommentBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.item_comment);
  }
}
