/*
 * Binds one article post in a feed list to its views. A FeedPostVM supplies the texts, icons,
 * image URLs and the flags that pick colors and visibilities, and eleven click listeners send taps
 * back to a FeedClickHandler together with an ArticleItemPresenter. Each setter stores its
 * variable, sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates the views only for the bits that were set.
 * Listeners are attached only on a pass where invalidateAll has set bit 0x10, and clicks read mVm,
 * mHandler and mPresenter at tap time, so they act on whatever was set last.
 */
package us.gallelor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import us.gallelor.android.R;

/**
 * Implements the Listener interface so that each of the eleven OnClickListener instances built in
 * the constructor can call back into _internalCallbackOnClick with its own source number.
 */
public class ItemPostArticleBindingImpl extends ItemPostArticleBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null: this layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots in the bindings array, so mapBindings
     * still finds views such as the two guidelines.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots 19 and 20 must match the indices that the private constructor reads:
        // bindings[19] and bindings[20] are cast to Guideline there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 19);
        sViewsWithIds.put(R.id.bottom_guideline, 20);
    }
    /**
     * Bit set of pending work. 0x1 means the vm changed, 0x2 the presenter, 0x4 the handler and
     * 0x10 a full invalidation; higher bits are only added to a local copy inside executeBindings.
     * It starts as all ones but is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Each of these listeners is built in the constructor with a source number from 1 to 11, and
     * the numbers in their names do not equal those source numbers. For example, mCallback39
     * carries 7, the share click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Public entry point: mapBindings walks the root view and collects 21 views into an array
     * indexed 0 to 20, and the private constructor then casts each slot to its field.
     */
    public ItemPostArticleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters here: super receives the views first, tags are cleared, the root tag is set,
     * the listeners are built, and only then does invalidateAll schedule the first full bind. The
     * listeners must exist before that bind, because executeBindings attaches them.
     */
    private ItemPostArticleBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.Guideline) bindings[20]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already used the tags to locate these views, so clearing them leaves
        // each view's tag free.
        this.avatar.setTag(null);
        this.buttonComments.setTag(null);
        this.buttonDown.setTag(null);
        this.buttonShare.setTag(null);
        this.buttonUp.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.domainLogo.setTag(null);
        this.domainPrefix.setTag(null);
        this.estimate.setTag(null);
        this.imageContainer.setTag(null);
        this.mainImage.setTag(null);
        // The rating TextView is the only bound view kept in this class and not in the parent, so
        // it is assigned and untagged here.
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.pin.setTag(null);
        this.timestamp.setTag(null);
        this.timestampDomain.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        this.usernameDomain.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback39 = new us.gallelor.android.generated.callback.OnClickListener(this, 7);
        mCallback43 = new us.gallelor.android.generated.callback.OnClickListener(this, 11);
        mCallback42 = new us.gallelor.android.generated.callback.OnClickListener(this, 10);
        mCallback37 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        mCallback40 = new us.gallelor.android.generated.callback.OnClickListener(this, 8);
        mCallback38 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        mCallback41 = new us.gallelor.android.generated.callback.OnClickListener(this, 9);
        mCallback35 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        mCallback36 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback33 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback34 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x10, which is part of both the 0x11 value mask and the 0x10 listener mask, so
        // the first executeBindings fills every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10 rather than OR-ing. This is enough because a 0x10 pass
     * recomputes every value that 0x1 would cause.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x2 and 0x4, even though executeBindings never
     * tests those two bits on their own.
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
     * Dispatches a numeric variable id to the typed setter and casts the value. A wrong type for a
     * matching id throws ClassCastException. An unknown id changes nothing and returns false, so
     * the caller can tell it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm
        if (18 == variableId) {
            setVm((us.gallelor.android.ui.feed.adapters.FeedPostVM) variable);
        }
        // presenter
        else if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.feed.adapters.ArticleItemPresenter) variable);
        }
        // handler
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.feed.adapters.FeedClickHandler) variable);
        }
        // data
        else if (4 == variableId) {
            setData((us.gallelor.android.data.entity.ArticlePostData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the vm in observer slot 0 before storing it, so later change events from the vm
     * arrive through onFieldChange with localFieldId 0. Passing null is allowed; executeBindings
     * then leaves every vm-derived value at its default.
     */
    @Override
    public void setVm(@Nullable us.gallelor.android.ui.feed.adapters.FeedPostVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // Bit 0x1 is inside the 0x11 mask, so the next pass recomputes and pushes every vm-derived
        // view value, but it does not reattach the listeners.
        super.requestRebind();
    }
    /**
     * Bit 0x2 is not tested in executeBindings, so no view changes. The click cases read
     * mPresenter when a tap happens, so a new presenter takes effect on the next click.
     */
    @Override
    public void setPresenter(@Nullable us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * As with the presenter, bit 0x4 only marks the binding as pending. Each click case reads
     * mHandler at tap time and does nothing while it is null.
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
     * Only stores the value: no dirty bit, no notification and no rebind. Nothing in
     * executeBindings reads mData.
     */
    @Override
    public void setData(@Nullable us.gallelor.android.data.entity.ArticlePostData Data) {
        this.mData = Data;
    }

    /**
     * Only observer slot 0, the vm registered in setVm, is handled. Changes from any other slot
     * are ignored and return false, so no rebind is requested for them.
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
     * Reacts only to fieldId 0. A notification for any single property id returns false and marks
     * nothing dirty, so views refresh only when the vm signals a change to all its properties.
     */
    private boolean onChangeVm(us.gallelor.android.ui.feed.adapters.FeedPostVM Vm, int fieldId) {
        // any change of the observable vm
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that bit 0x1 is now set and a rebind is needed.
            return true;
        }
        return false;
    }

    /**
     * Every view value is computed and applied under the 0x11 mask, and the listeners are attached
     * under the 0x10 mask. Nothing else changes the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared in one locked step, so a setter running during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence vmComments = null;
        int vmDownIcon = 0;
        int vmUpIcon = 0;
        int vmEstimateMinutes = 0;
        boolean vmHasArticleImage = false;
        boolean vmIsDomainFeed = false;
        java.lang.String vmSmallImage = null;
        us.gallelor.android.data.entity.Post vmPost = null;
        us.gallelor.android.data.entity.SimpleDomain vmPostDomain = null;
        us.gallelor.android.data.entity.User vmPostUser = null;
        java.lang.Integer vmPostRating = null;
        java.lang.Long vmPostCreated = null;
        java.lang.Boolean vmPostPinned = null;
        java.lang.String vmPostDomainPrefix = null;
        java.lang.String vmPostDomainLogoUrl = null;
        java.lang.String vmPostUserLogin = null;
        java.lang.String vmPostUserAvatarUrl = null;
        java.lang.String vmPostRatingString = null;
        java.lang.String vmEstimateText = null;
        boolean avatarPresent = false;
        boolean avatarMissing = false;
        boolean showCircleAvatar = false;
        boolean showAvatarPlaceholder = false;
        boolean showPin = false;
        int shadowRadius = 0;
        int titleTextColor = 0;
        int estimateTextColor = 0;
        int imageContainerVisibility = 0;
        int domainFeedVisibility = 0;
        int regularFeedVisibility = 0;
        int circleAvatarVisibility = 0;
        int avatarVisibility = 0;
        int pinVisibility = 0;

        // The fields are read once into locals, so one pass works on a single consistent vm even
        // if a setter replaces it meanwhile.
        us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
        us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
        us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;

        // Runs when the vm changed (0x1) or everything was invalidated (0x10). For example, 0x10 &
        // 0x11 equals 0x10, which is non-zero, so this block runs.
        if ((dirtyFlags & 0x11L) != 0) {


                // When Vm is null, every value keeps the default declared above: texts and URLs
                // null, icons 0, both flags false. The views then show the no-image, regular-feed
                // layout with empty texts.
                if (Vm != null) {
                    // read Vm.comments
                    vmComments = Vm.getComments();
                    // read Vm.downIcon
                    vmDownIcon = Vm.getDownIcon();
                    // read Vm.getEstimateMinutes()
                    vmEstimateMinutes = Vm.getEstimateMinutes();
                    // read Vm.hasArticleImage()
                    vmHasArticleImage = Vm.hasArticleImage();
                    // read Vm.getSmallImage()
                    vmSmallImage = Vm.getSmallImage();
                    // read Vm.post
                    vmPost = Vm.getPost();
                    // read Vm.isDomainFeed()
                    vmIsDomainFeed = Vm.isDomainFeed();
                    // read Vm.upIcon
                    vmUpIcon = Vm.getUpIcon();
                }
            // Marks the local bits that record which branch of hasArticleImage was taken. Of all
            // such branch bits in this method, only 0x4000000 is tested later.
            if ((dirtyFlags & 0x11L) != 0) {
                if(vmHasArticleImage) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            // The true branch sets 0x4000000, which later decides whether the pinned flag is read
            // at all.
            if ((dirtyFlags & 0x11L) != 0) {
                if(vmIsDomainFeed) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read @plurals/minut
                this.estimate.getResources().getQuantityString(R.plurals.minut, vmEstimateMinutes, vmEstimateMinutes);
                // read @plurals/minut
                vmEstimateText = this.estimate.getResources().getQuantityString(R.plurals.minut, vmEstimateMinutes, vmEstimateMinutes);


                // read Vm.hasArticleImage() ? 2 : 0
                shadowRadius = ((vmHasArticleImage) ? (2) : (0));
                // read Vm.hasArticleImage() ? @android:color/white : @android:color/black
                titleTextColor = vmHasArticleImage ? getColorFromResource(title, android.R.color.white) : getColorFromResource(title, android.R.color.black);
                // read Vm.hasArticleImage() ? View.VISIBLE : View.GONE
                imageContainerVisibility = vmHasArticleImage ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Vm.hasArticleImage() ? @android:color/white : @android:color/black
                estimateTextColor = vmHasArticleImage ? getColorFromResource(estimate, android.R.color.white) : getColorFromResource(estimate, android.R.color.black);
                // read Vm.isDomainFeed() ? View.VISIBLE : View.GONE
                domainFeedVisibility = vmIsDomainFeed ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Vm.isDomainFeed() ? View.GONE : View.VISIBLE
                regularFeedVisibility = vmIsDomainFeed ? android.view.View.GONE : android.view.View.VISIBLE;

            // Each level of the post, domain, user and rating chain is guarded for null, so a
            // missing link leaves everything below it null and the views receive null text or
            // URLs.
            if (vmPost != null) {
                // read Vm.post.domain
                vmPostDomain = vmPost.getDomain();
                // read Vm.post.user
                vmPostUser = vmPost.getUser();
                // read Vm.post.rating
                vmPostRating = vmPost.getRating();
                // read Vm.post.created
                vmPostCreated = vmPost.getCreated();
            }
            // Without a domain, the prefix and logo URL stay null and are passed on as null to
            // setText and loadAvatar.
            if (vmPostDomain != null) {
                // read Vm.post.domain.prefix
                vmPostDomainPrefix = vmPostDomain.getPrefix();
                // read Vm.post.domain.logoUrl
                vmPostDomainLogoUrl = vmPostDomain.getLogoUrl();
            }
            // The login feeds both username views, and the avatar URL decides which avatar view
            // the domain feed shows.
            if (vmPostUser != null) {
                // read Vm.post.user.login
                vmPostUserLogin = vmPostUser.getLogin();
                // read Vm.post.user.avatarUrl
                vmPostUserAvatarUrl = vmPostUser.getAvatarUrl();
            }
            // A null rating leaves the rating text null and does not produce the string "null". A
            // rating of 12 becomes "12".
            if (vmPostRating != null) {
                // read Vm.post.rating.toString()
                vmPostRatingString = vmPostRating.toString();
            }


                // read Vm.post.user.avatarUrl != null
                avatarPresent = (vmPostUserAvatarUrl) != (null);
                // read Vm.post.user.avatarUrl == null
                avatarMissing = (vmPostUserAvatarUrl) == (null);

            // Records which avatar branch was taken, in the local bits only. Neither 0x1000 nor
            // 0x800 is tested afterwards.
            if((dirtyFlags & 0x11L) != 0) {
                if(avatarPresent) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(avatarMissing) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }

        // In a domain feed exactly one avatar view shows: with an avatar URL, circleAvatar is
        // VISIBLE and avatar is GONE, and with a null URL it is the reverse. Outside a domain feed
        // both are GONE.
        if ((dirtyFlags & 0x11L) != 0) {


                // read avatarUrl != null ? Vm.isDomainFeed() : false
                showCircleAvatar = avatarPresent ? vmIsDomainFeed : false;
                // read avatarUrl == null ? Vm.isDomainFeed() : false
                showAvatarPlaceholder = avatarMissing ? vmIsDomainFeed : false;

            if((dirtyFlags & 0x11L) != 0) {
                if(showCircleAvatar) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(showAvatarPlaceholder) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // GONE rather than INVISIBLE, so a hidden avatar takes no space in the layout.
                circleAvatarVisibility = showCircleAvatar ? android.view.View.VISIBLE : android.view.View.GONE;
                avatarVisibility = showAvatarPlaceholder ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0x4000000 was set only when isDomainFeed is true during this pass, so the pinned flag is
        // read only for domain feeds. Otherwise vmPostPinned stays null.
        if ((dirtyFlags & 0x4000000L) != 0) {


                if (vmPost != null) {
                    // read Vm.post.pinned
                    vmPostPinned = vmPost.getPinned();
                }
        }

        // showPin needs both a domain feed and a pinned post. safeUnbox turns a null pinned value
        // into false, so a post with no pinned value shows no pin.
        if ((dirtyFlags & 0x11L) != 0) {


                // read Vm.isDomainFeed() ? Vm.post.pinned : false
                showPin = android.databinding.ViewDataBinding.safeUnbox(vmIsDomainFeed ? vmPostPinned : java.lang.Boolean.FALSE);

            if((dirtyFlags & 0x11L) != 0) {
                if(showPin) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showPin ? View.VISIBLE : View.GONE
                pinVisibility = showPin ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // All views are written together, even those whose values did not change, because a single
        // mask covers every vm-derived value.
        if ((dirtyFlags & 0x11L) != 0) {

            // The isDomainFeed flag switches between two sets of views: domainLogo, domainPrefix,
            // timestamp and username use regularFeedVisibility, while timestampDomain and
            // usernameDomain use domainFeedVisibility. The two values are always opposite.
            this.avatar.setVisibility(avatarVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonComments, vmComments);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonDown, vmDownIcon);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonUp, vmUpIcon);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.circleAvatar, vmPostUserAvatarUrl);
            this.circleAvatar.setVisibility(circleAvatarVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.domainLogo, vmPostDomainLogoUrl);
            this.domainLogo.setVisibility(regularFeedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.domainPrefix, vmPostDomainPrefix);
            this.domainPrefix.setVisibility(regularFeedVisibility);
            // A shadow radius of 2 and white text are applied only when there is an article image;
            // otherwise the radius is 0 and the text is black. In that case the image container is
            // GONE, so the text sits on the plain background.
            android.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.estimate, shadowRadius);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.estimate, vmEstimateText);
            this.estimate.setTextColor(estimateTextColor);
            this.imageContainer.setVisibility(imageContainerVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadImage(this.mainImage, vmSmallImage);
            // The text comes from the rating, while the color helper receives the whole post,
            // which may be null when the vm or its post is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmPostRatingString);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setRatingColor(this.mboundView18, vmPost);
            this.pin.setVisibility(pinVisibility);
            // Both date views receive the same created time, and only one of them is visible at a
            // time, depending on isDomainFeed.
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestamp, vmPostCreated);
            this.timestamp.setVisibility(regularFeedVisibility);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestampDomain, vmPostCreated);
            this.timestampDomain.setVisibility(domainFeedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setShadowRadius(this.title, shadowRadius);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setGoldenTitle(this.title, vmPost);
            this.title.setTextColor(titleTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, vmPostUserLogin);
            this.username.setVisibility(regularFeedVisibility);
            this.usernameDomain.setVisibility(domainFeedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameDomain, vmPostUserLogin);
        }
        // True only after invalidateAll. Because the listener objects are final, attaching them
        // once is enough, and later vm changes need not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            // Tapping the comments button, the title, the estimate, the image container, the
            // rating or the whole item opens the post. Tapping the domain logo or the domain
            // prefix opens the domain.
            this.buttonComments.setOnClickListener(mCallback40);
            this.buttonDown.setOnClickListener(mCallback42);
            this.buttonShare.setOnClickListener(mCallback39);
            this.buttonUp.setOnClickListener(mCallback41);
            this.constraintLayout.setOnClickListener(mCallback33);
            this.domainLogo.setOnClickListener(mCallback34);
            this.domainPrefix.setOnClickListener(mCallback35);
            this.estimate.setOnClickListener(mCallback37);
            this.imageContainer.setOnClickListener(mCallback36);
            this.mboundView18.setOnClickListener(mCallback43);
            this.title.setOnClickListener(mCallback38);
        }
    }

    /**
     * sourceId is the number given to each listener in the constructor. Every case copies the
     * current fields and does nothing unless both the handler and the vm are non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the whole item layout. It opens the post by id, but only when the vm
            // returns a non-null post.
            case 1: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openPost(Presenter, Vm.post.id)
                        Handler.openPost(Presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Source 2 is the domain logo. It passes the post's domain, which may itself be null,
            // to openDomain.
            case 2: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openDomain(Presenter, Vm.post.domain)
                        Handler.openDomain(Presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            // Source 3 is the domain prefix text, with the same action as the logo, so either view
            // opens the domain.
            case 3: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openDomain(Presenter, Vm.post.domain)
                        Handler.openDomain(Presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            // Source 4 is the image container. It opens the post like a tap anywhere on the item.
            case 4: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openPost(Presenter, Vm.post.id)
                        Handler.openPost(Presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Source 5 is the reading-time estimate text. It also opens the post.
            case 5: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openPost(Presenter, Vm.post.id)
                        Handler.openPost(Presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Source 6 is the title text, which opens the post.
            case 6: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openPost(Presenter, Vm.post.id)
                        Handler.openPost(Presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Source 7 is the share button.
            case 7: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                // Unlike the cases that open the post, this one passes Vm.getPost() without a null
                // check, so the handler may receive a null post.
                if(handlerNotNull && vmNotNull) {
                    // Handler.onShareClick(Presenter, Vm.post)
                    Handler.onShareClick(Presenter, Vm.getPost());
                }
                break;
            }
            // Source 8 is the comments button. It opens the post by id, the same call as a tap on
            // the item.
            case 8: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openPost(Presenter, Vm.post.id)
                        Handler.openPost(Presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Source 9 is the up-vote button.
            case 9: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                // The post is passed unchecked, as in the share case, so onUpClick must accept
                // null.
                if(handlerNotNull && vmNotNull) {
                    // Handler.onUpClick(Presenter, Vm.post)
                    Handler.onUpClick(Presenter, Vm.getPost());
                }
                break;
            }
            // Source 10 is the down-vote button. Its post is passed to onDownClick without a null
            // check.
            case 10: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // Handler.onDownClick(Presenter, Vm.post)
                    Handler.onDownClick(Presenter, Vm.getPost());
                }
                break;
            }
            // Source 11 is the rating text view. It opens the post, just as the item and the
            // comments button do.
            case 11: {
                // Vm
                us.gallelor.android.ui.feed.adapters.FeedPostVM Vm = mVm;
                // Handler
                us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler = mHandler;
                // Presenter
                us.gallelor.android.ui.feed.adapters.ArticleItemPresenter Presenter = mPresenter;
                // Handler != null
                boolean handlerNotNull = (Handler) != (null);
                // Vm != null
                boolean vmNotNull = (Vm) != (null);


                if(handlerNotNull && vmNotNull) {
                    // read Vm.post
                    us.gallelor.android.data.entity.Post vmPost = Vm.getPost();
                    if(vmPost != null) {
                        // Handler.openPost(Presenter, Vm.post.id)
                        Handler.openPost(Presenter, vmPost.getId());
                    }
                }
                break;
            }
        }
    }
}
