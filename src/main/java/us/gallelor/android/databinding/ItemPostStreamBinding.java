/*
 * Holds typed references to the views of the item_post_stream layout and four bindable variables
 * for a stream post in the feed: a post view model, a StreamPostData entity, a presenter and a
 * click handler. Unlike the link item, the data variable is the entity itself rather than a view
 * model. Instances come from the static inflate overloads or from bind on an existing view, and
 * each passes the item_post_stream layout id to the Data Binding library. Setters are abstract and
 * left to a subclass, while getters return the protected fields directly.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstract with a protected constructor, so every instance is a subclass; its view fields are
 * final and assigned once in the constructor.
 */
public abstract class ItemPostStreamBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.support.constraint.Guideline bottomGuideline;
    @Bindable
    protected us.gallelor.android.data.entity.StreamPostData mData;
    @Bindable
    protected us.gallelor.android.ui.feed.adapters.StreamItemPresenter mPresenter;
    @NonNull
    public final android.widget.Button buttonComments;
    @Bindable
    protected us.gallelor.android.ui.feed.adapters.FeedPostVM mVm;
    @NonNull
    public final android.widget.ImageButton buttonDown;
    @NonNull
    public final android.widget.ImageButton buttonShare;
    @NonNull
    public final android.widget.ImageButton buttonUp;
    @Bindable
    protected us.gallelor.android.ui.feed.adapters.FeedClickHandler mHandler;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView circleAvatar;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView domainLogo;
    @NonNull
    public final android.widget.TextView domainPrefix;
    @NonNull
    public final android.widget.ImageView pin;
    @NonNull
    public final android.widget.TextView timestamp;
    @NonNull
    public final android.widget.TextView timestampDomain;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.constraint.Guideline topGuideline;
    @NonNull
    public final android.widget.TextView translation;
    @NonNull
    public final android.widget.TextView username;
    @NonNull
    public final android.widget.TextView usernameDomain;
    @Nullable
    public us.gallelor.android.ui.feed.adapters.FeedPostVM getVm() {
        return mVm;
    }
    public abstract void setVm(@Nullable us.gallelor.android.ui.feed.adapters.FeedPostVM vm);
    @Nullable
    public us.gallelor.android.data.entity.StreamPostData getData() {
        return mData;
    }
    /**
     * Takes the entity directly; how it is shown is up to the subclass, and null is allowed.
     */
    public abstract void setData(@Nullable us.gallelor.android.data.entity.StreamPostData data);
    @Nullable
    public us.gallelor.android.ui.feed.adapters.StreamItemPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setPresenter(@Nullable us.gallelor.android.ui.feed.adapters.StreamItemPresenter presenter);
    @Nullable
    public us.gallelor.android.ui.feed.adapters.FeedClickHandler getHandler() {
        return mHandler;
    }
    public abstract void setHandler(@Nullable us.gallelor.android.ui.feed.adapters.FeedClickHandler handler);
    @NonNull
    public static us.gallelor.android.databinding.ItemPostStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static us.gallelor.android.databinding.ItemPostStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<us.gallelor.android.databinding.ItemPostStreamBinding>inflate(inflater, us.gallelor.android.R.layout.item_post_stream, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static us.gallelor.android.databinding.ItemPostStreamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static us.gallelor.android.databinding.ItemPostStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<us.gallelor.android.databinding.ItemPostStreamBinding>inflate(inflater, us.gallelor.android.R.layout.item_post_stream, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view rather than creating a new one.
     */
    public static us.gallelor.android.databinding.ItemPostStreamBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static us.gallelor.android.databinding.ItemPostStreamBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from item_post_stream, since that layout id is what the
        // library is told to bind.
        return (us.gallelor.android.databinding.ItemPostStreamBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.item_post_stream);
    }
    /**
     * Several parameters share a type, such as the eight TextViews and the four ImageButtons, so a
     * wrong order still compiles but swaps views. localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected ItemPostStreamBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, android.widget.ImageView avatar, android.support.constraint.Guideline bottomGuideline, android.widget.Button buttonComments, android.widget.ImageButton buttonDown, android.widget.ImageButton buttonShare, android.widget.ImageButton buttonUp, de.hdodenhof.circleimageview.CircleImageView circleAvatar, android.support.constraint.ConstraintLayout constraintLayout, android.view.View divider, android.widget.ImageView domainLogo, android.widget.TextView domainPrefix, android.widget.ImageView pin, android.widget.TextView timestamp, android.widget.TextView timestampDomain, android.widget.TextView title, android.support.constraint.Guideline topGuideline, android.widget.TextView translation, android.widget.TextView username, android.widget.TextView usernameDomain) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
        this.bottomGuideline = bottomGuideline;
        this.buttonComments = buttonComments;
        this.buttonDown = buttonDown;
        this.buttonShare = buttonShare;
        this.buttonUp = buttonUp;
        this.circleAvatar = circleAvatar;
        this.constraintLayout = constraintLayout;
        this.divider = divider;
        this.domainLogo = domainLogo;
        this.domainPrefix = domainPrefix;
        this.pin = pin;
        this.timestamp = timestamp;
        this.timestampDomain = timestampDomain;
        this.title = title;
        this.topGuideline = topGuideline;
        this.translation = translation;
        this.username = username;
        this.usernameDomain = usernameDomain;
    }
}
