/*
 * Declares the typed binding for the activity_new_comment layout: the comment editor, its
 * formatting and attach buttons, toolbar, context menu, progress bar and error text, each held in
 * a public final field that the constructor sets once. The comment view model and click handler
 * sit in protected fields that only the abstract setters fill, so the getters return null until a
 * setter has run. Static inflate and bind methods create the binding for that layout through
 * DataBindingUtil, using the default binding component when the caller passes none.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import us.gallelor.android.R;
import us.gallelor.android.ui.new_comment.NewCommentClickHandler;
import us.gallelor.android.ui.new_comment.NewCommentVM;

/**
 * Left abstract so that a subclass supplies the setters, which must mark the views stale and
 * schedule a rebind as well as storing the value.
 */
public abstract class ActivityNewCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAttach;

  @NonNull
  public final ImageButton buttonBold;

  @NonNull
  public final ImageButton buttonIrony;

  @NonNull
  public final ImageButton buttonItalic;

  @NonNull
  public final ImageButton buttonTextLink;

  @NonNull
  public final ImageButton buttonUnder;

  @NonNull
  public final ImageButton buttonUnderline;

  @NonNull
  public final ImageButton buttonUpper;

  @NonNull
  public final EditText content;

  @NonNull
  public final LinearLayout contextMenu;

  @NonNull
  public final TextView error;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass when it rebinds and when the editor text changes; while it is null, typed
   * text is kept nowhere but the EditText.
   */
  @Bindable
  protected NewCommentVM mNewComment;

  /**
   * Consulted on every click rather than at bind time, so replacing it changes button behaviour at
   * once, and a null handler makes the buttons do nothing.
   */
  @Bindable
  protected NewCommentClickHandler mHandler;

  protected ActivityNewCommentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonAttach, ImageButton buttonBold, ImageButton buttonIrony,
      ImageButton buttonItalic, ImageButton buttonTextLink, ImageButton buttonUnder,
      ImageButton buttonUnderline, ImageButton buttonUpper, EditText content,
      LinearLayout contextMenu, TextView error, ProgressBar progress, Toolbar toolbar) {
    // _localFieldCount sizes the slots the base class keeps for observed objects; the subclass in
    // this package passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAttach = buttonAttach;
    this.buttonBold = buttonBold;
    this.buttonIrony = buttonIrony;
    this.buttonItalic = buttonItalic;
    this.buttonTextLink = buttonTextLink;
    this.buttonUnder = buttonUnder;
    this.buttonUnderline = buttonUnderline;
    this.buttonUpper = buttonUpper;
    this.content = content;
    this.contextMenu = contextMenu;
    this.error = error;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  public abstract void setNewComment(@Nullable NewCommentVM newComment);

  @Nullable
  public NewCommentVM getNewComment() {
    return mNewComment;
  }

  public abstract void setHandler(@Nullable NewCommentClickHandler handler);

  @Nullable
  public NewCommentClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating with no parent leaves the view detached, so the caller must add it to a window or
    // container itself.
    return (ActivityNewCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_comment, null, false, bindingComponent);
  }

  public static ActivityNewCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewCommentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from activity_new_comment instead of inflating
    // a new one.
    return (ActivityNewCommentBinding)bind(bindingComponent, view, R.layout.activity_new_comment);
  }
}
