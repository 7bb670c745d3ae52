/*
 * Abstract binding type for the notification item layout: it exposes each bound view as a public
 * final field and holds three bindable variables, which are the notification view model, a
 * presenter and a click handler. A subclass constructor hands in the views, and it must implement
 * the three setters so that layout expressions are refreshed. Static factories inflate
 * item_notification or attach to an existing view of it. Each overload without a component passes
 * DataBindingUtil's default component to its sibling.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import us.gallelor.android.R;
import us.gallelor.android.ui.notifications.NotificationItemClickHandler;
import us.gallelor.android.ui.notifications.NotificationItemPresenter;
import us.gallelor.android.ui.notifications.NotificationItemVM;

public abstract class ItemNotificationBinding extends ViewDataBinding {
    /**
     * The view fields are set only in the constructor, so they stay tied to this one inflated
     * layout for the lifetime of the binding.
     */
    @NonNull
    public final ConstraintLayout buttonCell;
    @NonNull
    public final ImageButton buttonDown;
    @NonNull
    public final ImageButton buttonIgnore;
    @NonNull
    public final ImageButton buttonReply;
    @NonNull
    public final ImageButton buttonUp;
    @NonNull
    public final ConstraintLayout commentPreview;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView created;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ConstraintLayout infoCell;
    @NonNull
    public final TextView newComments;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final AppCompatImageView notificationType;
    @NonNull
    public final ImageButton previewButtonDown;
    @NonNull
    public final ImageButton previewButtonReply;
    @NonNull
    public final ImageButton previewButtonUp;
    @NonNull
    public final TextView previewRating;
    @NonNull
    public final TextView rating;
    @NonNull
    public final TextView snippet;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final ImageButton toggle;
    @NonNull
    public final FrameLayout toggleContainer;
    @NonNull
    public final TextView username;
    /**
     * The Bindable variables below are read by the layout's expressions; the getters only return
     * them, and writing happens through the subclass setters.
     */
    @Nullable
    @Bindable
    protected NotificationItemVM mNotification;
    @Nullable
    @Bindable
    protected NotificationItemPresenter mPresenter;
    @Nullable
    @Bindable
    protected NotificationItemClickHandler mHandler;

    /**
     * The views arrive in the alphabetical order of their field names. Several share a type (eight
     * are ImageButtons), so a caller that swaps two arguments still compiles but binds the wrong
     * views.
     */
    protected ItemNotificationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout buttonCell
        , ImageButton buttonDown
        , ImageButton buttonIgnore
        , ImageButton buttonReply
        , ImageButton buttonUp
        , ConstraintLayout commentPreview
        , TextView commentText
        , TextView created
        , View divider
        , View dividerBottom
        , View dividerTop
        , ConstraintLayout infoCell
        , TextView newComments
        , TextView notificationText
        , AppCompatImageView notificationType
        , ImageButton previewButtonDown
        , ImageButton previewButtonReply
        , ImageButton previewButtonUp
        , TextView previewRating
        , TextView rating
        , TextView snippet
        , TextView timestamp
        , ImageButton toggle
        , FrameLayout toggleContainer
        , TextView username
        ) {
        // localFieldCount tells the base class how many observable fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.buttonCell = buttonCell;
        this.buttonDown = buttonDown;
        this.buttonIgnore = buttonIgnore;
        this.buttonReply = buttonReply;
        this.buttonUp = buttonUp;
        this.commentPreview = commentPreview;
        this.commentText = commentText;
        this.created = created;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.infoCell = infoCell;
        this.newComments = newComments;
        this.notificationText = notificationText;
        this.notificationType = notificationType;
        this.previewButtonDown = previewButtonDown;
        this.previewButtonReply = previewButtonReply;
        this.previewButtonUp = previewButtonUp;
        this.previewRating = previewRating;
        this.rating = rating;
        this.snippet = snippet;
        this.timestamp = timestamp;
        this.toggle = toggle;
        this.toggleContainer = toggleContainer;
        this.username = username;
    }
    /**
     * The implementation is expected to store the value, mark it dirty and request a rebind.
     */
    public abstract void setNotification(@Nullable NotificationItemVM Notification);

    @Nullable
    public NotificationItemVM getNotification() {
        return mNotification;
    }
    /**
     * Same contract as setNotification, for the presenter the layout uses.
     */
    public abstract void setPresenter(@Nullable NotificationItemPresenter Presenter);

    @Nullable
    public NotificationItemPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Same contract again, for the click handler that the layout's controls reference.
     */
    public abstract void setHandler(@Nullable NotificationItemClickHandler Handler);

    @Nullable
    public NotificationItemClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot are passed through unchanged, so attaching happens only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemNotificationBinding>inflate(inflater, R.layout.item_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated view gets no layout params from a container and is not
        // attached.
        return DataBindingUtil.<ItemNotificationBinding>inflate(inflater, R.layout.item_notification, null, false, bindingComponent);
    }
    public static ItemNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view coming from an item_notification layout.
        return (ItemNotificationBinding)bind(bindingComponent, view, R.layout.item_notification);
    }

}
