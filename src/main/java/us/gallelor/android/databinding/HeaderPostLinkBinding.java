/*
 * Declares the base binding type for the link post header. It keeps a final reference to each view
 * of the header_post_link layout, holds a PostVM and a LinkPostDataVM as bindable fields, and
 * offers static inflate and bind factories. The setters are abstract, so a concrete subclass
 * decides how new values reach the views; the getters only return what was last stored.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import us.gallelor.android.ui.feed.adapters.LinkPostDataVM;
import us.gallelor.android.ui.post.PostVM;

public abstract class HeaderPostLinkBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView body;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final ImageButton btnYoutube;

    @NonNull
    public final Button buttonComments;

    @NonNull
    public final CircleImageView circleAvatar;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView domainName;

    @NonNull
    public final ImageButton dropDown;

    @NonNull
    public final SimpleExoPlayerView exoView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView link;

    @NonNull
    public final FrameLayout linkContainer;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView sorting;

    @NonNull
    public final FrameLayout tagsLayout;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView username;

    @NonNull
    public final TextView videoError;

    /**
     * Link view model returned by getLinkPostVm; only the abstract setter's implementation assigns
     * it.
     */
    @Bindable
    protected PostVM mLinkPostVm;

    /**
     * Link data view model returned by getDataVm; assigned through the abstract setDataVm.
     */
    @Bindable
    protected LinkPostDataVM mDataVm;

    /**
     * Receives views the subclass has already looked up; _localFieldCount is the number of
     * observable slots passed on to ViewDataBinding.
     */
    protected HeaderPostLinkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, TextView body, ConstraintLayout bottom, ImageButton btnPlay,
        ImageButton btnYoutube, Button buttonComments, CircleImageView circleAvatar,
        ConstraintLayout constraintLayout, TextView domainName, ImageButton dropDown,
        SimpleExoPlayerView exoView, FrameLayout imageContainer, TextView link,
        FrameLayout linkContainer, ImageView mainImage, ProgressBar progress, TextView sorting,
        FrameLayout tagsLayout, TextView timestamp, TextView title, TextView username,
        TextView videoError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.body = body;
        this.bottom = bottom;
        this.btnPlay = btnPlay;
        this.btnYoutube = btnYoutube;
        this.buttonComments = buttonComments;
        this.circleAvatar = circleAvatar;
        this.constraintLayout = constraintLayout;
        this.domainName = domainName;
        this.dropDown = dropDown;
        this.exoView = exoView;
        this.imageContainer = imageContainer;
        this.link = link;
        this.linkContainer = linkContainer;
        this.mainImage = mainImage;
        this.progress = progress;
        this.sorting = sorting;
        this.tagsLayout = tagsLayout;
        this.timestamp = timestamp;
        this.title = title;
        this.username = username;
        this.videoError = videoError;
    }

    /**
     * The subclass decides whether a new view model is observed and when the views refresh.
     */
    public abstract void setLinkPostVm(@Nullable PostVM linkPostVm);
    @Nullable
    public PostVM getLinkPostVm() {
        return mLinkPostVm;
    }

    public abstract void setDataVm(@Nullable LinkPostDataVM dataVm);
    @Nullable
    public LinkPostDataVM getDataVm() {
        return mDataVm;
    }

    @NonNull
    public static HeaderPostLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPostLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates header_post_link and casts the result; attachToRoot decides whether the new
        // view is added to root or root only supplies layout parameters.
        return (HeaderPostLinkBinding)DataBindingUtil.<HeaderPostLinkBinding>inflate(inflater, us.gallelor.android.R.layout.header_post_link, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderPostLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPostLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and no attach, so the inflated root gets no layout parameters from a
        // container.
        return (HeaderPostLinkBinding)DataBindingUtil.<HeaderPostLinkBinding>inflate(inflater, us.gallelor.android.R.layout.header_post_link, null, false, bindingComponent);
    }
    public static HeaderPostLinkBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderPostLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from header_post_link.
        return (HeaderPostLinkBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.header_post_link);
    }
}
