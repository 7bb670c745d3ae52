/*
 * Pushes a comment view model onto a comment row and routes its share and vote clicks to a
 * handler. The constructor finds the row's views, builds three click callbacks and invalidates
 * everything. Setters and change events only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only the
 * views those bits select. The vm is observed as local field 0, the handler is read only when a
 * click arrives, and click listeners are attached only on a pass where bit 0x4 is set, which
 * invalidateAll sets.
 */
package us.gallelor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import us.gallelor.android.R;
import us.gallelor.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each click callback built here calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no expressions to slots 13 to 15 of the array mapBindings
     * fills; slots 0 to 12 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 13);
        sViewsWithIds.put(R.id.hidden, 14);
        sViewsWithIds.put(R.id.button_reply, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Carries source id 3 and is attached to buttonVoteUp; mCallback65 and mCallback66 carry ids 1
     * and 2 for buttonShare and buttonVoteDown.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 16 so it holds every index from 0 to 15 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the vm, at index 0, is registered
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Each view that takes expressions has its tag cleared after it is stored, and setRootTag
        // then tags the root.
        this.buttonShare.setTag(null);
        this.buttonVoteDown.setTag(null);
        this.buttonVoteUp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rating.setTag(null);
        this.text.setTag(null);
        this.timestamp.setTag(null);
        this.toggle.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 3);
        mCallback65 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first executeBindings pass sees bit 0x4 and both
        // fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough for a full pass, because
                // executeBindings tests 0x5 for view updates and 0x4 for listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example after setVm and before the scheduled pass has
        // run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two the setters notify with returns false and changes nothing; a
        // null variable is still stored.
        boolean variableSet = true;
        if (18 == variableId) {
            setVm((us.gallelor.android.ui.post.CommentVM) variable);
        }
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.post.CommentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable us.gallelor.android.ui.post.CommentVM Vm) {
        // Moves the observation of local field 0 to the new vm, so its later change events reach
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next pass reloads every vm-driven view but
            // leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable us.gallelor.android.ui.post.CommentClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is outside both masks executeBindings tests, so a handler change updates no
            // view; the new handler is simply read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0, the vm, is the only registered field; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((us.gallelor.android.ui.post.CommentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(us.gallelor.android.ui.post.CommentVM Vm, int fieldId) {
        // Only field id 0 marks the vm dirty and returns true; events for any other field id
        // return false and schedule nothing.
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
        // Snapshots and zeroes mDirtyFlags under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass works with one vm, even if a setter
        // runs meanwhile.
        us.gallelor.android.ui.post.CommentVM vm = mVm;
        us.gallelor.android.ui.post.CommentClickHandler handler = mHandler;
        // These defaults stand when vm is null: every flag false, icons 0 and comment null. That
        // gives a GONE thread marker, an INVISIBLE toggle, visible vote buttons and a GONE rating.
        int vmVoteDownIcon = 0;
        int vmVoteUpIcon = 0;
        int vmToggleIcon = 0;
        boolean vmThreadCollapsed = false;
        boolean vmToggleVisible = false;
        boolean vmInbox = false;
        boolean vmMenuShown = false;
        us.gallelor.android.data.entity.Comment vmComment = null;
        us.gallelor.android.data.entity.User vmCommentUser = null;
        java.lang.Long vmCommentCreated = null;
        java.lang.Integer vmCommentRating = null;
        java.lang.String vmCommentUserLogin = null;
        java.lang.String vmCommentRatingString = null;
        int vmThreadCollapsedVisibility = 0;
        int vmToggleVisibility = 0;
        int vmVoteVisibility = 0;
        boolean vmNotInbox = false;
        int vmMenuShownGoneVisibility = 0;
        int vmMenuShownVisibility = 0;
        boolean ratingShown = false;
        boolean ratingVisible = false;
        int ratingVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.voteDownIcon
                    vmVoteDownIcon = vm.getVoteDownIcon();
                    // read vm.threadCollapsed()
                    vmThreadCollapsed = vm.threadCollapsed();
                    // read vm.toggleVisible()
                    vmToggleVisible = vm.toggleVisible();
                    // read vm.voteUpIcon
                    vmVoteUpIcon = vm.getVoteUpIcon();
                    // read vm.toggleIcon
                    vmToggleIcon = vm.getToggleIcon();
                    // read vm.inbox
                    vmInbox = vm.isInbox();
                    // read vm.comment
                    vmComment = vm.getComment();
                    // read vm.menuShown
                    vmMenuShown = vm.menuShown();
                }


                // The extra bits record which branch each condition took; later steps gate reads
                // on some of them, such as 0x40000 for a row outside the inbox and 0x100 for a
                // shown rating.
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmThreadCollapsed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmToggleVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmInbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmMenuShown) {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x2000L;
                    }
                }

                // The toggle falls back to INVISIBLE rather than GONE, so it keeps its space;
                // inbox rows remove the share button and both vote buttons.
                vmThreadCollapsedVisibility = ((vmThreadCollapsed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            vmToggleVisibility = ((vmToggleVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            vmVoteVisibility = ((vmInbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            vmNotInbox = !vmInbox;
            // The two menu values are opposites: when the menu is shown, the row at index 9
            // appears and the username and timestamp are removed.
            vmMenuShownGoneVisibility = ((vmMenuShown) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            vmMenuShownVisibility = ((vmMenuShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(vmNotInbox) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // With a null comment, user, created and rating stay null, and so does the login.
                // safeUnbox turns a null rating into 0, so the rating text becomes "0" even though
                // the rating view is then hidden.
                if (vmComment != null) {
                    // read vm.comment.user
                    vmCommentUser = vmComment.getUser();
                    // read vm.comment.created
                    vmCommentCreated = vmComment.getCreated();
                    // read vm.comment.rating
                    vmCommentRating = vmComment.getRating();
                }


                // read vm.comment.user.login
                vmCommentUserLogin = vmCommentUser != null ? vmCommentUser.getLogin() : null;
                // read safeUnbox(vm.comment.rating)
                vmCommentRatingString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(vmCommentRating));
        }

        // Bit 0x40000 is set only for rows outside the inbox, so the null check on the rating runs
        // only where the rating could show.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read vm.comment.rating != null
                ratingShown = (vmCommentRating) != (null);
        }

        // The rating shows only outside the inbox and only when it is non-null; for example, an
        // inbox row with rating 5 gets false here.
        if ((dirtyFlags & 0x5L) != 0) {

                // the rating is only shown outside of the inbox
                ratingShown = ((vmNotInbox) ? (ratingShown) : (false));

                if((dirtyFlags & 0x5L) != 0) {
                    if(ratingShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        else {
                ratingShown = false;
        }
        // The menu state is consulted only when the rating would show, which bit 0x100 marks.
        if ((dirtyFlags & 0x100L) != 0) {

                // read !vm.menuShown
                ratingVisible = !vmMenuShown;
        }
        // Combines both steps: outside the inbox, rating 3 with the menu hidden gives VISIBLE, and
        // the same row with the menu shown gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                ratingVisible = ((ratingShown) ? (ratingVisible) : (false));

                if((dirtyFlags & 0x5L) != 0) {
                    if(ratingVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                ratingVisibility = ((ratingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.buttonShare.setVisibility(vmVoteVisibility);
            this.buttonVoteDown.setVisibility(vmVoteVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonVoteDown, vmVoteDownIcon);
            this.buttonVoteUp.setVisibility(vmVoteVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonVoteUp, vmVoteUpIcon);
            // These adapters receive the vm itself, which may be null, rather than a value read
            // from it.
            us.gallelor.android.ui.post.Binding.setCommentBackground(this.mboundView0, vm);
            us.gallelor.android.ui.post.Binding.setDividerMargin(this.mboundView1, vm);
            us.gallelor.android.ui.post.Binding.setCommentPaddings(this.mboundView2, vm);
            this.mboundView7.setVisibility(vmThreadCollapsedVisibility);
            this.mboundView9.setVisibility(vmMenuShownVisibility);
            TextViewBindingAdapter.setText(this.rating, vmCommentRatingString);
            this.rating.setVisibility(ratingVisibility);
            us.gallelor.android.ui.inboxes.InboxesAdapter.Binding.setCommentText(this.text, vmComment);
            this.timestamp.setVisibility(vmMenuShownGoneVisibility);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestamp, vmCommentCreated);
            this.toggle.setVisibility(vmToggleVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.toggle, vmToggleIcon);
            TextViewBindingAdapter.setText(this.username, vmCommentUserLogin);
            this.username.setVisibility(vmMenuShownGoneVisibility);
        }
        // Listeners are attached only on a full pass and are not swapped later, because each
        // callback reads the current handler and vm when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonShare.setOnClickListener(mCallback65);
            this.buttonVoteDown.setOnClickListener(mCallback66);
            this.buttonVoteUp.setOnClickListener(mCallback67);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks built in the constructor: 1 is share, 2 is vote down and
        // 3 is vote up.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                us.gallelor.android.ui.post.CommentVM vm = mVm;
                boolean handlerJavaLangObjectNull = false;
                us.gallelor.android.ui.post.CommentClickHandler handler = mHandler;



                // A click with no handler set is ignored; the vm is passed as it stands, so the
                // handler may receive null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onShareClick(vm);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                us.gallelor.android.ui.post.CommentVM vm = mVm;
                boolean handlerJavaLangObjectNull = false;
                us.gallelor.android.ui.post.CommentClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onVoteDownClick(vm);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                us.gallelor.android.ui.post.CommentVM vm = mVm;
                boolean handlerJavaLangObjectNull = false;
                us.gallelor.android.ui.post.CommentClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onVoteUpClick(vm);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
