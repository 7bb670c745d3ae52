/*
 * Binds an InboxVM's inbox to a header row: a username, a timestamp, comment text, a comments
 * button label and one of two avatar views. Setting the view model registers it as an observable
 * in local slot 0, so its change callbacks flow through onFieldChange into the dirty flags.
 * invalidateAll and setInboxVm set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object's lock. When bit 0x1 or 0x4 is set, it reads the
 * model once and pushes every value to the views. The data variable is only stored and is never
 * read while binding.
 */
package us.gallelor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * DataBinder
 */
public class HeaderInboxBindingImpl extends HeaderInboxBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped here to fixed slots in the
        // ten-entry bindings array, and the constructor reads bottom, button_options and sorting
        // back from slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(us.gallelor.android.R.id.bottom, 7);
        sViewsWithIds.put(us.gallelor.android.R.id.button_options, 8);
        sViewsWithIds.put(us.gallelor.android.R.id.sorting, 9);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into a ten-slot array, indices 0 to 9, and hands it to the
     * private constructor.
     */
    public HeaderInboxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeaderInboxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, in slot 0, is
        // watched. Slot 0 of the array is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags on the views read from slots 0 to 6 once they are held in fields.
        this.avatar.setTag(null);
        this.buttonComments.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.text.setTag(null);
        this.timestamp.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind finds all fields set.
        // It also replaces the all-ones start value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask that executeBindings tests, so a full refresh
                // writes all views even with a null view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 4 or 1 leaves variableSet false, so the caller learns this
        // binding has no such variable.
        if (4 == variableId) {
            setData((us.gallelor.android.data.entity.InboxData) variable);
        }
        else if (1 == variableId) {
            setInboxVm((us.gallelor.android.ui.inbox.InboxVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no notify and requests no rebind, and
     * executeBindings does not read it.
     */
    public void setData(@Nullable us.gallelor.android.data.entity.InboxData Data) {
        this.mData = Data;
    }
    public void setInboxVm(@Nullable us.gallelor.android.ui.inbox.InboxVM InboxVm) {
        updateRegistration(0, InboxVm);
        this.mInboxVm = InboxVm;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, and the lock keeps this write from racing
            // the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // 1 matches the id that setVariable routes to setInboxVm.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInboxVm((us.gallelor.android.ui.inbox.InboxVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInboxVm(us.gallelor.android.ui.inbox.InboxVM InboxVm, int fieldId) {
        // Only property id 0 sets the dirty bit. Any other property id returns false, so no rebind
        // follows.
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set by another thread while the
        // views are being written stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence inboxVmComments = null;
        us.gallelor.android.data.entity.Inbox inboxVmInbox = null;
        java.lang.String inboxVmInboxText = null;
        us.gallelor.android.data.entity.User inboxVmInboxUser = null;
        boolean inboxVmInboxHasText = false;
        java.lang.String inboxVmInboxAvatar = null;
        boolean inboxVmInboxHasAvatar = false;
        java.lang.Long inboxVmInboxCreated = null;
        java.lang.CharSequence inboxVmInboxUserLogin = null;
        int inboxVmInboxHasTextVISIBLEGONE = 0;
        int inboxVmInboxHasAvatarGONEVISIBLE = 0;
        int inboxVmInboxHasAvatarVISIBLEGONE = 0;
        us.gallelor.android.ui.inbox.InboxVM inboxVm = mInboxVm;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null view model leaves comments and inbox null. A null inbox leaves text,
                // user, avatar and created null and both has-flags false, so no getter is ever
                // called on a null object.
                if (inboxVm != null) {
                    // read inboxVm.comments
                    inboxVmComments = inboxVm.getComments();
                    // read inboxVm.inbox
                    inboxVmInbox = inboxVm.getInbox();
                }


                if (inboxVmInbox != null) {
                    // read inboxVm.inbox.text
                    inboxVmInboxText = inboxVmInbox.getText();
                    // read inboxVm.inbox.user
                    inboxVmInboxUser = inboxVmInbox.getUser();
                    // read inboxVm.inbox.hasText
                    inboxVmInboxHasText = inboxVmInbox.hasText();
                    // read inboxVm.inbox.avatar
                    inboxVmInboxAvatar = inboxVmInbox.getAvatar();
                    // read inboxVm.inbox.hasAvatar
                    inboxVmInboxHasAvatar = inboxVmInbox.hasAvatar();
                    // read inboxVm.inbox.created
                    inboxVmInboxCreated = inboxVmInbox.getCreated();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(inboxVmInboxHasText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(inboxVmInboxHasAvatar) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // The login is read only when the inbox has a user; otherwise username is set to
                // null.
                if (inboxVmInboxUser != null) {
                    // read inboxVm.inbox.user.login
                    inboxVmInboxUserLogin = inboxVmInboxUser.getLogin();
                }


                // read (inboxVm.inbox.hasText) ? (View.VISIBLE) : (View.GONE)
                inboxVmInboxHasTextVISIBLEGONE = ((inboxVmInboxHasText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (inboxVm.inbox.hasAvatar) ? (View.GONE) : (View.VISIBLE)
                inboxVmInboxHasAvatarGONEVISIBLE = ((inboxVmInboxHasAvatar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (inboxVm.inbox.hasAvatar) ? (View.VISIBLE) : (View.GONE)
                inboxVmInboxHasAvatarVISIBLEGONE = ((inboxVmInboxHasAvatar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0x5 mask, so views are written only when the view model changed or
        // everything was invalidated. Exactly one avatar view shows: with hasAvatar true, avatar
        // is GONE and circleAvatar VISIBLE; with it false, or with a null inbox, the reverse. Text
        // is VISIBLE only when hasText is true.
        if ((dirtyFlags & 0x5L) != 0) {

            this.avatar.setVisibility(inboxVmInboxHasAvatarGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonComments, inboxVmComments);
            this.circleAvatar.setVisibility(inboxVmInboxHasAvatarVISIBLEGONE);
            // The avatar string is passed to the loader even when circleAvatar is hidden, and it
            // may be null.
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.circleAvatar, inboxVmInboxAvatar);
            this.text.setVisibility(inboxVmInboxHasTextVISIBLEGONE);
            us.gallelor.android.ui.inboxes.InboxesAdapter.Binding.setSpannedText(this.text, inboxVmInboxText);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestamp, inboxVmInboxCreated);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, inboxVmInboxUserLogin);
        }
    }
}
