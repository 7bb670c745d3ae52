/*
 * Declares the binding type for the header_post_stream layout: one public final field per bound or
 * id-bearing view, plus two bindable variables, a PostVM and a StreamPostData. The view fields are
 * set once in the constructor. The two setters are abstract, so a concrete subclass decides how
 * setting a variable updates the views. The static inflate and bind methods create or attach an
 * instance through DataBindingUtil; the overloads without a component use the default
 * DataBindingComponent.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import us.gallelor.android.data.entity.StreamPostData;
import us.gallelor.android.ui.post.PostVM;

public abstract class HeaderPostStreamBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final Button buttonComments;

    @NonNull
    public final CircleImageView circleAvatar;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView contributors;

    @NonNull
    public final TextView domainName;

    @NonNull
    public final ImageButton dropDown;

    @NonNull
    public final LinearLayout events;

    @NonNull
    public final TextView notifications;

    @NonNull
    public final TextView sorting;

    @NonNull
    public final FrameLayout tagsLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView translation;

    @NonNull
    public final TextView username;

    /**
     * The fields are protected so the concrete subclass can assign them in its setters; the
     * getters only return whatever was last stored.
     */
    @Bindable
    protected PostVM mStreamPostVm;
    @Bindable
    protected StreamPostData mData;

    /**
     * The view arguments must arrive in this parameter order. _localFieldCount tells the base
     * class how many observable fields the subclass will register.
     */
    protected HeaderPostStreamBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView avatar, ConstraintLayout bottom, Button buttonComments,
        CircleImageView circleAvatar, ConstraintLayout constraintLayout,
        TextView contributors, TextView domainName, ImageButton dropDown,
        LinearLayout events, TextView notifications, TextView sorting,
        FrameLayout tagsLayout, TextView text, TextView timestamp, TextView title,
        TextView translation, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bottom = bottom;
        this.buttonComments = buttonComments;
        this.circleAvatar = circleAvatar;
        this.constraintLayout = constraintLayout;
        this.contributors = contributors;
        this.domainName = domainName;
        this.dropDown = dropDown;
        this.events = events;
        this.notifications = notifications;
        this.sorting = sorting;
        this.tagsLayout = tagsLayout;
        this.text = text;
        this.timestamp = timestamp;
        this.title = title;
        this.translation = translation;
        this.username = username;
    }

    /**
     * Abstract, so storing the model and scheduling a rebind happen in the subclass.
     */
    public abstract void setStreamPostVm(@Nullable PostVM streamPostVm);
    @Nullable
    public PostVM getStreamPostVm() {
        return mStreamPostVm;
    }

    public abstract void setData(@Nullable StreamPostData data);
    @Nullable
    public StreamPostData getData() {
        return mData;
    }

    /**
     * Forwards to the four-argument overload using the default binding component.
     */
    @NonNull
    public static HeaderPostStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPostStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root as well as returned.
        return android.databinding.DataBindingUtil.<HeaderPostStreamBinding>inflate(inflater, us.gallelor.android.R.layout.header_post_stream, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderPostStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the view is returned unattached and gets no layout params
     * from a parent.
     */
    @NonNull
    public static HeaderPostStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HeaderPostStreamBinding>inflate(inflater, us.gallelor.android.R.layout.header_post_stream, null, false, bindingComponent);
    }
    public static HeaderPostStreamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast fails if the view was not inflated from header_post_stream.
     */
    public static HeaderPostStreamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderPostStreamBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.header_post_stream);
    }
}
