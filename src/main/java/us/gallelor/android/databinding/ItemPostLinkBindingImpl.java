/*
 * Binds a feed item layout for a link post to four variables (a FeedPostVM, a LinkPostDataVM, a
 * LinkItemPresenter and a FeedClickHandler) and sends its thirteen click targets back to the
 * handler. Each setter stores its variable, ORs that variable's bit into mDirtyFlags under the
 * object lock, and requests a rebind. The data binding framework later calls executeBindings. That
 * method takes and clears the flags, derives texts, image URLs and visibilities from vm and
 * dataVm, and updates only the groups of views whose inputs are dirty. Only vm is registered for
 * change notifications. Click listeners are attached only on a full invalidation, and each one
 * forwards a numeric source id to _internalCallbackOnClick, which reads the current handler, vm
 * and presenter at click time.
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.entity.SimpleDomain;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.generated.callback.OnClickListener;
import us.gallelor.android.ui.domains.DomainsAdapter;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;
import us.gallelor.android.ui.feed.adapters.FeedPostVM;
import us.gallelor.android.ui.feed.adapters.LinkItemPresenter;
import us.gallelor.android.ui.feed.adapters.LinkPostDataVM;
import us.gallelor.android.ui.post.Binding;

/**
 * Implements the click Listener interface so that every OnClickListener created in the constructor
 * can call back into this binding with its own source id.
 */
