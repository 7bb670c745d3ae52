/*
 * Declares the abstract binding for the new-post layout: final references to 21 views and two
 * bindable variables, a NewPostVM and a NewPostClickHandler, whose setters a subclass must
 * implement. The protected constructor takes views the subclass has already located and stores
 * each one. The static inflate and bind methods go through DataBindingUtil with
 * R.layout.activity_new_post, using the default component when none is given, and cast the result
 * to this type.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import us.gallelor.android.R;
import us.gallelor.android.ui.new_post.NewPostClickHandler;
import us.gallelor.android.ui.new_post.NewPostVM;

public abstract class ActivityNewPostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFile;

  @NonNull
  public final Button btnLink;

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
  public final TextView errorUpload;

  @NonNull
  public final EditText header;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final SearchView searchDomains;

  @NonNull
  public final TextView selectedDomain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the getters below; the subclass setters assign them.
   */
  @Bindable
  protected NewPostVM mNewPost;

  @Bindable
  protected NewPostClickHandler mHandler;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable local fields the
   * subclass tracks.
   */
  protected ActivityNewPostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnFile, Button btnLink, ImageButton buttonBold,
      ImageButton buttonIrony, ImageButton buttonItalic, ImageButton buttonTextLink,
      ImageButton buttonUnder, ImageButton buttonUnderline, ImageButton buttonUpper,
      EditText content, LinearLayout contextMenu, TextView error, TextView errorUpload,
      EditText header, TextView link, ImageView preview, ProgressBar progress,
      ProgressBar progressUpload, SearchView searchDomains, TextView selectedDomain,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFile = btnFile;
    this.btnLink = btnLink;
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
    this.errorUpload = errorUpload;
    this.header = header;
    this.link = link;
    this.preview = preview;
    this.progress = progress;
    this.progressUpload = progressUpload;
    this.searchDomains = searchDomains;
    this.selectedDomain = selectedDomain;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding, which decides how the new model is observed and rebound.
   */
  public abstract void setNewPost(@Nullable NewPostVM newPost);

  @Nullable
  public NewPostVM getNewPost() {
    return mNewPost;
  }

  public abstract void setHandler(@Nullable NewPostClickHandler handler);

  @Nullable
  public NewPostClickHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast fixes the return type to this abstract class even though the instance is a concrete
    // subclass.
    return (ActivityNewPostBinding)DataBindingUtil.<ActivityNewPostBinding>inflate(inflater, R.layout.activity_new_post, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ActivityNewPostBinding)DataBindingUtil.<ActivityNewPostBinding>inflate(inflater, R.layout.activity_new_post, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, instead of inflating a new one.
   */
  public static ActivityNewPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewPostBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the library picks the binding class for activity_new_post.
    return (ActivityNewPostBinding)bind(bindingComponent, view, R.layout.activity_new_post);
  }
}
