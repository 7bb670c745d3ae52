/*
 * Binds one notification list row to three variables: a NotificationItemVM, a
 * NotificationItemPresenter and a NotificationItemClickHandler. The setters and observed
 * view-model changes set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and clears them, reads the view model once, and works out visibilities, colors, icons
 * and text before writing them into the views. Bit 0x1 marks the notification, 0x2 the presenter,
 * 0x4 the handler and 0x8 a full invalidation. Clicks pass through nine OnClickListener objects,
 * ids 1 to 9, into _internalCallbackOnClick, which forwards them to the handler together with the
 * current presenter and notification.
 */
package us.gallelor.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;

public class ItemNotificationBindingImpl extends us.gallelor.android.databinding.ItemNotificationBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings is given null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are given fixed slots 22 to 25 in the
        // bindings array, which mapBindings fills by looking up these ids under the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_cell, 22);
        sViewsWithIds.put(R.id.divider_top, 23);
        sViewsWithIds.put(R.id.divider_bottom, 24);
        sViewsWithIds.put(R.id.divider, 25);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns an array of 26 views: slots 0 to 21 hold the
     * tagged views and slots 22 to 25 hold the views listed in sViewsWithIds.
     */
    public ItemNotificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks: only the notification,
        // under local field id 0. Each array slot is cast to the type the base-class constructor
        // expects, in the order it takes them.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Each tag is cleared once mapBindings has found its view, so the tag values used for
        // lookup are not left on the views.
        this.buttonCell.setTag(null);
        this.buttonDown.setTag(null);
        this.buttonIgnore.setTag(null);
        this.buttonReply.setTag(null);
        this.buttonUp.setTag(null);
        this.commentPreview.setTag(null);
        this.commentText.setTag(null);
        this.created.setTag(null);
        // The root LinearLayout sits in slot 0 and is not passed to the base class, so it is kept
        // here in its own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newComments.setTag(null);
        this.notificationText.setTag(null);
        this.notificationType.setTag(null);
        this.previewButtonDown.setTag(null);
        this.previewButtonReply.setTag(null);
        this.previewButtonUp.setTag(null);
        this.previewRating.setTag(null);
        this.rating.setTag(null);
        this.snippet.setTag(null);
        this.timestamp.setTag(null);
        this.toggle.setTag(null);
        this.toggleContainer.setTag(null);
        this.username.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback9 = new us.gallelor.android.generated.callback.OnClickListener(this, 9);
        mCallback1 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback8 = new us.gallelor.android.generated.callback.OnClickListener(this, 8);
        mCallback7 = new us.gallelor.android.generated.callback.OnClickListener(this, 7);
        mCallback6 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        mCallback5 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        mCallback4 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback3 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, so the first executeBindings sees bit 0x8 and attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value replaces any pending bits instead of adding to them. Bit 0x8
                // passes both the 0x9 mask and the 0x8 listener mask, so one pass refreshes every
                // view and every listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. No included bindings exist, so nothing else
            // needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 15, 5 and 2 are recognised. Any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setNotification((us.gallelor.android.ui.notifications.NotificationItemVM) variable);
        }
        else if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.notifications.NotificationItemPresenter) variable);
        }
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.notifications.NotificationItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable us.gallelor.android.ui.notifications.NotificationItemVM Notification) {
        // Moves the observer from the previous view model to the new one under local field id 0,
        // so later changes inside the model arrive in onFieldChange. A null argument leaves
        // nothing observed.
        updateRegistration(0, Notification);
        this.mNotification = Notification;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it under
            // the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable us.gallelor.android.ui.notifications.NotificationItemPresenter Presenter) {
        // No observer is registered and bit 0x2 is not tested by any mask in executeBindings, so a
        // new presenter alone changes no view. Click callbacks read mPresenter when the click
        // happens, so they still pass the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable us.gallelor.android.ui.notifications.NotificationItemClickHandler Handler) {
        // Like the presenter, bit 0x4 triggers no view update. The handler only matters when a
        // click reads mHandler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id returns false, which asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNotification((us.gallelor.android.ui.notifications.NotificationItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotification(us.gallelor.android.ui.notifications.NotificationItemVM Notification, int fieldId) {
        // Only property id 0 marks the notification dirty and returns true, which makes the base
        // class schedule a rebind. A change reported under any other property id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset while holding the lock. A setter that runs during this
        // pass therefore sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable name bindings
        us.gallelor.android.ui.notifications.NotificationItemVM notification = mNotification;
        us.gallelor.android.ui.notifications.NotificationItemPresenter presenter = mPresenter;
        us.gallelor.android.ui.notifications.NotificationItemClickHandler handler = mHandler;
        // other variable name bindings
        us.gallelor.android.data.entity.Comment commentNotificationData = null;
        int notificationToggleIcon = 0;
        boolean notificationHasSnippet = false;
        int buttonCellButtonCellVisibility = 0;
        java.lang.Integer commentRating = null;
        us.gallelor.android.data.entity.NotificationData notificationData = null;
        int notificationUpIcon = 0;
        java.lang.Boolean notificationUnread = null;
        java.lang.String commentRatingToString = null;
        int newCommentsNewCommentsVisibility = 0;
        java.lang.Long notificationUpdated = null;
        int notificationDownIcon = 0;
        us.gallelor.android.data.entity.Notification notification1 = null;
        int newCommentsNewCommentsColor = 0;
        java.lang.String notificationSnippet = null;
        boolean notificationNewCommentsVisible = false;
        int commentPreviewCommentPreviewVisibility = 0;
        boolean notificationIsUnread = false;
        int notificationTextTextColor = 0;
        int commentTextTextColor = 0;
        int snippetTextColor = 0;
        int snippetSnippetVisibility = 0;
        int notificationNewCommentCount = 0;
        int toggleToggleVisibility = 0;
        boolean notificationExpanded1 = false;
        boolean notificationHasIgnoreMenu = false;
        boolean notificationHasComment = false;
        int buttonIgnoreVisibility = 0;
        java.lang.String newCommentsText = null;
        boolean previewable = false;
        boolean snippetCollapsed = false;

        // Mask 0x9 means the notification changed (0x1) or everything was invalidated (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null notification every read below is skipped and the defaults stay.
                // Example: expanded stays false, so the comment preview becomes GONE, and the
                // comment count stays 0 for the plural lookup.
                if (notification != null) {
                    // read notification.toggleIcon
                    notificationToggleIcon = notification.getToggleIcon();
                    // read notification.expanded
                    notificationExpanded1 = notification.getExpanded();
                    // read notification.hasIgnoreMenu
                    notificationHasIgnoreMenu = notification.hasIgnoreMenu();
                    // read notification.notification
                    notification1 = notification.getNotification();
                    // read notification.hasComment
                    notificationHasComment = notification.hasComment();
                    // read notification.hasSnippet
                    notificationHasSnippet = notification.hasSnippet();
                    // read notification.commentCount
                    notificationNewCommentCount = notification.getCommentCount();
                    // read notification.newCommentsVisible
                    notificationNewCommentsVisible = notification.newCommentsVisible();
                    // read notification.upIcon
                    notificationUpIcon = notification.getUpIcon();
                    // read notification.snippet
                    notificationSnippet = notification.getSnippet();
                    // read notification.downIcon
                    notificationDownIcon = notification.getDownIcon();
                }
            // These branch bits are set only on the local copy and are never written back to
            // mDirtyFlags. Within this method, only 0x8000000 (set when hasSnippet is true) is
            // tested again later, to gate the snippetCollapsed read.
            if((dirtyFlags & 0x9L) != 0) {
                if(notificationExpanded1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(notificationHasIgnoreMenu) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(notificationHasComment) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(notificationHasSnippet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(notificationNewCommentsVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read notification.expanded ? View.VISIBLE : View.GONE
            commentPreviewCommentPreviewVisibility = ((notificationExpanded1) ? (View.VISIBLE) : (View.GONE));
            // read notification.hasIgnoreMenu ? View.VISIBLE : View.GONE
            buttonIgnoreVisibility = ((notificationHasIgnoreMenu) ? (View.VISIBLE) : (View.GONE));
            // read notification.hasSnippet ? View.VISIBLE : View.GONE
            buttonCellButtonCellVisibility = ((notificationHasSnippet) ? (View.VISIBLE) : (View.GONE));
            // getQuantityString picks the plural form by the count and also passes the count as
            // the format argument. Example: a count of 3 selects the form the resource defines for
            // 3 and substitutes 3 into it.
            newComments.getResources().getQuantityString(R.plurals.new_comments, notificationNewCommentCount, Integer.valueOf(notificationNewCommentCount));
            // read the new comments plural text
            newCommentsText = newComments.getResources().getQuantityString(R.plurals.new_comments, notificationNewCommentCount, Integer.valueOf(notificationNewCommentCount));
            // read notification.newCommentsVisible ? View.VISIBLE : View.GONE
            newCommentsNewCommentsVisibility = ((notificationNewCommentsVisible) ? (View.VISIBLE) : (View.GONE));
                // The inner Notification may be null even when the view model is not. In that case
                // updated, unread and data stay null.
                if (notification1 != null) {
                    // read notification.updated
                    notificationUpdated = notification1.getUpdated();
                    // read notification.unread
                    notificationUnread = notification1.isUnread();
                    // read notification.data
                    notificationData = notification1.getData();
                }
            // read safeUnbox(notification.unread)
            notificationIsUnread = android.databinding.ViewDataBinding.safeUnbox(notificationUnread);
            // After safeUnbox, a null unread value is treated as false, so a missing flag renders
            // the read colors.
            if((dirtyFlags & 0x9L) != 0) {
                if(notificationIsUnread) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
                // Each step of notification.data.comment.rating is null-checked. A null at any
                // level leaves commentRatingToString null, so the rating text is set to null.
                if (notificationData != null) {
                    // read notification.data.comment
                    commentNotificationData = notificationData.getComment();
                }
            // read notification.unread ? R.color.textComment : R.color.icon_color
            newCommentsNewCommentsColor = ((notificationIsUnread) ? (getColorFromResource(this.newComments, R.color.textComment)) : (getColorFromResource(this.newComments, R.color.icon_color)));
            // The same unread rule colors four views: textComment when unread, icon_color
            // otherwise. Each color is resolved through the view it is applied to.
            snippetTextColor = ((notificationIsUnread) ? (getColorFromResource(this.snippet, R.color.textComment)) : (getColorFromResource(this.snippet, R.color.icon_color)));
            commentTextTextColor = ((notificationIsUnread) ? (getColorFromResource(this.commentText, R.color.textComment)) : (getColorFromResource(this.commentText, R.color.icon_color)));
            notificationTextTextColor = ((notificationIsUnread) ? (getColorFromResource(this.notificationText, R.color.textComment)) : (getColorFromResource(this.notificationText, R.color.icon_color)));
                if (commentNotificationData != null) {
                    // read notification.data.comment.rating
                    commentRating = commentNotificationData.getRating();
                }
                // toString runs only on a non-null Integer. Example: a rating of 12 becomes the
                // text "12".
                if (commentRating != null) {
                    // read notification.data.comment.rating.toString()
                    commentRatingToString = commentRating.toString();
                }
        }
        // The toggle appears when there is either a comment or a snippet. Example: hasComment
        // false and hasSnippet true makes previewable true, so the toggle is VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read notification.hasComment || notification.hasSnippet
                previewable = ((notificationHasComment) || (notificationHasSnippet));
            if((dirtyFlags & 0x9L) != 0) {
                if(previewable) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read (notification.hasComment || notification.hasSnippet) ? View.VISIBLE : View.GONE
                toggleToggleVisibility = ((previewable) ? (View.VISIBLE) : (View.GONE));
        }
        // This block runs only when the hasSnippet branch set 0x8000000 in this pass. It reads
        // expanded directly from the field, so it needs its own null check on notification.
        if ((dirtyFlags & 0x8000000L) != 0) {
                // read notification == null || !notification.expanded
                snippetCollapsed = ((notification == null) || (!notification.getExpanded()));
        }
        // snippetCollapsed already holds the expanded test from the block above, so the result is
        // hasSnippet and not expanded. Example: with a snippet, collapsed shows the snippet and
        // hides the comment preview, while expanded does the reverse. Without a snippet, the block
        // above is skipped and the snippet stays GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read notification.hasSnippet && !notification.expanded
                snippetCollapsed = ((notificationHasSnippet) && (snippetCollapsed));
            if((dirtyFlags & 0x9L) != 0) {
                if(snippetCollapsed) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read (notification.hasSnippet && !notification.expanded) ? View.VISIBLE : View.GONE
                snippetSnippetVisibility = ((snippetCollapsed) ? (View.VISIBLE) : (View.GONE));
        }
        // All view writes happen in one place after the values are computed. Adapters that take
        // the whole notification do their own reading and are handed null when there is no
        // notification.
        if ((dirtyFlags & 0x9L) != 0) {
            this.buttonCell.setVisibility(buttonCellButtonCellVisibility);
            // The same up and down icon ids drive both the main buttons and the preview buttons,
            // so the two rows always show matching vote icons.
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonDown, notificationDownIcon);
            this.buttonIgnore.setVisibility(buttonIgnoreVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonUp, notificationUpIcon);
            this.commentPreview.setVisibility(commentPreviewCommentPreviewVisibility);
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setPreviewText(this.commentText, notification);
            this.commentText.setTextColor(commentTextTextColor);
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setPreviewTimestamp(this.created, notification);
            this.newComments.setTextColor(newCommentsNewCommentsColor);
            this.newComments.setVisibility(newCommentsNewCommentsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newComments, newCommentsText);
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setNotificationText(this.notificationText, notification);
            this.notificationText.setTextColor(notificationTextTextColor);
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setImageResource(this.notificationType, notification);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.previewButtonDown, notificationDownIcon);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.previewButtonUp, notificationUpIcon);
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setPreviewRating(this.previewRating, notification);
            // The rating color is applied to both the preview rating and the main rating from the
            // same notification.
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setRatingColor(this.previewRating, notification);
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setRatingColor(this.rating, notification);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rating, commentRatingToString);
            this.snippet.setTextColor(snippetTextColor);
            this.snippet.setVisibility(snippetSnippetVisibility);
            us.gallelor.android.ui.inboxes.InboxesAdapter.Binding.setSpannedText(this.snippet, notificationSnippet);
            // notificationUpdated is a Long that stays null when the inner Notification is
            // missing.
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDateJust(this.timestamp, notificationUpdated);
            this.toggle.setVisibility(toggleToggleVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.toggle, notificationToggleIcon);
            us.gallelor.android.ui.notifications.NotificationsAdapter.Binding.setPreviewUsername(this.username, notification);
        }
        // The listener fields are final and never replaced, so they are attached only on a full
        // invalidation. A new notification, presenter or handler does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonDown.setOnClickListener(mCallback8);
            this.buttonIgnore.setOnClickListener(mCallback1);
            this.buttonReply.setOnClickListener(mCallback9);
            this.buttonUp.setOnClickListener(mCallback7);
            this.previewButtonDown.setOnClickListener(mCallback5);
            this.previewButtonReply.setOnClickListener(mCallback6);
            this.previewButtonUp.setOnClickListener(mCallback4);
            this.toggle.setOnClickListener(mCallback3);
            this.toggleContainer.setOnClickListener(mCallback2);
        }
    }
    /**
     * The handler, presenter and notification are read from the fields at click time, so a click
     * uses the latest values even before any rebind has run.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        us.gallelor.android.ui.notifications.NotificationItemClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // presenter
        us.gallelor.android.ui.notifications.NotificationItemPresenter presenter = mPresenter;
        // notification
        us.gallelor.android.ui.notifications.NotificationItemVM notification = mNotification;

        switch(sourceId) {
            case 1: {
                // With no handler set, the click is ignored. A null presenter or notification is
                // passed on unchanged.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // This is the only callback that also forwards the clicked view.
                    handler.onIgnoreClick(callbackArg_0, presenter, notification);
                }
                break;
            }
            // Ids 2 and 3 both expand the row: one comes from the toggle container and the other
            // from the toggle button itself.
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickNotificationExpand(presenter, notification);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickNotificationExpand(presenter, notification);
                }
                break;
            }
            // Ids 4 and 7 both vote up: 4 comes from the preview row and 7 from the main row.
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onUpClick(presenter, notification);
                }
                break;
            }
            // Ids 5 and 8 both vote down: 5 comes from the preview row and 8 from the main row.
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDownClick(presenter, notification);
                }
                break;
            }
            // Ids 6 and 9 both reply: 6 comes from the preview row and 9 from the main row.
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onReplyClick(presenter, notification);
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onUpClick(presenter, notification);
                }
                break;
            }
            case 8: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onDownClick(presenter, notification);
                }
                break;
            }
            case 9: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onReplyClick(presenter, notification);
                }
                break;
            }
        }
    }
}