public class ItemPostLinkBindingImpl extends ItemPostLinkBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array
     * (slots 28 to 32). mapBindings uses this map to place those views so they can still be handed
     * to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(us.gallelor.android.R.id.top_guideline, 28);
        sViewsWithIds.put(us.gallelor.android.R.id.bottom_guideline, 29);
        sViewsWithIds.put(us.gallelor.android.R.id.progressBar, 30);
        sViewsWithIds.put(us.gallelor.android.R.id.video_error, 31);
        sViewsWithIds.put(us.gallelor.android.R.id.divider, 32);
    }
    // dirty bits: 0x1 vm, 0x2 dataVm, 0x4 presenter, 0x8 handler, 0x10 everything
    private long mDirtyFlags = -1L;
    /**
     * Bound views with no named field in the base binding. mboundView15 and mboundView16 follow
     * the same imageVisibility as mainImage, and mboundView27 shows the rating text, is tinted by
     * setRatingColor, and opens the post when clicked.
     */
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final TextView mboundView27;
    /**
     * Each callback wraps this binding together with a fixed source id from 1 to 13. The id, not
     * the field name, decides which case of _internalCallbackOnClick runs, so keep the id passed
     * in the constructor and the view the callback is attached to in step.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * Lets mapBindings walk the inflated hierarchy into an array of 33 slots, one per bound or
     * id-carrying view, then delegates to the private constructor with that array.
     */
    public ItemPostLinkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type and passes it to the superclass in the order the
     * base binding declares its fields. A slot index that does not match the layout fails here
     * with a ClassCastException.
     */
    private ItemPostLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Only vm, at local field id 0, is ever
        // registered through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.Guideline) bindings[29]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[32]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.Guideline) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            );
        // mapBindings finds views by their tags. Clearing each bound view's tag afterwards leaves
        // the tags unused by the binding from this point on.
        this.avatar.setTag(null);
        this.btnPlay.setTag(null);
        this.btnYoutube.setTag(null);
        this.buttonComments.setTag(null);
        this.buttonDown.setTag(null);
        this.buttonShare.setTag(null);
        this.buttonUp.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.dividerContainer.setTag(null);
        this.domainLogo.setTag(null);
        this.domainPrefix.setTag(null);
        this.exoView.setTag(null);
        this.imageContainer.setTag(null);
        this.link.setTag(null);
        this.linkContainer.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.pin.setTag(null);
        this.snippet.setTag(null);
        this.snippetContainer.setTag(null);
        this.timestamp.setTag(null);
        this.timestampDomain.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        this.usernameDomain.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the
        // root.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 6);
        // Callbacks are created once and reused for the lifetime of the binding. Because they read
        // mHandler, mVm and mPresenter only when clicked, changing those variables never requires
        // new listener objects.
        mCallback16 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback21 = new OnClickListener(this, 12);
        mCallback20 = new OnClickListener(this, 11);
        mCallback10 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 13);
        mCallback19 = new OnClickListener(this, 10);
        mCallback17 = new OnClickListener(this, 8);
        mCallback18 = new OnClickListener(this, 9);
        // Replaces the initial all-ones flag value with the single "everything" bit and schedules
        // the first bind, so the first executeBindings fills every view group and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than ORing them. Any per-variable bits pending at this point
        // are dropped, which is harmless because the 0x10 bit is part of every mask tested in
        // executeBindings (0x11, 0x12, 0x13 and 0x10).
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings clears the flags, and again
        // after any setter or vm change notification sets a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The numeric ids are the variable ids this layout declares. A matching id is routed to its
     * typed setter, and the cast throws if the object has the wrong type. Any other id leaves
     * everything untouched and returns false so the caller can tell the variable does not belong
     * to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setVm((us.gallelor.android.ui.feed.adapters.FeedPostVM) variable);
        }
        else if (14 == variableId) {
            setDataVm((us.gallelor.android.ui.feed.adapters.LinkPostDataVM) variable);
        }
        else if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.feed.adapters.LinkItemPresenter) variable);
        }
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.feed.adapters.FeedClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable us.gallelor.android.ui.feed.adapters.FeedPostVM Vm) {
        // Registers vm as observable local field 0, replacing any earlier registration. From then
        // on, its change notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * dataVm is not observed. Changes inside an existing LinkPostDataVM reach the views only if
     * this setter is called again or the binding is invalidated.
     */
    public void setDataVm(@Nullable us.gallelor.android.ui.feed.adapters.LinkPostDataVM DataVm) {
        this.mDataVm = DataVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * The presenter is read only at click time. Its bit is tested by no mask in executeBindings,
     * so setting it alone schedules a pass that updates no views.
     */
    public void setPresenter(@Nullable us.gallelor.android.ui.feed.adapters.LinkItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Like the presenter, the handler is read only when a click arrives, so a new handler takes
     * effect on the next click without any view being rebound.
     */
    public void setHandler(@Nullable us.gallelor.android.ui.feed.adapters.FeedClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (vm) is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((us.gallelor.android.ui.feed.adapters.FeedPostVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(us.gallelor.android.ui.feed.adapters.FeedPostVM Vm, int fieldId) {
        // Only field id 0 marks vm dirty and returns true to request a rebind. Notifications for
        // any other property id return false and leave the views as they are.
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
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedPostVM vm = mVm;
        LinkPostDataVM dataVm = mDataVm;
        LinkItemPresenter presenter = mPresenter;
        FeedClickHandler handler = mHandler;
        // Starts as true. It is cleared by the checks further down, and only the case with a post
        // image and a hidden snippet leaves it true.
        boolean dividerHidden = true;
        boolean showGif;
        int downIcon;
        boolean domainFeed;
        int upIcon;
        int youtubeVisibility;
        int imageVisibility;
        boolean hasAvatar;
        boolean noAvatar;
        boolean hasPostImage;
        int playVisibility;
        int videoVisibility;
        Post post;
        CharSequence comments;
        String ratingText;
        String logoUrl;
        String prefix;
        String avatarUrl;
        int imageContainerVisibility;
        int authorVisibility;
        Float ratio;
        Long created;
        int domainAuthorVisibility;
        String login;

        // 0x13 covers vm, dataVm and the full-invalidate bit. Both vm and dataVm feed this block
        // because the divider depends on vm's post image as well as dataVm's snippet flag.
        if ((dirtyFlags & 0x13L) != 0) {
            // The vm-derived values are read only when vm or everything is dirty. A vm of null
            // yields null texts, zero icons and false flags, so all vm-driven views collapse to
            // GONE or blank.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean showYoutube;
                boolean showImage;
                boolean playVisible;
                boolean showVideo;
                if (vm != null) {
                    showGif = vm.showGif();
                    showYoutube = vm.showYoutube();
                    downIcon = vm.getDownIcon();
                    showImage = vm.showImage();
                    post = vm.getPost();
                    playVisible = vm.playVisible();
                    comments = vm.getComments();
                    showVideo = vm.showVideo();
                    ratio = vm.getRatio();
                    domainFeed = vm.isDomainFeed();
                    upIcon = vm.getUpIcon();
                }
                else {
                    post = null;
                    comments = null;
                    ratio = null;
                    showGif = false;
                    showYoutube = false;
                    downIcon = 0;
                    showImage = false;
                    playVisible = false;
                    showVideo = false;
                    domainFeed = false;
                    upIcon = 0;
                }
                // From here on, high bits are ORed into the local dirtyFlags copy, never into
                // mDirtyFlags. They record which way each condition went. The ones tested later
                // (0x10000000 and 0x8000000 for the image choice, 0x400000 for the pin, 0x4000000
                // for the post image) decide whether a value is fetched at all.
                if (showGif) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showYoutube) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showImage) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (playVisible) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (showVideo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    // In a domain feed, 0x400000 is the bit that later allows post.getPinned() to
                    // be read. Outside a domain feed, the pin value is never fetched.
                    if (domainFeed) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // Each flag maps to VISIBLE when true and GONE otherwise, so hidden parts take no
                // layout space. For example, showVideo true with showImage false shows exoView and
                // hides mainImage, mboundView15 and mboundView16.
                youtubeVisibility = ((showYoutube) ? (View.VISIBLE) : (View.GONE));
                imageVisibility = ((showImage) ? (View.VISIBLE) : (View.GONE));
                playVisibility = ((playVisible) ? (View.VISIBLE) : (View.GONE));
                videoVisibility = ((showVideo) ? (View.VISIBLE) : (View.GONE));
                // the author row is shown outside domain feeds, the domain author row inside them
                authorVisibility = ((domainFeed) ? (View.GONE) : (View.VISIBLE));
                domainAuthorVisibility = ((domainFeed) ? (View.VISIBLE) : (View.GONE));

                Integer rating;
                SimpleDomain domain;
                User user;
                // Each nested object is read only when its parent is non-null. A post without a
                // domain gives a null prefix and logo URL, and a post without a user gives a null
                // login and avatar URL.
                if (post != null) {
                    rating = post.getRating();
                    domain = post.getDomain();
                    user = post.getUser();
                    created = post.getCreated();
                }
                else {
                    rating = null;
                    domain = null;
                    user = null;
                    created = null;
                }
                // A rating of 42 becomes "42". A missing rating leaves the rating text set to null
                // rather than "null".
                ratingText = ((rating != null) ? (rating.toString()) : (null));
                if (domain != null) {
                    prefix = domain.getPrefix();
                    logoUrl = domain.getLogoUrl();
                }
                else {
                    logoUrl = null;
                    prefix = null;
                }
                if (user != null) {
                    avatarUrl = user.getAvatarUrl();
                    login = user.getLogin();
                }
                else {
                    login = null;
                    avatarUrl = null;
                }
                // Both polarities are kept because the two avatar views each need the opposite
                // condition later: circleAvatar needs a URL, while avatar needs its absence.
                hasAvatar = avatarUrl != null;
                noAvatar = avatarUrl == null;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasAvatar) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (noAvatar) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            else {
                // Reached only when dataVm alone is dirty. The vm-derived values get defaults, but
                // none are applied, because every view that uses them is updated only under mask
                // 0x11.
                post = null;
                comments = null;
                ratio = null;
                ratingText = null;
                logoUrl = null;
                login = null;
                created = null;
                prefix = null;
                avatarUrl = null;
                youtubeVisibility = 0;
                imageVisibility = 0;
                showGif = false;
                playVisibility = 0;
                downIcon = 0;
                videoVisibility = 0;
                authorVisibility = 0;
                domainAuthorVisibility = 0;
                domainFeed = false;
                upIcon = 0;
                hasAvatar = false;
                noAvatar = false;
            }
            // postImage is read outside the 0x11 branch so that a change to dataVm alone still has
            // the post image it needs to recompute the divider.
            String postImage = ((vm != null) ? (vm.getPostImage()) : (null));
            if ((dirtyFlags & 0x11L) != 0) {
                boolean noPostImage = postImage == null;
                if (noPostImage) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
                // A null post image hides the whole image container. Any non-null string, even an
                // empty one, shows it.
                imageContainerVisibility = ((noPostImage) ? (View.GONE) : (View.VISIBLE));
            }
            else {
                imageContainerVisibility = 0;
            }
            hasPostImage = postImage != null;
            if ((dirtyFlags & 0x13L) != 0) {
                // 0x4000000 marks the case with a post image. Only then does the snippet flag
                // decide the divider.
                if (hasPostImage) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        else {
            // Neither vm nor dataVm is dirty, for example after a presenter-only or handler-only
            // change. Every value gets a default, and none of the view blocks below that use them
            // run.
            post = null;
            ratingText = null;
            prefix = null;
            logoUrl = null;
            avatarUrl = null;
            login = null;
            comments = null;
            ratio = null;
            created = null;
            youtubeVisibility = 0;
            imageVisibility = 0;
            showGif = false;
            downIcon = 0;
            domainFeed = false;
            upIcon = 0;
            hasAvatar = false;
            noAvatar = false;
            hasPostImage = false;
            authorVisibility = 0;
            playVisibility = 0;
            domainAuthorVisibility = 0;
            imageContainerVisibility = 0;
            videoVisibility = 0;
        }

        boolean snippetVisible;
        String visibleLink;
        int snippetContainerVisibility;
        int linkContainerVisibility;
        CharSequence snippetText;
        if ((dirtyFlags & 0x12L) != 0) {
            boolean linkVisible;
            // A null dataVm hides both the link and the snippet containers and clears their texts.
            if (dataVm != null) {
                visibleLink = dataVm.getVisibleLink();
                snippetVisible = dataVm.isSnippetVisible();
                linkVisible = dataVm.isLinkVisible();
                snippetText = dataVm.getSnippet();
            }
            else {
                visibleLink = null;
                snippetText = null;
                snippetVisible = false;
                linkVisible = false;
            }
            if (snippetVisible) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (linkVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            snippetContainerVisibility = ((snippetVisible) ? (View.VISIBLE) : (View.GONE));
            linkContainerVisibility = ((linkVisible) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            visibleLink = null;
            snippetText = null;
            snippetVisible = false;
            linkContainerVisibility = 0;
            snippetContainerVisibility = 0;
        }

        // Fetched only when showGif is true. Otherwise gif stays null, and smallImage is read
        // instead below.
        String gif = ((dirtyFlags & 0x10000000L) != 0 && vm != null) ? vm.getGif() : null;
        // with a post image the divider is only shown together with the snippet
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Re-reads the snippet flag so the divider can use it even when the 0x12 block was
            // skipped. If dataVm is null, the value from above is kept (false when the 0x12 block
            // set it, otherwise the default false). Example: a post image present and a snippet
            // visible gives dividerHidden false, so the divider shows.
            if (dataVm != null) {
                snippetVisible = dataVm.isSnippetVisible();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (snippetVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if (snippetVisible) {
                dividerHidden = false;
            }
        }
        else {
            // Without the post-image bit, the divider is always shown.
            dividerHidden = false;
        }

        int circleAvatarVisibility;
        int avatarVisibility;
        if ((dirtyFlags & 0x11L) != 0) {
            // Both avatar views appear only in domain feeds. A domain-feed post with an avatar URL
            // shows circleAvatar and hides avatar. One without a URL shows avatar and hides
            // circleAvatar. Outside domain feeds, both are GONE.
            boolean showCircleAvatar = hasAvatar && domainFeed;
            boolean showPlaceholderAvatar = noAvatar && domainFeed;
            if (showCircleAvatar) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (showPlaceholderAvatar) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            circleAvatarVisibility = ((showCircleAvatar) ? (View.VISIBLE) : (View.GONE));
            avatarVisibility = ((showPlaceholderAvatar) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            circleAvatarVisibility = 0;
            avatarVisibility = 0;
        }

        // Null unless the domain-feed bit was recorded and a post exists, so outside domain feeds
        // the post's pinned value is never read.
        Boolean postPinned = ((dirtyFlags & 0x400000L) != 0 && post != null) ? post.getPinned() : null;
        String smallImage = ((dirtyFlags & 0x8000000L) != 0 && vm != null) ? vm.getSmallImage() : null;
        int pinVisibility;
        String imageUrl;
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: a domain-feed post whose pinned value is null gives showPin null, which
            // safeUnbox turns into false, so the pin stays GONE. Outside domain feeds showPin is
            // FALSE regardless of the post.
            Boolean showPin = domainFeed ? postPinned : Boolean.FALSE;
            // A GIF post loads the gif URL into mainImage, and any other post loads the small
            // image URL. Either may be null, which loadImage receives as is.
            imageUrl = showGif ? gif : smallImage;
            boolean pinShown = ViewDataBinding.safeUnbox(showPin);
            if (pinShown) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
            pinVisibility = ((pinShown) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            imageUrl = null;
            pinVisibility = 0;
        }

        int dividerVisibility;
        if ((dirtyFlags & 0x13L) != 0) {
            // With no post image, the divider is forced visible whatever the snippet says. So
            // dividerHidden is true only when a post image exists and the snippet is hidden.
            if (!hasPostImage) {
                dividerHidden = false;
            }
            if (dividerHidden) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
            // Example: postImage non-null and isSnippetVisible false gives GONE. postImage null
            // gives VISIBLE.
            dividerVisibility = ((dividerHidden) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            dividerVisibility = 0;
        }

            // Every view fed by vm is refreshed together whenever vm or everything is dirty. A
            // per-variable bit alone never updates part of this group.
            if ((dirtyFlags & 0x11L) != 0) {
                this.avatar.setVisibility(avatarVisibility);
                this.btnPlay.setVisibility(playVisibility);
                this.btnYoutube.setVisibility(youtubeVisibility);
                TextViewBindingAdapter.setText(this.buttonComments, comments);
                // The up and down arrows take icon resource ids from vm. Zero is passed when vm is
                // null.
                DomainsAdapter.Binding.loadVector(this.buttonDown, downIcon);
                DomainsAdapter.Binding.loadVector(this.buttonUp, upIcon);
                // circleAvatar shows the user's avatar, while domainLogo shows the domain's logo
                // and is hidden in domain feeds together with domainPrefix, timestamp and
                // username.
                DomainsAdapter.Binding.loadAvatar(this.circleAvatar, avatarUrl);
                this.circleAvatar.setVisibility(circleAvatarVisibility);
                DomainsAdapter.Binding.loadAvatar(this.domainLogo, logoUrl);
                this.domainLogo.setVisibility(authorVisibility);
                TextViewBindingAdapter.setText(this.domainPrefix, prefix);
                this.domainPrefix.setVisibility(authorVisibility);
                this.exoView.setVisibility(videoVisibility);
                this.imageContainer.setVisibility(imageContainerVisibility);
                // Receives the whole vm, possibly null, rather than a single derived value, so the
                // container's video setup can read whatever it needs from it.
                FeedAdapter.Binding.setVideoPath(this.imageContainer, vm);
                // The same ratio sizes both the container and the image so they keep matching
                // proportions. A null ratio is passed through when vm has none.
                Binding.setSize(this.imageContainer, ratio);
                this.mainImage.setVisibility(imageVisibility);
                Binding.setSize(this.mainImage, ratio);
                DomainsAdapter.Binding.loadImage(this.mainImage, imageUrl);
                this.mboundView15.setVisibility(imageVisibility);
                this.mboundView16.setVisibility(imageVisibility);
                TextViewBindingAdapter.setText(this.mboundView27, ratingText);
                // Receives the post itself, possibly null, so the rating text's colour is decided
                // from the post rather than from ratingText.
                FeedAdapter.Binding.setRatingColor(this.mboundView27, post);
                this.pin.setVisibility(pinVisibility);
                // Both date views get the same created value. Only their visibilities differ, one
                // following the author row and the other the domain author row.
                FeedAdapter.Binding.setDate(this.timestamp, created);
                this.timestamp.setVisibility(authorVisibility);
                FeedAdapter.Binding.setDate(this.timestampDomain, created);
                this.timestampDomain.setVisibility(domainAuthorVisibility);
                FeedAdapter.Binding.setGoldenTitle(this.title, post);
                TextViewBindingAdapter.setText(this.username, login);
                this.username.setVisibility(authorVisibility);
                this.usernameDomain.setVisibility(domainAuthorVisibility);
                TextViewBindingAdapter.setText(this.usernameDomain, login);
            }
            // Listeners are attached only on a full invalidation, normally once after
            // construction. A new handler or presenter needs no re-attachment because the
            // callbacks read those fields when clicked.
            if ((dirtyFlags & 0x10L) != 0) {
                this.btnPlay.setOnClickListener(mCallback15);
                this.btnYoutube.setOnClickListener(mCallback16);
                this.buttonComments.setOnClickListener(mCallback19);
                this.buttonDown.setOnClickListener(mCallback21);
                this.buttonShare.setOnClickListener(mCallback18);
                this.buttonUp.setOnClickListener(mCallback20);
                this.constraintLayout.setOnClickListener(mCallback10);
                this.domainLogo.setOnClickListener(mCallback11);
                this.domainPrefix.setOnClickListener(mCallback12);
                this.link.setOnClickListener(mCallback14);
                this.mboundView27.setOnClickListener(mCallback22);
                this.snippet.setOnClickListener(mCallback17);
                this.title.setOnClickListener(mCallback13);
            }
            // The divider depends on both vm and dataVm, so it is applied whenever either is
            // dirty.
            if ((dirtyFlags & 0x13L) != 0) {
                this.dividerContainer.setVisibility(dividerVisibility);
            }
            // Link and snippet texts and containers come only from dataVm, so they change only
            // when dataVm or everything is dirty.
            if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.link, visibleLink);
                this.linkContainer.setVisibility(linkContainerVisibility);
                TextViewBindingAdapter.setText(this.snippet, snippetText);
                this.snippetContainer.setVisibility(snippetContainerVisibility);
            }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FeedClickHandler handler = mHandler;
        // The callback ids map to views as follows: 1 the root layout, 2 domainLogo, 3
        // domainPrefix, 4 title, 5 link, 6 btnPlay, 7 btnYoutube, 8 snippet, 9 buttonShare, 10
        // buttonComments, 11 buttonUp, 12 buttonDown, 13 the rating text.
        FeedPostVM vm = mVm;
        LinkItemPresenter presenter = mPresenter;

        // The presenter is passed as is and may be null. Every case other than 6 and 7 does
        // nothing when the handler or vm is null.
        switch(sourceId) {
            // Clicking anywhere on the root layout opens the post. Nothing happens if vm has no
            // post.
            case 1: {
                // handler.openPost(presenter, vm.post.id)
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            // The comments button opens the post in the same way as the root layout.
            case 10: {
                // handler.openPost(presenter, vm.post.id)
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Only handler and vm are checked here, so onUpClick receives a null post if vm has
            // none.
            case 11: {
                // handler.onUpClick(presenter, vm.post)
                if (handler != null && vm != null) {
                    handler.onUpClick(presenter, vm.getPost());
                }
                break;
            }
            // Same checks as the up vote: a vm without a post passes null to onDownClick.
            case 12: {
                // handler.onDownClick(presenter, vm.post)
                if (handler != null && vm != null) {
                    handler.onDownClick(presenter, vm.getPost());
                }
                break;
            }
            // Tapping the rating text opens the post instead of voting.
            case 13: {
                // handler.openPost(presenter, vm.post.id)
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Both the domain logo and the domain prefix open the post's domain, which may itself
            // be null.
            case 2: {
                // handler.openDomain(presenter, vm.post.domain)
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openDomain(presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            // Same as case 2, for the prefix text.
            case 3: {
                // handler.openDomain(presenter, vm.post.domain)
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openDomain(presenter, vmPost.getDomain());
                    }
                }
                break;
            }
            // Tapping the title opens the post.
            case 4: {
                // handler.openPost(presenter, vm.post.id)
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            // The link text passes the whole post, possibly null, to onLinkClick.
            case 5: {
                // handler.onLinkClick(presenter, vm.post)
                if (handler != null && vm != null) {
                    handler.onLinkClick(presenter, vm.getPost());
                }
                break;
            }
            // Only the handler is checked for the play button, so onPlayClick can receive a null
            // vm.
            case 6: {
                // handler.onPlayClick(presenter, vm)
                if (handler != null) {
                    handler.onPlayClick(presenter, vm);
                }
                break;
            }
            // As with the play button, the YouTube button passes vm even when it is null.
            case 7: {
                // handler.onPlayYoutubeClick(presenter, vm)
                if (handler != null) {
                    handler.onPlayYoutubeClick(presenter, vm);
                }
                break;
            }
            // Tapping the snippet opens the post.
            case 8: {
                // handler.openPost(presenter, vm.post.id)
                if (handler != null && vm != null) {
                    Post vmPost = vm.getPost();
                    if (vmPost != null) {
                        handler.openPost(presenter, vmPost.getId());
                    }
                }
                break;
            }
            // Share passes the post, possibly null, to onShareClick.
            case 9: {
                // handler.onShareClick(presenter, vm.post)
                if (handler != null && vm != null) {
                    handler.onShareClick(presenter, vm.getPost());
                }
                break;
            }
        }
    }
}
