/*
 * Declares the typed binding for the activity_new_inbox layout, whose views mirror the new-comment
 * screen: editor, formatting and attach buttons, toolbar, context menu, progress bar and error
 * text. The view fields are final and set once by the constructor; the inbox view model and click
 * handler are protected fields filled only by the abstract setters, so both getters may return
 * null. Static factories inflate or bind that layout through DataBindingUtil, defaulting the
 * binding component when none is given.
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
import us.gallelor.android.ui.new_inbox.NewInboxClickHandler;
import us.gallelor.android.ui.new_inbox.NewInboxVM;

/**
 * A concrete subclass must implement both setters, flagging the binding for rebind as well as
 * storing the value.
 */
public abstract class ActivityNewInboxBinding extends ViewDataBinding {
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
   * Null until setNewInbox runs; getNewInbox returns the field as it stands.
   */
  @Bindable
  protected NewInboxVM mNewInbox;

  /**
   * Follows the same lifecycle as mNewInbox, but is typed to NewInboxClickHandler.
   */
  @Bindable
  protected NewInboxClickHandler mHandler;

  /**
   * The views arrive already located; _localFieldCount is passed straight through to
   * ViewDataBinding.
   */
  protected ActivityNewInboxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonAttach, ImageButton buttonBold, ImageButton buttonIrony,
      ImageButton buttonItalic, ImageButton buttonTextLink, ImageButton buttonUnder,
      ImageButton buttonUnderline, ImageButton buttonUpper, EditText content,
      LinearLayout contextMenu, TextView error, ProgressBar progress, Toolbar toolbar) {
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

  public abstract void setNewInbox(@Nullable NewInboxVM newInbox);

  @Nullable
  public NewInboxVM getNewInbox() {
    return mNewInbox;
  }

  public abstract void setHandler(@Nullable NewInboxClickHandler handler);

  @Nullable
  public NewInboxClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityNewInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the returned root view is not yet a child of root.
    return (ActivityNewInboxBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_inbox, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, so parent layout parameters are not applied.
   */
  @NonNull
  public static ActivityNewInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewInboxBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_inbox, null, false, bindingComponent);
  }

  public static ActivityNewInboxBinding bind(@NonNull View view) {
    // Binds an existing view tree of activity_new_inbox using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewInboxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewInboxBinding)bind(bindingComponent, view, R.layout.activity_new_inbox);
  }
}
