/*
 * Binds a post header layout to two view models: a PostVM for the post itself (author, domain,
 * tags, media, comment count) and a LinkPostDataVM for the link body and URL. Setters store a
 * model, set a bit in mDirtyFlags and request a rebind. executeBindings then reads only the groups
 * whose bits are set and pushes the values into the views. Only the PostVM is observed for
 * changes, through local field 0. Four click listeners, attached once on the full pass, send their
 * clicks back into _internalCallbackOnClick. That method reads the current models at click time
 * and forwards the click to the PostVM's click handler.
 */
package us.gallelor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;

/**
 * Implementing the callback Listener interface lets each of the four OnClickListener objects
 * created in the constructor report back here with its own source id.
 */
public class HeaderPostLinkBindingImpl extends HeaderPostLinkBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts that need their own binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no binding expressions, each mapped to its slot in the array
     * that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The first entry uses a raw resource id rather than an R.id constant. It lands in slot
        // 19, which the constructor passes to the superclass as the ProgressBar.
        sViewsWithIds.put(2131231054, 19);
        sViewsWithIds.put(R.id.video_error, 20);
        sViewsWithIds.put(R.id.tags_layout, 21);
        sViewsWithIds.put(R.id.bottom, 22);
        sViewsWithIds.put(R.id.drop_down, 23);
        sViewsWithIds.put(R.id.sorting, 24);
    }
    /**
     * Bound views with no public field in the superclass; only this class holds them, and
     * executeBindings sets their visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final com.wefika.flowlayout.FlowLayout mboundView17;
    /**
     * Each callback wraps this binding with a source id: mCallback89 is id 1 (domain name),
     * mCallback90 is id 2 (link), mCallback91 is id 3 (play button) and mCallback92 is id 4
     * (YouTube button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    /**
     * Bit 0x1 means the PostVM changed, 0x2 means the LinkPostDataVM changed and 0x4 means a full
     * rebind. Bits from 0x8 up only record which branch each condition took during one pass of
     * executeBindings. Starting at -1 marks everything dirty before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 25-slot array, one slot per bound or
     * id-bearing view. Slot indexes must match the casts in the private constructor.
     */
    public HeaderPostLinkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HeaderPostLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which here is only the PostVM. The order
        // of the casts must follow the superclass constructor's parameter order, or views end up
        // in the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.Button) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[23]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the binding tags that the layout left on each bound view once mapBindings has
        // used them.
        this.avatar.setTag(null);
        this.body.setTag(null);
        this.btnPlay.setTag(null);
        this.btnYoutube.setTag(null);
        this.buttonComments.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.domainName.setTag(null);
        this.exoView.setTag(null);
        this.imageContainer.setTag(null);
        this.link.setTag(null);
        this.linkContainer.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (com.wefika.flowlayout.FlowLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.timestamp.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        // Tags the root so the binding can later be found from the root view.
        setRootTag(root);
        // The listeners are created once and reused, so rebinding never allocates new ones; the id
        // passed here selects the switch case in _internalCallbackOnClick.
        mCallback89 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback92 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback90 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback91 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; until it runs the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in. That is enough, because both bit masks that
     * executeBindings tests (0x5 and 0x6) include 0x4, so every group is re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including branch bits.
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
     * Variable id 14 routes to setDataVm and 12 to setLinkPostVm. Any other id returns false, and
     * an object of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setDataVm((us.gallelor.android.ui.feed.adapters.LinkPostDataVM) variable);
        }
        else if (12 == variableId) {
            setLinkPostVm((us.gallelor.android.ui.post.PostVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This model is not registered as observable, so changes inside it reach the views only when
     * this setter is called again or invalidateAll runs.
     */
    @Override
    public void setDataVm(@Nullable us.gallelor.android.ui.feed.adapters.LinkPostDataVM DataVm) {
        this.mDataVm = DataVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLinkPostVm(@Nullable us.gallelor.android.ui.post.PostVM LinkPostVm) {
        // Registers the PostVM as local field 0, so its property-change events come back through
        // onFieldChange. Passing null drops the old registration.
        updateRegistration(0, LinkPostVm);
        this.mLinkPostVm = LinkPostVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the PostVM) is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLinkPostVm((us.gallelor.android.ui.post.PostVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkPostVm(us.gallelor.android.ui.post.PostVM LinkPostVm, int fieldId) {
        // Only property id 0 marks the PostVM group dirty; events for any other property id return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request and sets views only for the groups whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter called while
        // binding runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        us.gallelor.android.ui.feed.adapters.LinkPostDataVM dataVm = mDataVm;
        us.gallelor.android.ui.post.PostVM linkPostVm = mLinkPostVm;
        java.lang.String dataVmVisibleLink = null;
        boolean dataVmTextVisible = false;
        boolean dataVmIsLinkVisible = false;
        us.gallelor.android.data.entity.LinkPostData dataVmData = null;
        android.text.Spanned bodyTextFromHtml = null;
        int dataVmTextVisibleViewVisibleViewGone = 0;
        int dataVmIsLinkVisibleViewVisibleViewGone = 0;
        java.lang.CharSequence linkPostVmComments = null;
        boolean linkPostVmPlayVisible = false;
        boolean linkPostVmShowImage = false;
        boolean linkPostVmShowVideo = false;
        java.lang.Float linkPostVmRatio = null;
        us.gallelor.android.data.entity.Post linkPostVmPost = null;
        java.lang.String linkPostVmPostImage = null;
        boolean linkPostVmShowGif = false;
        boolean linkPostVmShowYoutube = false;
        int linkPostVmPlayVisibleViewVisibleViewGone = 0;
        int linkPostVmShowImageViewVisibleViewGone = 0;
        int linkPostVmShowVideoViewVisibleViewGone = 0;
        int linkPostVmShowYoutubeViewVisibleViewGone = 0;
        boolean linkPostVmPostImageNull = false;
        int linkPostVmPostImageNullViewGoneViewVisible = 0;
        us.gallelor.android.data.entity.User linkPostVmPostUser = null;
        us.gallelor.android.data.entity.SimpleDomain linkPostVmPostDomain = null;
        java.util.List<java.lang.String> linkPostVmPostTags = null;
        java.lang.Long linkPostVmPostCreated = null;
        java.lang.String linkPostVmPostUserLogin = null;
        java.lang.String linkPostVmPostUserAvatarUrl = null;
        java.lang.String linkPostVmPostDomainPrefix = null;
        boolean linkPostVmPostTagsEmpty = false;
        boolean linkPostVmPostTagsNotEmpty = false;
        boolean linkPostVmPostUserAvatarUrlNotNull = false;
        boolean linkPostVmPostUserAvatarUrlNull = false;
        int circleAvatarVisibility = 0;
        int avatarVisibility = 0;
        int mboundView17Visibility = 0;
        java.lang.String linkPostVmGif = null;
        java.lang.String linkPostVmSmallImage = null;
        java.lang.String mainImageUrl = null;

        // The 0x6 mask is the LinkPostDataVM bit or the full-rebind bit. With a null dataVm the
        // booleans stay false, so the body and link container become GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (dataVm != null) {
                // read dataVm.visibleLink
                dataVmVisibleLink = dataVm.getVisibleLink();
                // read dataVm.textVisible()
                dataVmTextVisible = dataVm.textVisible();
                // read dataVm.isLinkVisible()
                dataVmIsLinkVisible = dataVm.isLinkVisible();
                // read dataVm.data
                dataVmData = dataVm.getData();
            }

            // Records which way each visibility test went as extra bits in the local copy. The
            // stored flags are not changed.
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataVmTextVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dataVmIsLinkVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


            // read dataVm.textVisible() ? View.VISIBLE : View.GONE
            dataVmTextVisibleViewVisibleViewGone = ((dataVmTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read dataVm.isLinkVisible() ? View.VISIBLE : View.GONE
            dataVmIsLinkVisibleViewVisibleViewGone = ((dataVmIsLinkVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read android.text.Html.fromHtml(dataVm.data.text)
            bodyTextFromHtml = android.text.Html.fromHtml((dataVmData != null) ? (dataVmData.getText()) : (null));
        }
        // The 0x5 mask is the PostVM bit or the full-rebind bit. With a null PostVM every boolean
        // stays false and every object stays null, so the play, image, video and YouTube views
        // become GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (linkPostVm != null) {
                    // read linkPostVm.comments
                    linkPostVmComments = linkPostVm.getComments();
                    // read linkPostVm.playVisible()
                    linkPostVmPlayVisible = linkPostVm.playVisible();
                    // read linkPostVm.showImage()
                    linkPostVmShowImage = linkPostVm.showImage();
                    // read linkPostVm.showVideo()
                    linkPostVmShowVideo = linkPostVm.showVideo();
                    // read linkPostVm.ratio
                    linkPostVmRatio = linkPostVm.getRatio();
                    // read linkPostVm.post
                    linkPostVmPost = linkPostVm.getPost();
                    // read linkPostVm.postImage
                    linkPostVmPostImage = linkPostVm.getPostImage();
                    // read linkPostVm.showGif()
                    linkPostVmShowGif = linkPostVm.showGif();
                    // read linkPostVm.showYoutube()
                    linkPostVmShowYoutube = linkPostVm.showYoutube();
                }

            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmPlayVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmShowImage) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmShowVideo) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // These two bits decide which image source is read below: 0x10 (showGif true) reads
            // the GIF and 0x8 (false) reads the small image. The other source is never fetched.
            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmShowGif) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmShowYoutube) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read linkPostVm.playVisible() ? View.VISIBLE : View.GONE
                linkPostVmPlayVisibleViewVisibleViewGone = ((linkPostVmPlayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read linkPostVm.showImage() ? View.VISIBLE : View.GONE
                linkPostVmShowImageViewVisibleViewGone = ((linkPostVmShowImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read linkPostVm.showVideo() ? View.VISIBLE : View.GONE
                linkPostVmShowVideoViewVisibleViewGone = ((linkPostVmShowVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read linkPostVm.postImage == null
                linkPostVmPostImageNull = (linkPostVmPostImage) == (null);
                // read linkPostVm.showYoutube() ? View.VISIBLE : View.GONE
                linkPostVmShowYoutubeViewVisibleViewGone = ((linkPostVmShowYoutube) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // A null postImage hides the whole image container (GONE) no matter what showImage
            // returns.
            if((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmPostImageNull) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }

            // Each nested read is guarded, so a missing post, user, domain or tag list leaves the
            // value null and the views below are bound with null.
            if (linkPostVmPost != null) {
                // read linkPostVm.post.user
                linkPostVmPostUser = linkPostVmPost.getUser();
                // read linkPostVm.post.domain
                linkPostVmPostDomain = linkPostVmPost.getDomain();
                // read linkPostVm.post.tags
                linkPostVmPostTags = linkPostVmPost.getTags();
                // read linkPostVm.post.created
                linkPostVmPostCreated = linkPostVmPost.getCreated();
            }

                // read linkPostVm.postImage == null ? View.GONE : View.VISIBLE
                linkPostVmPostImageNullViewGoneViewVisible = ((linkPostVmPostImageNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if (linkPostVmPostUser != null) {
                // read linkPostVm.post.user.login
                linkPostVmPostUserLogin = linkPostVmPostUser.getLogin();
                // read linkPostVm.post.user.avatarUrl
                linkPostVmPostUserAvatarUrl = linkPostVmPostUser.getAvatarUrl();
            }
            if (linkPostVmPostDomain != null) {
                // read linkPostVm.post.domain.prefix
                linkPostVmPostDomainPrefix = linkPostVmPostDomain.getPrefix();
            }
            // When the tag list is null, tagsEmpty keeps its default of false and tagsNotEmpty
            // becomes true. So the tag FlowLayout stays VISIBLE with a null list and is GONE only
            // for a non-null empty list.
            if (linkPostVmPostTags != null) {
                // read linkPostVm.post.tags.empty
                linkPostVmPostTagsEmpty = linkPostVmPostTags.isEmpty();
            }
            // read linkPostVm.post.user.avatarUrl != null
            linkPostVmPostUserAvatarUrlNotNull = (linkPostVmPostUserAvatarUrl) != (null);
            // read linkPostVm.post.user.avatarUrl == null
            linkPostVmPostUserAvatarUrlNull = (linkPostVmPostUserAvatarUrl) == (null);
            // read !linkPostVm.post.tags.empty
            linkPostVmPostTagsNotEmpty = !linkPostVmPostTagsEmpty;

            // The avatar views are swapped on the URL. A non-null URL shows circleAvatar and makes
            // avatar INVISIBLE, so it still holds its space. A null URL makes circleAvatar GONE
            // and avatar VISIBLE.
            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmPostUserAvatarUrlNotNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmPostUserAvatarUrlNull) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(linkPostVmPostTagsNotEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }


                // read linkPostVm.post.user.avatarUrl != null ? View.VISIBLE : View.GONE
                circleAvatarVisibility = ((linkPostVmPostUserAvatarUrlNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read linkPostVm.post.user.avatarUrl == null ? View.VISIBLE : View.INVISIBLE
                avatarVisibility = ((linkPostVmPostUserAvatarUrlNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read linkPostVm.post.tags.empty ? View.GONE : View.VISIBLE
                mboundView17Visibility = ((linkPostVmPostTagsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x10 is set in this same pass only when showGif was true, so the GIF URL is read
        // only on that branch.
        if ((dirtyFlags & 0x10L) != 0) {

                if (linkPostVm != null) {
                    // read linkPostVm.gif
                    linkPostVmGif = linkPostVm.getGif();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (linkPostVm != null) {
                    // read linkPostVm.smallImage
                    linkPostVmSmallImage = linkPostVm.getSmallImage();
                }
        }

        // Example: with showGif false, bit 0x8 is set, smallImage is read and becomes
        // mainImageUrl, and linkPostVmGif stays null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read linkPostVm.showGif() ? linkPostVm.gif : linkPostVm.smallImage
                mainImageUrl = ((linkPostVmShowGif) ? (linkPostVmGif) : (linkPostVmSmallImage));
        }
        // Every PostVM-derived view is written in one block, so a change to any one property
        // rebinds all of them.
        if ((dirtyFlags & 0x5L) != 0) {

            this.avatar.setVisibility(avatarVisibility);
            this.btnPlay.setVisibility(linkPostVmPlayVisibleViewVisibleViewGone);
            this.btnYoutube.setVisibility(linkPostVmShowYoutubeViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonComments, linkPostVmComments);
            this.circleAvatar.setVisibility(circleAvatarVisibility);
            // Visibility and the image load for the avatar are set together; the loader still
            // receives a null URL when the avatar is hidden.
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.circleAvatar, linkPostVmPostUserAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.domainName, linkPostVmPostDomainPrefix);
            this.exoView.setVisibility(linkPostVmShowVideoViewVisibleViewGone);
            this.imageContainer.setVisibility(linkPostVmPostImageNullViewGoneViewVisible);
            // Receives the whole PostVM (possibly null) and both size calls get the same ratio, so
            // the container and the main image stay the same shape.
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setPostVideoPath(this.imageContainer, linkPostVm);
            us.gallelor.android.ui.post.Binding.setSize(this.imageContainer, linkPostVmRatio);
            this.mainImage.setVisibility(linkPostVmShowImageViewVisibleViewGone);
            us.gallelor.android.ui.post.Binding.setSize(this.mainImage, linkPostVmRatio);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadImage(this.mainImage, mainImageUrl);
            // Both unnamed image views follow showImage, exactly as mainImage does.
            this.mboundView11.setVisibility(linkPostVmShowImageViewVisibleViewGone);
            this.mboundView12.setVisibility(linkPostVmShowImageViewVisibleViewGone);
            this.mboundView17.setVisibility(mboundView17Visibility);
            us.gallelor.android.ui.domain_info.DomainInfoFragment.Binding.setTags(this.mboundView17, linkPostVmPostTags);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestamp, linkPostVmPostCreated);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setGoldenTitle(this.title, linkPostVmPost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, linkPostVmPostUserLogin);
        }
        // These four views depend only on the LinkPostDataVM, so setDataVm alone never touches the
        // PostVM-bound views.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.body, bodyTextFromHtml);
            this.body.setVisibility(dataVmTextVisibleViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.link, dataVmVisibleLink);
            this.linkContainer.setVisibility(dataVmIsLinkVisibleViewVisibleViewGone);
        }
        // Listeners are attached only on a full rebind (bit 0x4), because they read the models at
        // click time and need no refresh when the models change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnPlay.setOnClickListener(mCallback91);
            this.btnYoutube.setOnClickListener(mCallback92);
            this.domainName.setOnClickListener(mCallback89);
            this.link.setOnClickListener(mCallback90);
        }
    }
    /**
     * Dispatches by source id. Each case re-reads the current fields and stops silently on the
     * first null in its chain.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Domain-name click: needs a PostVM, its click handler and its post, then opens the
            // post's domain.
            case 1: {
                // linkPostVm != null
                boolean linkPostVmJavaLangObjectNull = false;
                // linkPostVm
                us.gallelor.android.ui.post.PostVM linkPostVm = mLinkPostVm;
                // linkPostVm.post
                us.gallelor.android.data.entity.Post linkPostVmPostData = null;
                // linkPostVm.clickHandler != null
                boolean linkPostVmClickHandlerJavaLangObjectNull = false;
                // linkPostVm.post != null
                boolean linkPostVmPostJavaLangObjectNull = false;
                // linkPostVm.clickHandler
                us.gallelor.android.ui.post.PostClickHandler linkPostVmClickHandler = null;

                linkPostVmJavaLangObjectNull = (linkPostVm) != (null);
                if (linkPostVmJavaLangObjectNull) {
                    linkPostVmClickHandler = linkPostVm.getClickHandler();

                    linkPostVmClickHandlerJavaLangObjectNull = (linkPostVmClickHandler) != (null);
                }
                if ((linkPostVmJavaLangObjectNull)) {
                    if (linkPostVmClickHandlerJavaLangObjectNull) {
                        linkPostVmPostData = linkPostVm.getPost();

                        linkPostVmPostJavaLangObjectNull = (linkPostVmPostData) != (null);
                        if (linkPostVmPostJavaLangObjectNull) {
                            linkPostVmClickHandler.openDomain(linkPostVmPostData.getDomain());
                        }
                    }
                }
                break;
            }
            // YouTube-button click: needs a PostVM and its click handler, then passes the whole
            // PostVM on.
            case 4: {
                // linkPostVm != null
                boolean linkPostVmJavaLangObjectNull = false;
                // linkPostVm.clickHandler
                us.gallelor.android.ui.post.PostClickHandler linkPostVmClickHandler = null;
                // linkPostVm.clickHandler != null
                boolean linkPostVmClickHandlerJavaLangObjectNull = false;
                // linkPostVm
                us.gallelor.android.ui.post.PostVM linkPostVm = mLinkPostVm;



                linkPostVmJavaLangObjectNull = (linkPostVm) != (null);
                if (linkPostVmJavaLangObjectNull) {


                    linkPostVmClickHandler = linkPostVm.getClickHandler();

                    linkPostVmClickHandlerJavaLangObjectNull = (linkPostVmClickHandler) != (null);
                }
                if ((linkPostVmJavaLangObjectNull)) {
                    if (linkPostVmClickHandlerJavaLangObjectNull) {


                        linkPostVmClickHandler.onPlayYoutubeClick(linkPostVm);
                    }
                }
                break;
            }
            // Link click: mixes both models. The PostVM supplies the handler and the
            // LinkPostDataVM supplies the URL through data, then link, then url.
            case 2: {
                // linkPostVm
                us.gallelor.android.ui.post.PostVM linkPostVm = mLinkPostVm;
                // dataVmData
                us.gallelor.android.data.entity.LinkPostData dataVmData = null;
                // dataVm
                us.gallelor.android.ui.feed.adapters.LinkPostDataVM dataVm = mDataVm;
                // dataVmDataLink
                us.gallelor.android.data.entity.Link dataVmDataLink = null;
                // linkPostVm != null
                boolean linkPostVmJavaLangObjectNull = false;
                // dataVmData != null
                boolean dataVmDataJavaLangObjectNull = false;
                // linkPostVm.clickHandler != null
                boolean linkPostVmClickHandlerJavaLangObjectNull = false;
                // dataVmDataLink != null
                boolean dataVmDataLinkJavaLangObjectNull = false;
                // dataVm != null
                boolean dataVmJavaLangObjectNull = false;
                // linkPostVm.clickHandler
                us.gallelor.android.ui.post.PostClickHandler linkPostVmClickHandler = null;



                linkPostVmJavaLangObjectNull = (linkPostVm) != (null);
                if (linkPostVmJavaLangObjectNull) {



                    linkPostVmClickHandler = linkPostVm.getClickHandler();

                    linkPostVmClickHandlerJavaLangObjectNull = (linkPostVmClickHandler) != (null);
                }
                if ((linkPostVmJavaLangObjectNull)) {
                    if ((linkPostVmClickHandlerJavaLangObjectNull)) {
                        // The data model is checked only after a handler is found, so with no
                        // handler it is never read.
                        dataVmJavaLangObjectNull = (dataVm) != (null);
                        if ((dataVmJavaLangObjectNull)) {



                            dataVmData = dataVm.getData();

                            dataVmDataJavaLangObjectNull = (dataVmData) != (null);
                        }
                        if ((dataVmJavaLangObjectNull)) {
                            if (dataVmDataJavaLangObjectNull) {


                                dataVmDataLink = dataVmData.getLink();

                                dataVmDataLinkJavaLangObjectNull = (dataVmDataLink) != (null);
                            }
                            if ((dataVmDataJavaLangObjectNull)) {
                                if (dataVmDataLinkJavaLangObjectNull) {


                                    linkPostVmClickHandler.openLink(dataVmDataLink.getUrl());
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Play-button click: needs a PostVM and its click handler, then passes the whole
            // PostVM to onPlayClick.
            case 3: {
                // linkPostVm
                us.gallelor.android.ui.post.PostVM linkPostVm = mLinkPostVm;
                // linkPostVm.clickHandler
                us.gallelor.android.ui.post.PostClickHandler linkPostVmClickHandler = null;
                // linkPostVm != null
                boolean linkPostVmJavaLangObjectNull = false;
                // linkPostVm.clickHandler != null
                boolean linkPostVmClickHandlerJavaLangObjectNull = false;



                linkPostVmJavaLangObjectNull = (linkPostVm) != (null);
                if (linkPostVmJavaLangObjectNull) {


                    linkPostVmClickHandler = linkPostVm.getClickHandler();

                    linkPostVmClickHandlerJavaLangObjectNull = (linkPostVmClickHandler) != (null);
                }
                if ((linkPostVmJavaLangObjectNull)) {
                    if (linkPostVmClickHandlerJavaLangObjectNull) {


                        linkPostVmClickHandler.onPlayClick(linkPostVm);
                    }
                }
                break;
            }
        }
    }
}
