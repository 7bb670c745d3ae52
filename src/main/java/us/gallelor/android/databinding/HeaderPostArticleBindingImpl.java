/*
 * Binds a post view model and a separate article data object to the views of an article post
 * header, and sends clicks on the domain name and main image back to the view model's click
 * handler. Setters and change notifications from the observed view model only set bits in a shared
 * dirty mask and request a rebind. executeBindings later takes and clears that mask under the
 * lock, then pushes values into just the view groups whose inputs changed. Bit 0x1 stands for the
 * view model, 0x2 for the data object and 0x4 for a full refresh, which also attaches the two
 * click listeners.
 */
package us.gallelor.android.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;

/**
 * Implements the click listener callback, so both listener objects created in the constructor
 * forward to _internalCallbackOnClick, each with its own source id.
 */
public class HeaderPostArticleBindingImpl extends HeaderPostArticleBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped for this header.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but take no bound values, mapped to slots 14 to 19 of the bindings
     * array so the constructor can still hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 14);
        sViewsWithIds.put(R.id.avatar_container, 15);
        sViewsWithIds.put(R.id.tags_layout, 16);
        sViewsWithIds.put(R.id.bottom, 17);
        sViewsWithIds.put(R.id.drop_down, 18);
        sViewsWithIds.put(R.id.sorting, 19);
    }
    // views
    @NonNull
    private final com.wefika.flowlayout.FlowLayout mboundView12;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * Maps the views under root into an array and passes it to the private constructor, which
     * hands the views to the base class.
     */
    public HeaderPostArticleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: indices 0 to 13 hold the views that take bound values, and 14 to 19 hold
        // the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HeaderPostArticleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable is tracked, the view model registered at
        // slot 0 in setArticlePostVm. The data object is not observed, so changes made inside it
        // show only after setData is called again.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.widget.Button) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // The tags were used to locate the bound views while mapping; clearing them here frees
        // each view's tag once its reference is stored.
        this.avatar.setTag(null);
        this.blocks.setTag(null);
        this.buttonComments.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.domainName.setTag(null);
        this.estimate.setTag(null);
        this.imageContainer.setTag(null);
        this.mainImage.setTag(null);
        // The tag container has no field in the base class, so it is kept here as a private
        // reference and gets its visibility and tags directly in executeBindings.
        this.mboundView12 = (com.wefika.flowlayout.FlowLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.subtitle.setTag(null);
        this.timestamp.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback93 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass sees the full-refresh bit, replacing the all-ones
        // initial mask with 0x4 before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x5 and 0x6 tests in executeBindings, so the next pass
                // refreshes every view group and attaches both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter recorded after the last pass, means the views
            // are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable ids 13 (view model) and 4 (data). Any other id leaves
        // state unchanged and reports false, and a value of the wrong type fails at the cast with
        // a ClassCastException.
        boolean variableSet = true;
        // 13: articlePostVm
        if (13 == variableId) {
            setArticlePostVm((us.gallelor.android.ui.post.PostVM) variable);
        }
        // 4: data
        else if (4 == variableId) {
            setData((us.gallelor.android.data.entity.ArticlePostData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticlePostVm(@Nullable us.gallelor.android.ui.post.PostVM ArticlePostVm) {
        // Moves the property-change observer from the previous view model to the new one, so later
        // property changes on it reach onFieldChange as local field 0.
        updateRegistration(0, ArticlePostVm);
        this.mArticlePostVm = ArticlePostVm;
        // The lock guards the mask against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 13 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable us.gallelor.android.data.entity.ArticlePostData Data) {
        // Unlike the view model, the data object is stored without an observer, so only this
        // setter ever marks bit 0x2.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeArticlePostVm((us.gallelor.android.ui.post.PostVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticlePostVm(us.gallelor.android.ui.post.PostVM ArticlePostVm, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            // Field id 0 means every property of the view model may have changed, so the whole
            // view-model group is marked. A change to one named property returns false and marks
            // nothing.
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
        // Copies and clears the mask in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts at a default (0, false or null). That default is used whenever
        // its source along the chain view model, post, domain or user is null.
        int articlePostVmEstimateMinutes = 0;
        java.lang.String domainsViewModelPrefixDomainDomainPrefix = null;
        // The fields are read once, so every step of this pass uses the same view model and data
        // object even if a setter replaces them meanwhile.
        us.gallelor.android.ui.post.PostVM articlePostVm = mArticlePostVm;
        int articlePostVmEstimateArg = 0;
        java.util.List<java.lang.String> domainsViewModelTags = null;
        java.lang.String usersViewModelAvatarUrlUserUserAvatarUrl = null;
        java.lang.String usersViewModelLogin = null;
        int mboundView12Visibility = 0;
        int avatarVisibility = 0;
        java.lang.String articlePostVmSmallImage = null;
        java.lang.Float articlePostVmRatio = null;
        java.lang.Long domainsViewModelCreated = null;
        java.lang.String articlePostVmEstimatePluralStringIntegerObjectArticlePostVmEstimateMinutes1 = null;
        us.gallelor.android.data.entity.SimpleDomain domainsViewModelPrefixDomain = null;
        us.gallelor.android.data.entity.Post articlePostVmPost = null;
        us.gallelor.android.data.entity.ArticlePostData data = mData;
        java.lang.CharSequence articlePostVmComments = null;
        int circleAvatarVisibility = 0;
        us.gallelor.android.data.entity.User usersViewModelAvatarUrlUser = null;
        boolean domainsViewModelTagsEmpty = false;
        boolean domainsViewModelTagsEmptyTobeadded = false;
        boolean usersViewModelAvatarUrlUserAvatarUrlNull = false;
        boolean usersViewModelAvatarUrlUserAvatarUrlNull1 = false;
        java.lang.String dataSubtitle = null;
        us.gallelor.android.data.entity.CoverImage dataCoverImage = null;
        boolean dataCoverImageNull = false;
        boolean dataCoverImageNull1 = false;
        int dataCoverImageNullViewVISIBLEViewGONE1 = 0;
        int dataCoverImageNullAndroidColorWhiteColorIconColor = 0;
        int dataCoverImageNullAndroidColorWhiteAndroidColorBlack = 0;
        int dataCoverImageNullAndroidColorWhiteAndroidColorBlack1 = 0;
        int dataCoverImageNullAndroidColorWhiteColorIconColor1 = 0;

        // The view-model group is recomputed for a view-model change (0x1) or a full refresh
        // (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model, minutes stay 0 and post, comments, ratio and small image
                // stay null, so the views below receive these defaults.
                if (articlePostVm != null) {
                    // read articlePostVm.estimateMinutes
                    articlePostVmEstimateMinutes = articlePostVm.getEstimateMinutes();
                    // read articlePostVm.ratio
                    articlePostVmRatio = articlePostVm.getRatio();
                    // read articlePostVm.post
                    articlePostVmPost = articlePostVm.getPost();
                    // read articlePostVm.comments
                    articlePostVmComments = articlePostVm.getComments();
                    // read articlePostVm.smallImage
                    articlePostVmSmallImage = articlePostVm.getSmallImage();
                }


                // read articlePostVm.estimateMinutes
                articlePostVmEstimateArg = articlePostVmEstimateMinutes;

            estimate.getResources().getQuantityString(R.plurals.minut, articlePostVmEstimateArg, articlePostVmEstimateArg);
            // read @plurals/minut with articlePostVm.estimateMinutes
            articlePostVmEstimatePluralStringIntegerObjectArticlePostVmEstimateMinutes1 = estimate.getResources().getQuantityString(R.plurals.minut, articlePostVmEstimateArg, articlePostVmEstimateArg);





                    // A null post leaves domain, created time, tags and user null, which in turn
                    // leaves the prefix, login and avatar URL null.
                    if (articlePostVmPost != null) {
                        // read articlePostVm.post.domain
                        domainsViewModelPrefixDomain = articlePostVmPost.getDomain();
                        // read articlePostVm.post.created
                        domainsViewModelCreated = articlePostVmPost.getCreated();
                        // read articlePostVm.post.tags
                        domainsViewModelTags = articlePostVmPost.getTags();
                        // read articlePostVm.post.user
                        usersViewModelAvatarUrlUser = articlePostVmPost.getUser();
                    }



                    if (domainsViewModelPrefixDomain != null) {
                        // read articlePostVm.post.domain.prefix
                        domainsViewModelPrefixDomainDomainPrefix = domainsViewModelPrefixDomain.getPrefix();
                    }


                    // A null tag list leaves the empty flag false, so its negation is true and the
                    // tag container is shown. For example, null tags give VISIBLE, an empty list
                    // gives GONE and a list with one tag gives VISIBLE.
                    if (domainsViewModelTags != null) {
                        // read articlePostVm.post.tags.empty
                        domainsViewModelTagsEmpty = domainsViewModelTags.isEmpty();
                    }
                    // A missing user gives a null avatar URL, which selects the plain avatar view
                    // further down.
                    if(usersViewModelAvatarUrlUser != null) {
                        // read articlePostVm.post.user.avatarUrl
                        usersViewModelAvatarUrlUserUserAvatarUrl = usersViewModelAvatarUrlUser.getAvatarUrl();
                        // read articlePostVm.post.user.login
                        usersViewModelLogin = usersViewModelAvatarUrlUser.getLogin();
                    }


                    // read !articlePostVm.post.tags.empty
                    domainsViewModelTagsEmptyTobeadded = !domainsViewModelTagsEmpty;
                    // read articlePostVm.post.user.avatarUrl == null
                    usersViewModelAvatarUrlUserAvatarUrlNull = (usersViewModelAvatarUrlUserUserAvatarUrl) == (null);
                    // read articlePostVm.post.user.avatarUrl != null
                    usersViewModelAvatarUrlUserAvatarUrlNull1 = (usersViewModelAvatarUrlUserUserAvatarUrl) != (null);
        // These branch bits are ORed into the local copy only; the shared mask was already
        // cleared, so they do not schedule another pass.
        if((dirtyFlags & 0x5L) != 0) {
            if(domainsViewModelTagsEmptyTobeadded) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            // The two avatar flags are exact opposites, so exactly one of avatar and circleAvatar
            // becomes VISIBLE and the other GONE: a null URL shows avatar, a non-null URL shows
            // circleAvatar.
            if(usersViewModelAvatarUrlUserAvatarUrlNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(usersViewModelAvatarUrlUserAvatarUrlNull1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                    // read !articlePostVm.post.tags.empty ? View.VISIBLE : View.GONE
                    mboundView12Visibility = ((domainsViewModelTagsEmptyTobeadded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read articlePostVm.post.user.avatarUrl == null ? View.VISIBLE : View.GONE
                    avatarVisibility = ((usersViewModelAvatarUrlUserAvatarUrlNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read articlePostVm.post.user.avatarUrl != null ? View.VISIBLE : View.GONE
                    circleAvatarVisibility = ((usersViewModelAvatarUrlUserAvatarUrlNull1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {


                // The data group runs for a data change (0x2) or a full refresh (0x4); a null data
                // object leaves both subtitle and cover image null.
                if(data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.coverImage
                    dataCoverImage = data.getCoverImage();
                }


                // read data.coverImage != null
                dataCoverImageNull = (dataCoverImage) != (null);
                // read data.coverImage == null
                dataCoverImageNull1 = (dataCoverImage) == (null);
            // Each color is looked up against the view it will be applied to. With a cover image,
            // all four texts turn white; without one, title and estimate use black while timestamp
            // and username use icon_color.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataCoverImageNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read data.coverImage != null ? @android:color/white : @color/icon_color
                dataCoverImageNullAndroidColorWhiteColorIconColor = ((dataCoverImageNull) ? (getColorFromResource(timestamp, android.R.color.white)) : (getColorFromResource(timestamp, R.color.icon_color)));
                // read data.coverImage != null ? @android:color/white : @android:color/black
                dataCoverImageNullAndroidColorWhiteAndroidColorBlack = ((dataCoverImageNull) ? (getColorFromResource(estimate, android.R.color.white)) : (getColorFromResource(estimate, android.R.color.black)));
                // read data.coverImage != null ? @android:color/white : @android:color/black
                dataCoverImageNullAndroidColorWhiteAndroidColorBlack1 = ((dataCoverImageNull) ? (getColorFromResource(title, android.R.color.white)) : (getColorFromResource(title, android.R.color.black)));
                // read data.coverImage != null ? @android:color/white : @color/icon_color
                dataCoverImageNullAndroidColorWhiteColorIconColor1 = ((dataCoverImageNull) ? (getColorFromResource(username, android.R.color.white)) : (getColorFromResource(username, R.color.icon_color)));
            if((dirtyFlags & 0x6L) != 0) {
                if(dataCoverImageNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataCoverImageNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataCoverImageNull1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The visibility chosen below uses the raw values 0 and 8, which are View.VISIBLE and
            // View.GONE, so imageContainer shows only when a cover image exists.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataCoverImageNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.coverImage != null ? View.VISIBLE : View.GONE
                dataCoverImageNullViewVISIBLEViewGONE1 = ((dataCoverImageNull) ? (0) : (8));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Every view fed from the view model is set here even when its value is a default, so
            // a cleared view model pushes those defaults in place of the old values.
            this.avatar.setVisibility(avatarVisibility);
            us.gallelor.android.ui.post.Binding.setArticleBlocks(this.blocks, articlePostVm);
            TextViewBindingAdapter.setText(this.buttonComments, articlePostVmComments);
            this.circleAvatar.setVisibility(circleAvatarVisibility);
            // loadAvatar is called even when the circle avatar is hidden, and then receives a null
            // URL.
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.circleAvatar, usersViewModelAvatarUrlUserUserAvatarUrl);
            TextViewBindingAdapter.setText(this.domainName, domainsViewModelPrefixDomainDomainPrefix);
            TextViewBindingAdapter.setText(this.estimate, articlePostVmEstimatePluralStringIntegerObjectArticlePostVmEstimateMinutes1);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadImage(this.mainImage, articlePostVmSmallImage);
            // setSize receives the view model's ratio, which is null when the view model is null.
            us.gallelor.android.ui.post.Binding.setSize(this.mainImage, articlePostVmRatio);
            this.mboundView12.setVisibility(mboundView12Visibility);
            us.gallelor.android.ui.domain_info.DomainInfoFragment.Binding.setTags(this.mboundView12, domainsViewModelTags);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestamp, domainsViewModelCreated);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setGoldenTitle(this.title, articlePostVmPost);
            TextViewBindingAdapter.setText(this.username, usersViewModelLogin);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers. They need
        // no rebinding later because each click reads the current view model itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.domainName.setOnClickListener(mCallback94);
            this.mainImage.setOnClickListener(mCallback93);
        }
        // Applies the cover-image colors, container visibility and subtitle computed in the data
        // group.
        if ((dirtyFlags & 0x6L) != 0) {

            this.estimate.setTextColor(dataCoverImageNullAndroidColorWhiteAndroidColorBlack);
            this.imageContainer.setVisibility(dataCoverImageNullViewVISIBLEViewGONE1);
            us.gallelor.android.ui.inboxes.InboxesAdapter.Binding.setSpannedText(this.subtitle, dataSubtitle);
            this.timestamp.setTextColor(dataCoverImageNullAndroidColorWhiteColorIconColor);
            this.title.setTextColor(dataCoverImageNullAndroidColorWhiteAndroidColorBlack1);
            this.username.setTextColor(dataCoverImageNullAndroidColorWhiteColorIconColor1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mArticlePostVm at click time, so a click acts on the latest view model
        // and does nothing once it meets the first null in its chain.
        switch(sourceId) {
            // Domain-name click: needs a non-null view model, click handler and post before
            // calling openDomain with the post's domain, which may itself be null.
            case 2: {
                // localize variables for thread safety
                 // articlePostVm
                us.gallelor.android.ui.post.PostVM articlePostVm = mArticlePostVm;
                // articlePostVm != null
                boolean articlePostVmNotNull = (articlePostVm) != (null);
                if (articlePostVmNotNull) {
                    // articlePostVm.clickHandler
                    us.gallelor.android.ui.post.PostClickHandler articlePostVmClickHandler = articlePostVm.getClickHandler();
                    // articlePostVm.clickHandler != null
                    boolean articlePostVmClickHandlerNotNull = (articlePostVmClickHandler) != (null);
                    if (articlePostVmClickHandlerNotNull) {
                        // articlePostVm.post
                        us.gallelor.android.data.entity.Post articlePostVmPost = articlePostVm.getPost();
                        // articlePostVm.post != null
                        boolean articlePostVmPostNotNull = (articlePostVmPost) != (null);
                        if (articlePostVmPostNotNull) {
                            // articlePostVm.post.domain
                            articlePostVmClickHandler.openDomain(articlePostVmPost.getDomain());
                        }
                    }
                }
                break;
            }
            // Main-image click: needs only the view model and its click handler; the post image is
            // passed exactly as returned, null included.
            case 1: {
                // localize variables for thread safety
                 // articlePostVm
                us.gallelor.android.ui.post.PostVM articlePostVm = mArticlePostVm;
                // articlePostVm != null
                boolean articlePostVmNotNull = (articlePostVm) != (null);
                if (articlePostVmNotNull) {
                    // articlePostVm.clickHandler
                    us.gallelor.android.ui.post.PostClickHandler articlePostVmClickHandler = articlePostVm.getClickHandler();
                    // articlePostVm.clickHandler != null
                    boolean articlePostVmClickHandlerNotNull = (articlePostVmClickHandler) != (null);
                    if (articlePostVmClickHandlerNotNull) {
                        // articlePostVm.postImage
                        articlePostVmClickHandler.openImage(articlePostVm.getPostImage());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
