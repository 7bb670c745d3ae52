/*
 * Typed access to the article post item layout: one final field per view in
 * R.layout.item_post_article, plus four bindable variables that are the view model, the article
 * data, its presenter and a click handler. The static inflate and bind factories all end in the
 * data binding library, which builds the concrete subclass for this layout id. That subclass
 * implements the four abstract setters. Callers first obtain an instance through a factory, then
 * call the setters, and the getters read back the protected fields.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.ArticlePostData;
import us.gallelor.android.ui.feed.adapters.ArticleItemPresenter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;
import us.gallelor.android.ui.feed.adapters.FeedPostVM;

/**
 * Subclasses must pass every view through the constructor, because the view fields are final and
 * are set only there.
 */
public abstract class ItemPostArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button buttonComments;

  @NonNull
  public final ImageButton buttonDown;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final ImageButton buttonUp;

  @NonNull
  public final CircleImageView circleAvatar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView domainLogo;

  @NonNull
  public final TextView domainPrefix;

  @NonNull
  public final TextView estimate;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView timestampDomain;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usernameDomain;

  /**
   * Bindable variables start out null and are read through the getters below, so layout
   * expressions must allow them to be null.
   */
  @Bindable
  protected FeedPostVM mVm;

  @Bindable
  protected ArticlePostData mData;

  @Bindable
  protected ArticleItemPresenter mPresenter;

  @Bindable
  protected FeedClickHandler mHandler;

  /**
   * The root view and every view reference are handed in by the subclass; localFieldCount is the
   * number of observable fields it tracks.
   */
  protected ItemPostArticleBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView avatar, Guideline bottomGuideline, Button buttonComments,
      ImageButton buttonDown, ImageButton buttonShare, ImageButton buttonUp,
      CircleImageView circleAvatar, ConstraintLayout constraintLayout, ImageView domainLogo,
      TextView domainPrefix, TextView estimate, FrameLayout imageContainer, ImageView mainImage,
      ImageView pin, TextView timestamp, TextView timestampDomain, TextView title,
      Guideline topGuideline, TextView username, TextView usernameDomain) {
    // The superclass stores the component and root and sizes its tracking of observable fields to
    // localFieldCount.
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.bottomGuideline = bottomGuideline;
    this.buttonComments = buttonComments;
    this.buttonDown = buttonDown;
    this.buttonShare = buttonShare;
    this.buttonUp = buttonUp;
    this.circleAvatar = circleAvatar;
    this.constraintLayout = constraintLayout;
    this.domainLogo = domainLogo;
    this.domainPrefix = domainPrefix;
    this.estimate = estimate;
    this.imageContainer = imageContainer;
    this.mainImage = mainImage;
    this.pin = pin;
    this.timestamp = timestamp;
    this.timestampDomain = timestampDomain;
    this.title = title;
    this.topGuideline = topGuideline;
    this.username = username;
    this.usernameDomain = usernameDomain;
  }

  /**
   * Abstract, so the concrete subclass decides how storing the view model refreshes the views.
   */
  public abstract void setVm(@Nullable FeedPostVM vm);

  @Nullable
  public FeedPostVM getVm() {
    return mVm;
  }

  public abstract void setData(@Nullable ArticlePostData data);

  @Nullable
  public ArticlePostData getData() {
    return mData;
  }

  public abstract void setPresenter(@Nullable ArticleItemPresenter presenter);

  @Nullable
  public ArticleItemPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setHandler(@Nullable FeedClickHandler handler);

  @Nullable
  public FeedClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Same as the four-argument form, using the app-wide default binding component.
   */
  @NonNull
  public static ItemPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates this layout under root, attaching it only when attachToRoot is true, and returns
    // the binding created for it.
    return DataBindingUtil.<ItemPostArticleBinding>inflate(inflater, R.layout.item_post_article, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with no attachment means the caller must add the returned root view to a
    // hierarchy itself.
    return DataBindingUtil.<ItemPostArticleBinding>inflate(inflater, R.layout.item_post_article, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated from this layout rather than inflating a new one.
   */
  public static ItemPostArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPostArticleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result of the lookup by layout id is cast, so the view passed in must come from
    // item_post_article.
    return (ItemPostArticleBinding)bind(bindingComponent, view, R.layout.item_post_article);
  }
}
