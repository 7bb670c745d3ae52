/*
 * Binds one post row of a stream feed to a FeedPostVM and sends its clicks to a FeedClickHandler.
 * Setters store the view model, presenter or handler, set bits in a shared dirty mask and request
 * a rebind. executeBindings later reads and clears that mask under the object's lock, then writes
 * the view model's texts, icons, images and visibilities into the views. The view model is
 * observed in slot 0, so its own change notifications set the same bit as setVm. Ten click
 * listeners are attached during the first full bind; each calls _internalCallbackOnClick with a
 * source id and reads the current fields at click time.
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.entity.SimpleDomain;
import us.gallelor.android.data.entity.StreamPostData;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.ui.domains.DomainsAdapter;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;
import us.gallelor.android.ui.feed.adapters.FeedPostVM;
import us.gallelor.android.ui.feed.adapters.StreamItemPresenter;

public class ItemPostStreamBindingImpl extends ItemPostStreamBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each with its slot in the bindings array: the
     * two guidelines take 17 and 18, and the divider takes 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 17);
        sViewsWithIds.put(R.id.bottom_guideline, 18);
        sViewsWithIds.put(R.id.divider, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor: mCallback49 has id 1, and so on up to mCallback58 with id 10. They are built
     * once and reused for every post bound to this row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public ItemPostStreamBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 20-slot array, placing the views from
        // sViewsWithIds at 17 to 19 and the other views at the slots given by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemPostStreamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot used for
        // the view model. Each bindings index is cast to the view type placed at that slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.Guideline) bindings[18]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.Guideline) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The tags served only to locate the views during mapping, so they are cleared once every
        // view is in place.
        this.avatar.setTag(null);
        this.buttonComments.setTag(null);
        this.buttonDown.setTag(null);
        this.buttonShare.setTag(null);
        this.buttonUp.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.domainLogo.setTag(null);
        this.domainPrefix.setTag(null);
        // The rating text has no public field, so this class keeps it. It receives the rating
        // string, its colour and the click with source id 10.
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.pin.setTag(null);
        this.timestamp.setTag(null);
        this.timestampDomain.setTag(null);
        this.title.setTag(null);
        this.translation.setTag(null);
        this.username.setTag(null);
        this.usernameDomain.setTag(null);
        // Links the root view to this binding so the binding can be looked up later from that
        // view.
        setRootTag(root);
        // listeners
        mCallback55 = new us.gallelor.android.generated.callback.OnClickListener(this, 7);
        mCallback56 = new us.gallelor.android.generated.callback.OnClickListener(this, 8);
        mCallback49 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback52 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback54 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        mCallback53 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        mCallback50 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback51 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        mCallback57 = new us.gallelor.android.generated.callback.OnClickListener(this, 9);
        mCallback58 = new us.gallelor.android.generated.callback.OnClickListener(this, 10);
        // Replaces the all-ones start value with only the full-rebind bit, so the first pass binds
        // every view and also attaches the listeners.
        invalidateAll();
    }

    /**
     * Bit 0x10 is the full-rebind bit. executeBindings tests 0x11 for view model values and 0x10
     * alone for listeners, so this one bit triggers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any pending bits are dropped; the
                // full pass covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including the presenter bit (0x2) and the handler bit (0x4),
        // even though executeBindings turns those into no view work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Binding variable ids are 18 for vm, 5 for presenter, 2 for handler and 4 for data. An
        // unknown id returns false so the caller knows this layout lacks the variable. A wrong
        // object type for a known id throws ClassCastException.
        if (18 == variableId) {
            setVm((FeedPostVM) variable);
        }
        else if (5 == variableId) {
            setPresenter((StreamItemPresenter) variable);
        }
        else if (2 == variableId) {
            setHandler((FeedClickHandler) variable);
        }
        else if (4 == variableId) {
            setData((StreamPostData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FeedPostVM Vm) {
        // Registering in slot 0 before storing means later notifications from this view model
        // reach onFieldChange with local id 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that vm changed; the view update happens later,
        // when the requested rebind runs.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable StreamItemPresenter Presenter) {
        // The presenter is read only when a click happens, so bit 0x2 starts a rebind but changes
        // no view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable FeedClickHandler Handler) {
        // Like the presenter, the handler is read only at click time; while it is null, every
        // click does nothing.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable StreamPostData Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FeedPostVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FeedPostVM Vm, int fieldId) {
        // Only field id 0 marks the view model dirty. A notification for any other property id
        // returns false and causes no rebind.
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
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when vm, or any link such as vm.post.user, domain
        // or rating, is null: null texts and urls, icon id 0, and domainFeed false. With vm null
        // the non-domain views are shown, while the domain-only views, both avatars and the pin
        // are hidden.
        java.lang.CharSequence vmComments = null;
        int vmDownIcon = 0;
        int vmUpIcon = 0;
        boolean vmDomainFeed = false;
        Post vmPost = null;
        SimpleDomain vmPostDomain = null;
        User vmPostUser = null;
        java.lang.Integer vmPostRating = null;
        java.lang.Long vmPostCreated = null;
        java.lang.Boolean vmPostPinned = null;
        java.lang.String vmPostDomainPrefix = null;
        java.lang.String vmPostDomainLogoUrl = null;
        java.lang.String vmPostUserLogin = null;
        java.lang.String vmPostUserAvatarUrl = null;
        java.lang.String vmPostRatingToString = null;
        boolean hasAvatar = false;
        boolean noAvatar = false;
        int domainFeedVisibility = 0;
        int nonDomainFeedVisibility = 0;
        int circleAvatarVisibility = 0;
        int avatarVisibility = 0;
        int pinVisibility = 0;
        FeedPostVM vm = mVm;

        if ((dirtyFlags & 0x11L) != 0) {

                if (vm != null) {
                    // read vm.comments
                    vmComments = vm.getComments();
                    // read vm.downIcon
                    vmDownIcon = vm.getDownIcon();
                    // read vm.post
                    vmPost = vm.getPost();
                    // read vm.domainFeed
                    vmDomainFeed = vm.isDomainFeed();
                    // read vm.upIcon
                    vmUpIcon = vm.getUpIcon();
                }
            // The bits ORed here go only into the local copy and record which branch was taken. Of
            // these, 0x100000 (domain feed) is tested later to decide whether pinned is read.
            if((dirtyFlags & 0x11L) != 0) {
                if(vmDomainFeed) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }

                // Each nested getter runs only on a non-null parent, so a post without a domain or
                // user leaves those strings null instead of throwing.
                if (vmPost != null) {
                    // read vm.post.domain
                    vmPostDomain = vmPost.getDomain();
                    // read vm.post.user
                    vmPostUser = vmPost.getUser();
                    // read vm.post.rating
                    vmPostRating = vmPost.getRating();
                    // read vm.post.created
                    vmPostCreated = vmPost.getCreated();
                }

            // read vm.domainFeed ? View.VISIBLE : View.GONE
            domainFeedVisibility = ((vmDomainFeed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read vm.domainFeed ? View.GONE : View.VISIBLE
            nonDomainFeedVisibility = ((vmDomainFeed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                if (vmPostDomain != null) {
                    // read vm.post.domain.prefix
                    vmPostDomainPrefix = vmPostDomain.getPrefix();
                    // read vm.post.domain.logoUrl
                    vmPostDomainLogoUrl = vmPostDomain.getLogoUrl();
                }
                if (vmPostUser != null) {
                    // read vm.post.user.login
                    vmPostUserLogin = vmPostUser.getLogin();
                    // read vm.post.user.avatarUrl
                    vmPostUserAvatarUrl = vmPostUser.getAvatarUrl();
                }
                // A null rating gives null text, not the word null; a rating of 42 gives "42".
                if (vmPostRating != null) {
                    // read vm.post.rating.toString()
                    vmPostRatingToString = vmPostRating.toString();
                }

            // read vm.post.user.avatarUrl != null
            hasAvatar = vmPostUserAvatarUrl != null;
            // read vm.post.user.avatarUrl == null
            noAvatar = vmPostUserAvatarUrl == null;
            if((dirtyFlags & 0x11L) != 0) {
                if(hasAvatar) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(noAvatar) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // Example: in the domain feed with avatarUrl null, hasAvatar is false and noAvatar is
        // true, so the circle avatar is GONE and the plain avatar is VISIBLE. Outside the domain
        // feed both are GONE, whatever the url.
        if ((dirtyFlags & 0x11L) != 0) {
            // the round avatar is shown in the domain feed when the user has one, the plain one otherwise
            boolean showCircleAvatar = hasAvatar ? vmDomainFeed : false;
            boolean showAvatar = noAvatar ? vmDomainFeed : false;
            if((dirtyFlags & 0x11L) != 0) {
                if(showCircleAvatar) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(showAvatar) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            circleAvatarVisibility = ((showCircleAvatar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            avatarVisibility = ((showAvatar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Pinned is read only in the domain feed, the only case where bit 0x100000 was set above;
        // elsewhere vmPostPinned stays null.
        if ((dirtyFlags & 0x100000L) != 0) {
                if (vmPost != null) {
                    // read vm.post.pinned
                    vmPostPinned = vmPost.getPinned();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // read vm.domainFeed ? vm.post.pinned : false
            boolean pinnedInDomainFeed = vmDomainFeed && ViewDataBinding.safeUnbox(vmPostPinned);
            if((dirtyFlags & 0x11L) != 0) {
                if(pinnedInDomainFeed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            pinVisibility = ((pinnedInDomainFeed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Either the vm bit or the full-rebind bit rewrites every view in this block together,
            // not only the views whose input changed.
            this.avatar.setVisibility(avatarVisibility);
            TextViewBindingAdapter.setText(this.buttonComments, vmComments);
            // loadVector and loadAvatar from DomainsAdapter.Binding, and setDate, setRatingColor
            // and setGoldenTitle from FeedAdapter.Binding, are static adapters. They receive the
            // raw values, nulls included.
            DomainsAdapter.Binding.loadVector(this.buttonDown, vmDownIcon);
            DomainsAdapter.Binding.loadVector(this.buttonUp, vmUpIcon);
            DomainsAdapter.Binding.loadAvatar(this.circleAvatar, vmPostUserAvatarUrl);
            this.circleAvatar.setVisibility(circleAvatarVisibility);
            DomainsAdapter.Binding.loadAvatar(this.domainLogo, vmPostDomainLogoUrl);
            // domainLogo, domainPrefix, timestamp and username show only outside the domain feed,
            // while timestampDomain and usernameDomain show only inside it. Each date and login
            // therefore has exactly one visible view.
            this.domainLogo.setVisibility(nonDomainFeedVisibility);
            TextViewBindingAdapter.setText(this.domainPrefix, vmPostDomainPrefix);
            this.domainPrefix.setVisibility(nonDomainFeedVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, vmPostRatingToString);
            // setRatingColor is given the whole post, which may be null, rather than the rating
            // string shown in the view.
            FeedAdapter.Binding.setRatingColor(this.mboundView16, vmPost);
            this.pin.setVisibility(pinVisibility);
            FeedAdapter.Binding.setDate(this.timestamp, vmPostCreated);
            this.timestamp.setVisibility(nonDomainFeedVisibility);
            FeedAdapter.Binding.setDate(this.timestampDomain, vmPostCreated);
            this.timestampDomain.setVisibility(domainFeedVisibility);
            FeedAdapter.Binding.setGoldenTitle(this.title, vmPost);
            TextViewBindingAdapter.setText(this.username, vmPostUserLogin);
            this.username.setVisibility(nonDomainFeedVisibility);
            this.usernameDomain.setVisibility(domainFeedVisibility);
            TextViewBindingAdapter.setText(this.usernameDomain, vmPostUserLogin);
        }
        // The listeners depend on no variable, so they are attached only on a full rebind (0x10);
        // after construction that comes from invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            // The source ids are 7 for the comments button, 9 for down, 6 for share, 8 for up, 1
            // for the whole row, 2 for the domain logo, 3 for the domain prefix, 10 for the rating
            // text, 4 for the title and 5 for the translation. The mCallback numbers are not these
            // ids.
            this.buttonComments.setOnClickListener(mCallback55);
            this.buttonDown.setOnClickListener(mCallback57);
            this.buttonShare.setOnClickListener(mCallback54);
            this.buttonUp.setOnClickListener(mCallback56);
            this.constraintLayout.setOnClickListener(mCallback49);
            this.domainLogo.setOnClickListener(mCallback50);
            this.domainPrefix.setOnClickListener(mCallback51);
            this.mboundView16.setOnClickListener(mCallback58);
            this.title.setOnClickListener(mCallback52);
            this.translation.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm, mHandler and mPresenter at click time, so a row rebound to another
        // post acts on the new post. Only the handler and vm are null-checked; the presenter is
        // passed as it is, possibly null.
        switch(sourceId) {
            // The row, title, translation, comments button and rating text (ids 1, 4, 5, 7 and 10)
            // all open the post by its id, and only when the post is non-null.
            case 1: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Both domain views (ids 2 and 3) pass the post's domain, which may be null.
            case 2: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openDomain(presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            case 3: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openDomain(presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            case 4: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            case 5: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Share, up and down (ids 6, 8 and 9) pass vm.getPost() without checking it, so the
            // handler may receive null.
            case 6: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    handler.onShareClick(presenter, vm.getPost());
                }
                break;
            }
            case 7: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            case 8: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    handler.onUpClick(presenter, vm.getPost());
                }
                break;
            }
            case 9: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    handler.onDownClick(presenter, vm.getPost());
                }
                break;
            }
            case 10: {
                FeedPostVM vm = mVm;
                FeedClickHandler handler = mHandler;
                StreamItemPresenter presenter = mPresenter;
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
