/*
 * Binds one gallery post item layout to four variables: a view model, a presenter, a click handler
 * and gallery data. Each setter records its variable as a bit in the shared dirty-flag word and
 * asks for a rebind. executeBindings later takes and clears those flags, reads only the inputs
 * whose bits are set, and writes the affected views. Changes the view model reports set the same
 * bit as its setter. Ten click listeners, each with a numeric source id, call back into
 * _internalCallbackOnClick, which reads the current handler, presenter and view model at the
 * moment of the click.
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;

/**
 * Implements the callback Listener interface, so each listener built in the constructor can route
 * its click, tagged with its own id, back into _internalCallbackOnClick.
 */
public class ItemPostGalleryBindingImpl extends ItemPostGalleryBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout maps no included layouts into the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are located by resource id rather than by binding position; their values, 18 and
     * 19, are the slots of the bindings array the constructor casts to the two Guideline views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_guideline, 18);
        sViewsWithIds.put(R.id.bottom_guideline, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Each mCallbackN is built once in the constructor with id N and is attached to its view only
     * during a full rebind. Because the fields are final, the same listener stays attached
     * whenever the variables change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and collects the 20 views into an array indexed by slot, 0
     * to 19, which the private constructor then casts to the expected widget types.
     */
    public ItemPostGalleryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super matches the single observable slot, index 0, which setVm registers
     * through updateRegistration.
     */
    private ItemPostGalleryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.Guideline) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find each view, so the views no longer carry binding
        // markers; setRootTag afterwards ties this binding to the root view.
        this.avatar.setTag(null);
        this.buttonComments.setTag(null);
        this.buttonDown.setTag(null);
        this.buttonShare.setTag(null);
        this.buttonUp.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.counter.setTag(null);
        this.domainLogo.setTag(null);
        this.domainPrefix.setTag(null);
        this.galleryContent.setTag(null);
        // Slot 17 has no field in the parent class, so it is kept here; it shows the rating text
        // and color and opens the post when clicked.
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.pin.setTag(null);
        this.timestamp.setTag(null);
        this.timestampDomain.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        this.usernameDomain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new us.gallelor.android.generated.callback.OnClickListener(this, 10);
        mCallback6 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new us.gallelor.android.generated.callback.OnClickListener(this, 7);
        mCallback4 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback8 = new us.gallelor.android.generated.callback.OnClickListener(this, 8);
        mCallback5 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        mCallback9 = new us.gallelor.android.generated.callback.OnClickListener(this, 9);
        mCallback2 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing, because 0x10 alone passes every test in
     * executeBindings. For example, 0x10 & 0x11 = 0x10 and 0x10 & 0x18 = 0x10, so the view-model
     * section, the data section and the listener section all run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads the flag word under the same lock the setters use, so a setter that has just marked a
     * bit is seen; any set bit means a rebind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the numeric variable ids used by the layout to the four setters: 18 is vm, 5 is
     * presenter, 2 is handler and 4 is data. Any other id returns false, which tells the caller
     * this layout has no such variable. The same ids are passed to notifyPropertyChanged in the
     * setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setVm((us.gallelor.android.ui.feed.adapters.FeedPostVM) variable);
        }
        else if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.feed.adapters.GalleryItemPresenter) variable);
        }
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.feed.adapters.FeedClickHandler) variable);
        }
        else if (4 == variableId) {
            setData((us.gallelor.android.data.entity.GalleryPostData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Must register before storing: updateRegistration(0, Vm) moves observation from the previous
     * view model to the new one, so later changes reach onFieldChange with localFieldId 0. Bit 0x1
     * then makes executeBindings rerun the view-model section.
     */
    @Override
    public void setVm(@Nullable us.gallelor.android.ui.feed.adapters.FeedPostVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id, 18, that setVariable uses for this variable.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * The presenter is read only in _internalCallbackOnClick, so bit 0x2 matches none of the masks
     * tested in executeBindings and no view is rewritten for it.
     */
    @Override
    public void setPresenter(@Nullable us.gallelor.android.ui.feed.adapters.GalleryItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Like the presenter, the handler is read only when a click arrives, so bit 0x4 does not
     * select any view update in executeBindings.
     */
    @Override
    public void setHandler(@Nullable us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls inside the 0x18 mask, so the next executeBindings pass recomputes the picture
     * counter text and the gallery visibility.
     */
    @Override
    public void setData(@Nullable us.gallelor.android.data.entity.GalleryPostData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model registered in setVm, is observed. Returning true lets the
     * base binding schedule a rebind; any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((us.gallelor.android.ui.feed.adapters.FeedPostVM) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on change id 0 by setting the view-model bit. Any other property id returns false,
     * so no rebind follows from it.
     */
    private boolean onChangeVm(us.gallelor.android.ui.feed.adapters.FeedPostVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them while holding the lock. A setter or change notice that
     * arrives during this pass then sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the four variables into locals once, so every view in this pass is built from the
        // same snapshot even if a setter runs concurrently.
        us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
        us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;
        us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
        us.gallelor.android.data.entity.GalleryPostData data = mData;
        // These defaults are what the views receive when vm or data is null. For example, with no
        // vm, domainFeed is false, so the logo, prefix, timestamp and username views get 0
        // (visible), while timestampDomain and usernameDomain get 8 (gone).
        java.lang.CharSequence vmComments = null;
        int vmDownIcon = 0;
        int vmUpIcon = 0;
        boolean vmDomainFeed = false;
        us.gallelor.android.data.entity.Post vmPost = null;
        us.gallelor.android.data.entity.SimpleDomain vmPostDomain = null;
        us.gallelor.android.data.entity.User vmPostUser = null;
        java.lang.Integer vmPostRating = null;
        java.lang.Long vmPostCreated = null;
        java.lang.Boolean vmPostPinned = null;
        java.lang.String vmPostDomainPrefix = null;
        java.lang.String vmPostDomainLogoUrl = null;
        java.lang.String userLogin = null;
        java.lang.String userAvatarUrl = null;
        java.lang.String vmPostRatingToString = null;
        boolean userAvatarUrlNotNull = false;
        boolean userAvatarUrlNull = false;
        int vmDomainFeedVISIBLEGONE = 0;
        int vmDomainFeedGONEVISIBLE = 0;
        java.util.List<us.gallelor.android.data.entity.GalleryImage> dataGallery = null;
        int dataGallerySize = 0;
        boolean dataGalleryIsEmpty = false;
        java.lang.String counterText = null;
        int dataGalleryIsEmptyGONEVISIBLE = 0;
        int circleAvatarVisibility = 0;
        int avatarVisibility = 0;
        boolean vmPinned = false;
        int pinVisibility = 0;

        // Runs when the view model changed (0x1) or on a full rebind (0x10); a data-only change
        // (0x8) skips it.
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
            // Records in the local flags which branch of each domainFeed choice is needed. Of
            // these bits, only 0x400000 is tested later, where it decides whether post.pinned is
            // read. In both visibility results, 0 stands for VISIBLE and 8 for GONE.
            if((dirtyFlags & 0x11L) != 0) {
                if(vmDomainFeed) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // With a null post, domain, user, rating and created all stay null, so the text
                // views get null and the date, title and rating adapters receive null.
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
                vmDomainFeedVISIBLEGONE = vmDomainFeed ? 0 : 8;
                // read vm.domainFeed ? View.GONE : View.VISIBLE
                vmDomainFeedGONEVISIBLE = vmDomainFeed ? 8 : 0;


                // A null domain leaves the prefix text and the logo URL null, and null is what
                // loadAvatar receives for domainLogo.
                if (vmPostDomain != null) {
                    // read vm.post.domain.prefix
                    vmPostDomainPrefix = vmPostDomain.getPrefix();
                    // read vm.post.domain.logoUrl
                    vmPostDomainLogoUrl = vmPostDomain.getLogoUrl();
                }
                // The login feeds both username views, and the avatar URL decides which avatar
                // view is shown in a domain feed.
                if (vmPostUser != null) {
                    // read vm.post.user.login
                    userLogin = vmPostUser.getLogin();
                    // read vm.post.user.avatarUrl
                    userAvatarUrl = vmPostUser.getAvatarUrl();
                }
                // The rating is converted to text only when present; otherwise the rating view
                // receives null text.
                if (vmPostRating != null) {
                    // read vm.post.rating.toString()
                    vmPostRatingToString = vmPostRating.toString();
                }
            // read vm.post.user.avatarUrl != null
            userAvatarUrlNotNull = (userAvatarUrl) != (null);
            // read vm.post.user.avatarUrl == null
            userAvatarUrlNull = (userAvatarUrl) == (null);
            // Records the avatar-URL branch in local bits 0x400 and 0x200; no later test in this
            // method reads them.
            if((dirtyFlags & 0x11L) != 0) {
                if(userAvatarUrlNotNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Records bits 0x100000 and 0x80000 for the opposite test; like the previous pair,
            // nothing later in this method reads them.
            if((dirtyFlags & 0x11L) != 0) {
                if(userAvatarUrlNull) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Runs when data changed (0x8) or on a full rebind (0x10). getQuantityString picks the
        // plural form for the count and also formats the count into the text.
        if ((dirtyFlags & 0x18L) != 0) {



                if (data != null) {
                    // read data.gallery
                    dataGallery = data.getGallery();
                }


                // A null gallery leaves size 0 and isEmpty false, so galleryContent stays visible
                // and the counter shows the text for 0. Only a non-null empty list hides
                // galleryContent.
                if (dataGallery != null) {
                    // read data.gallery.size()
                    dataGallerySize = dataGallery.size();
                    // read data.gallery.isEmpty()
                    dataGalleryIsEmpty = dataGallery.isEmpty();
                }
            // Records the empty or non-empty branch in bits 0x40000 and 0x20000; these are not
            // tested later in this method.
            if((dirtyFlags & 0x18L) != 0) {
                if(dataGalleryIsEmpty) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            counter.getResources().getQuantityString(R.plurals.kartinki, dataGallerySize, dataGallerySize);
            // read counter.getResources().getQuantityString(R.plurals.kartinki, data.gallery.size(), data.gallery.size())
            counterText = counter.getResources().getQuantityString(R.plurals.kartinki, dataGallerySize, dataGallerySize);


                // read data.gallery.isEmpty() ? View.GONE : View.VISIBLE
                dataGalleryIsEmptyGONEVISIBLE = dataGalleryIsEmpty ? 8 : 0;
        }
        // Chooses at most one avatar, and only inside a domain feed. With domainFeed true and a
        // URL, circleAvatar is visible and avatar is gone. With domainFeed true and no URL, the
        // reverse holds. With domainFeed false, both are gone whatever the URL.
        if ((dirtyFlags & 0x11L) != 0) {



                // read vm.post.user.avatarUrl != null ? vm.domainFeed : false
                boolean circleAvatarShown = userAvatarUrlNotNull ? vmDomainFeed : false;
                // read vm.post.user.avatarUrl == null ? vm.domainFeed : false
                boolean avatarShown = userAvatarUrlNull ? vmDomainFeed : false;
            // The bits set for the two avatar choices (0x10000, 0x8000, 0x1000 and 0x800) are not
            // tested later in this method.
            if((dirtyFlags & 0x11L) != 0) {
                if(circleAvatarShown) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(avatarShown) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                circleAvatarVisibility = circleAvatarShown ? 0 : 8;
                avatarVisibility = avatarShown ? 0 : 8;
        }
        // post.pinned is read only when the domainFeed branch set 0x400000. Outside a domain feed
        // it stays null, which is harmless because the next section then uses FALSE.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (vmPost != null) {
                    // read vm.post.pinned
                    vmPostPinned = vmPost.getPinned();
                }
        }
        // safeUnbox turns a null Boolean into false. For example, with domainFeed true and pinned
        // null, vmPinned is false and the pin gets 8, so it is gone; only domainFeed true with
        // pinned true shows it.
        if ((dirtyFlags & 0x11L) != 0) {



                // read vm.domainFeed ? vm.post.pinned : false
                vmPinned = ViewDataBinding.safeUnbox(vmDomainFeed ? vmPostPinned : java.lang.Boolean.FALSE);
            // Bits 0x40 and 0x20 only record which pin branch was taken; nothing later reads them.
            if((dirtyFlags & 0x11L) != 0) {
                if(vmPinned) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                pinVisibility = vmPinned ? 0 : 8;
        }
        // The domain-feed switch swaps pairs of views. In a domain feed, domainLogo, domainPrefix,
        // timestamp and username are gone, while timestampDomain and usernameDomain are shown.
        // Both timestamps get the same created value, and both username views get the same login.
        if ((dirtyFlags & 0x11L) != 0) {

            this.avatar.setVisibility(avatarVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonComments, vmComments);
            // The up and down icons are resource ints taken from the view model; they stay 0 when
            // vm is null.
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonDown, vmDownIcon);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonUp, vmUpIcon);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.circleAvatar, userAvatarUrl);
            this.circleAvatar.setVisibility(circleAvatarVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.domainLogo, vmPostDomainLogoUrl);
            this.domainLogo.setVisibility(vmDomainFeedGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.domainPrefix, vmPostDomainPrefix);
            this.domainPrefix.setVisibility(vmDomainFeedGONEVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmPostRatingToString);
            // The rating view's color comes from the whole post object, not from the rating text,
            // so it receives null whenever the post is null.
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setRatingColor(this.mboundView17, vmPost);
            this.pin.setVisibility(pinVisibility);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestamp, vmPostCreated);
            this.timestamp.setVisibility(vmDomainFeedGONEVISIBLE);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestampDomain, vmPostCreated);
            this.timestampDomain.setVisibility(vmDomainFeedVISIBLEGONE);
            // The title adapter receives the whole post rather than a string, so any formatting of
            // the title happens in that adapter.
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setGoldenTitle(this.title, vmPost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, userLogin);
            this.username.setVisibility(vmDomainFeedGONEVISIBLE);
            this.usernameDomain.setVisibility(vmDomainFeedVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameDomain, userLogin);
        }
        // Listeners are attached only when bit 0x10 is set, which happens in the constructor and
        // in invalidateAll. Later variable changes don't need to reattach them, because each
        // listener reads the current fields when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonComments.setOnClickListener(mCallback7);
            this.buttonDown.setOnClickListener(mCallback9);
            this.buttonShare.setOnClickListener(mCallback6);
            this.buttonUp.setOnClickListener(mCallback8);
            this.constraintLayout.setOnClickListener(mCallback1);
            this.counter.setOnClickListener(mCallback5);
            this.domainLogo.setOnClickListener(mCallback2);
            this.domainPrefix.setOnClickListener(mCallback3);
            this.mboundView17.setOnClickListener(mCallback10);
            this.title.setOnClickListener(mCallback4);
        }
        // Updates only the two data-driven views; the other views keep the values from their last
        // view-model pass.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.counter, counterText);
            this.galleryContent.setVisibility(dataGalleryIsEmptyGONEVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 (root layout), 4 (title), 5 (counter), 7 (comments) and 10 (rating) open the post;
        // 2 (logo) and 3 (prefix) open the domain; 6, 8 and 9 are share, up and down. Every case
        // does nothing when handler or vm is null, and the presenter is passed even when it is
        // null.
        switch(sourceId) {
            case 1: {
                // handler.openPost(presenter, vm.post.id)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                // Opening a post also needs a non-null post, because the handler receives the post
                // id rather than the post itself.
                if ((handler != null) && (vm != null)) {
                    us.gallelor.android.data.entity.Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            case 2: {
                // handler.openDomain(presenter, vm.post.domain)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                // Here the post must be non-null, but its domain is passed as returned, so the
                // handler may receive a null domain.
                if ((handler != null) && (vm != null)) {
                    us.gallelor.android.data.entity.Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openDomain(presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            case 3: {
                // handler.openDomain(presenter, vm.post.domain)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                // Prefix clicks take the same path as logo clicks (id 2), so both views open the
                // same domain.
                if ((handler != null) && (vm != null)) {
                    us.gallelor.android.data.entity.Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openDomain(presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            case 4: {
                // handler.openPost(presenter, vm.post.id)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                if ((handler != null) && (vm != null)) {
                    us.gallelor.android.data.entity.Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            case 5: {
                // handler.openPost(presenter, vm.post.id)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                if ((handler != null) && (vm != null)) {
                    us.gallelor.android.data.entity.Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            case 6: {
                // handler.onShareClick(presenter, vm.post)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                // The post is passed without a null check, so the handler may receive null when
                // the view model has no post.
                if ((handler != null) && (vm != null)) {
                    handler.onShareClick(presenter, vm.getPost());
                }
                break;
            }
            case 7: {
                // handler.openPost(presenter, vm.post.id)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                if ((handler != null) && (vm != null)) {
                    us.gallelor.android.data.entity.Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            case 8: {
                // handler.onUpClick(presenter, vm.post)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                // Passes the whole post to the up handler; as with share, a null post is not
                // filtered out here.
                if ((handler != null) && (vm != null)) {
                    handler.onUpClick(presenter, vm.getPost());
                }
                break;
            }
            case 9: {
                // handler.onDownClick(presenter, vm.post)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                // Mirrors the up case for the down button, again passing the post unchecked.
                if ((handler != null) && (vm != null)) {
                    handler.onDownClick(presenter, vm.getPost());
                }
                break;
            }
            case 10: {
                // handler.openPost(presenter, vm.post.id)
                us.gallelor.android.ui.feed.adapters.FeedPostVM vm = mVm;
                us.gallelor.android.ui.feed.adapters.FeedClickHandler handler = mHandler;
                us.gallelor.android.ui.feed.adapters.GalleryItemPresenter presenter = mPresenter;

                // The rating view opens the post the same way the root, title, counter and
                // comments views do.
                if ((handler != null) && (vm != null)) {
                    us.gallelor.android.data.entity.Post vmPost = vm.getPost();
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
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): presenter
        flag 2 (0x4L): handler
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
