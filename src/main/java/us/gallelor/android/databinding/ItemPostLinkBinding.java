/*
 * Holds typed references to the views of the item_post_link layout and four bindable variables for
 * a link post in the feed: a post view model, a link data view model, a presenter and a click
 * handler. Callers get an instance from one of the static inflate methods, or from bind on a view
 * already inflated from that layout. Each path hands the item_post_link layout id to the Data
 * Binding library, using the library's default component whenever the caller gives none. The four
 * setters are abstract, so a concrete subclass decides how a new value reaches the views, while
 * the getters here only return the stored fields.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstract with a protected constructor, so every instance is a subclass; the public final view
 * fields are set once in the constructor and never reassigned.
 */
public abstract class ItemPostLinkBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.support.constraint.Guideline bottomGuideline;
    @NonNull
    public final android.widget.ImageButton btnPlay;
    @NonNull
    public final android.widget.ImageButton btnYoutube;
    @NonNull
    public final android.widget.Button buttonComments;
    @NonNull
    public final android.widget.ImageButton buttonDown;
    @NonNull
    public final android.widget.ImageButton buttonShare;
    @NonNull
    public final android.widget.ImageButton buttonUp;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView circleAvatar;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout dividerContainer;
    @NonNull
    public final android.widget.ImageView domainLogo;
    @NonNull
    public final android.widget.TextView domainPrefix;
    @NonNull
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView exoView;
    @NonNull
    public final android.widget.FrameLayout imageContainer;
    @NonNull
    public final android.widget.TextView link;
    @NonNull
    public final android.widget.FrameLayout linkContainer;
    @NonNull
    public final android.widget.ImageView mainImage;
    @NonNull
    public final android.widget.ImageView pin;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView snippet;
    @NonNull
    public final android.widget.FrameLayout snippetContainer;
    @Bindable
    protected us.gallelor.android.ui.feed.adapters.LinkPostDataVM mDataVm;
    @Bindable
    protected us.gallelor.android.ui.feed.adapters.LinkItemPresenter mPresenter;
    @NonNull
    public final android.widget.TextView timestamp;
    @NonNull
    public final android.widget.TextView timestampDomain;
    @Bindable
    protected us.gallelor.android.ui.feed.adapters.FeedPostVM mVm;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.constraint.Guideline topGuideline;
    @NonNull
    public final android.widget.TextView username;
    @Bindable
    protected us.gallelor.android.ui.feed.adapters.FeedClickHandler mHandler;
    @NonNull
    public final android.widget.TextView usernameDomain;
    @NonNull
    public final android.widget.TextView videoError;
    @Nullable
    public us.gallelor.android.ui.feed.adapters.FeedPostVM getVm() {
        return mVm;
    }
    /**
     * The subclass decides how a new post view model is applied to the views; null is an allowed
     * argument.
     */
    public abstract void setVm(@Nullable us.gallelor.android.ui.feed.adapters.FeedPostVM vm);
    @Nullable
    public us.gallelor.android.ui.feed.adapters.LinkPostDataVM getDataVm() {
        return mDataVm;
    }
    public abstract void setDataVm(@Nullable us.gallelor.android.ui.feed.adapters.LinkPostDataVM dataVm);
    @Nullable
    public us.gallelor.android.ui.feed.adapters.LinkItemPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setPresenter(@Nullable us.gallelor.android.ui.feed.adapters.LinkItemPresenter presenter);
    @Nullable
    public us.gallelor.android.ui.feed.adapters.FeedClickHandler getHandler() {
        return mHandler;
    }
    public abstract void setHandler(@Nullable us.gallelor.android.ui.feed.adapters.FeedClickHandler handler);
    @NonNull
    public static us.gallelor.android.databinding.ItemPostLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static us.gallelor.android.databinding.ItemPostLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<us.gallelor.android.databinding.ItemPostLinkBinding>inflate(inflater, us.gallelor.android.R.layout.item_post_link, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static us.gallelor.android.databinding.ItemPostLinkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static us.gallelor.android.databinding.ItemPostLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<us.gallelor.android.databinding.ItemPostLinkBinding>inflate(inflater, us.gallelor.android.R.layout.item_post_link, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view instead of inflating a new one, again with the global default
     * component.
     */
    public static us.gallelor.android.databinding.ItemPostLinkBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static us.gallelor.android.databinding.ItemPostLinkBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for the view; the cast assumes
        // that view was inflated from item_post_link.
        return (us.gallelor.android.databinding.ItemPostLinkBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.item_post_link);
    }
    /**
     * Many parameters share a type, such as the eleven TextViews and the four FrameLayouts, so a
     * subclass that passes two of them in the wrong order still compiles but wires the wrong
     * views. localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ItemPostLinkBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, android.widget.ImageView avatar, android.support.constraint.Guideline bottomGuideline, android.widget.ImageButton btnPlay, android.widget.ImageButton btnYoutube, android.widget.Button buttonComments, android.widget.ImageButton buttonDown, android.widget.ImageButton buttonShare, android.widget.ImageButton buttonUp, de.hdodenhof.circleimageview.CircleImageView circleAvatar, android.support.constraint.ConstraintLayout constraintLayout, android.view.View divider, android.widget.FrameLayout dividerContainer, android.widget.ImageView domainLogo, android.widget.TextView domainPrefix, com.google.android.exoplayer2.ui.SimpleExoPlayerView exoView, android.widget.FrameLayout imageContainer, android.widget.TextView link, android.widget.FrameLayout linkContainer, android.widget.ImageView mainImage, android.widget.ImageView pin, android.widget.ProgressBar progress, android.widget.TextView snippet, android.widget.FrameLayout snippetContainer, android.widget.TextView timestamp, android.widget.TextView timestampDomain, android.widget.TextView title, android.support.constraint.Guideline topGuideline, android.widget.TextView username, android.widget.TextView usernameDomain, android.widget.TextView videoError) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
        this.bottomGuideline = bottomGuideline;
        this.btnPlay = btnPlay;
        this.btnYoutube = btnYoutube;
        this.buttonComments = buttonComments;
        this.buttonDown = buttonDown;
        this.buttonShare = buttonShare;
        this.buttonUp = buttonUp;
        this.circleAvatar = circleAvatar;
        this.constraintLayout = constraintLayout;
        this.divider = divider;
        this.dividerContainer = dividerContainer;
        this.domainLogo = domainLogo;
        this.domainPrefix = domainPrefix;
        this.exoView = exoView;
        this.imageContainer = imageContainer;
        this.link = link;
        this.linkContainer = linkContainer;
        this.mainImage = mainImage;
        this.pin = pin;
        this.progress = progress;
        this.snippet = snippet;
        this.snippetContainer = snippetContainer;
        this.timestamp = timestamp;
        this.timestampDomain = timestampDomain;
        this.title = title;
        this.topGuideline = topGuideline;
        this.username = username;
        this.usernameDomain = usernameDomain;
        this.videoError = videoError;
    }
}
