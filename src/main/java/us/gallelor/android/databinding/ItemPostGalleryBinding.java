/*
 * Exposes the views of the item_post_gallery layout as typed final fields and holds four bindable
 * values: a FeedPostVM, a GalleryPostData, a GalleryItemPresenter and a FeedClickHandler. The
 * static inflate methods create the layout, and bind attaches to a view already inflated from it;
 * all of them use the same layout id. The setters are abstract, so a subclass decides how an
 * assigned value reaches the views, while the getters read the protected fields directly.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import us.gallelor.android.data.entity.GalleryPostData;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;
import us.gallelor.android.ui.feed.adapters.FeedPostVM;
import us.gallelor.android.ui.feed.adapters.GalleryItemPresenter;

public abstract class ItemPostGalleryBinding extends ViewDataBinding {
    /**
     * Every view field from here to usernameDomain is final and set once in the constructor, so a
     * binding refers to the same view instances for its whole lifetime.
     */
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
    public final TextView counter;
    @NonNull
    public final ImageView domainLogo;
    @NonNull
    public final TextView domainPrefix;
    @NonNull
    public final LinearLayout galleryContent;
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
     * These fields start out null and nothing in this class writes them, so a getter shows a value
     * only if the subclass setter stores it in the matching field.
     */
    @Bindable
    protected FeedPostVM mVm;
    @Bindable
    protected GalleryPostData mData;
    @Bindable
    protected GalleryItemPresenter mPresenter;
    @Bindable
    protected FeedClickHandler mHandler;

    /**
     * Views arrive in alphabetical order of their field names, and callers must keep that order;
     * swapping two views of the same type, such as two of the ImageButtons, compiles but wires the
     * wrong view. _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ItemPostGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar, Guideline bottomGuideline, Button buttonComments, ImageButton buttonDown,
            ImageButton buttonShare, ImageButton buttonUp, CircleImageView circleAvatar,
            ConstraintLayout constraintLayout, TextView counter, ImageView domainLogo, TextView domainPrefix,
            LinearLayout galleryContent, ImageView pin, TextView timestamp, TextView timestampDomain, TextView title,
            Guideline topGuideline, TextView username, TextView usernameDomain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bottomGuideline = bottomGuideline;
        this.buttonComments = buttonComments;
        this.buttonDown = buttonDown;
        this.buttonShare = buttonShare;
        this.buttonUp = buttonUp;
        this.circleAvatar = circleAvatar;
        this.constraintLayout = constraintLayout;
        this.counter = counter;
        this.domainLogo = domainLogo;
        this.domainPrefix = domainPrefix;
        this.galleryContent = galleryContent;
        this.pin = pin;
        this.timestamp = timestamp;
        this.timestampDomain = timestampDomain;
        this.title = title;
        this.topGuideline = topGuideline;
        this.username = username;
        this.usernameDomain = usernameDomain;
    }

    @Nullable
    public FeedPostVM getVm() {
        return mVm;
    }

    /**
     * Abstract, so what passing null or a new value does to the views depends on the subclass
     * implementation.
     */
    public abstract void setVm(@Nullable FeedPostVM vm);

    @Nullable
    public GalleryPostData getData() {
        return mData;
    }

    public abstract void setData(@Nullable GalleryPostData data);

    @Nullable
    public GalleryItemPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable GalleryItemPresenter presenter);

    @Nullable
    public FeedClickHandler getHandler() {
        return mHandler;
    }

    public abstract void setHandler(@Nullable FeedClickHandler handler);

    @NonNull
    public static ItemPostGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this overload behaves like the
        // four-argument one with whatever component is set as the default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // and the new view is not added to it; the cast narrows the generic result.
        return (ItemPostGalleryBinding) DataBindingUtil.<ItemPostGalleryBinding>inflate(inflater, us.gallelor.android.R.layout.item_post_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPostGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout's root layout_ attributes have nothing to resolve against, so
        // the caller must add the view and give it layout parameters.
        return (ItemPostGalleryBinding) DataBindingUtil.<ItemPostGalleryBinding>inflate(inflater, us.gallelor.android.R.layout.item_post_gallery, null, false, bindingComponent);
    }

    public static ItemPostGalleryBinding bind(@NonNull View view) {
        // Uses the default component, matching the single-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPostGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses the same layout id as inflate, so the view passed in should have been inflated from
        // item_post_gallery.
        return (ItemPostGalleryBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.item_post_gallery);
    }
}
