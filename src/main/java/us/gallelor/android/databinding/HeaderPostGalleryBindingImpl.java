/*
 * Binds a gallery post header: values from a GalleryPostData (image count, subtitle, HTML text)
 * and from a PostVM (author, avatar, domain, tags, date, title, comments, gallery content) are
 * pushed into the views of the header layout. Setters and observed changes only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and updates only the groups of views whose source changed. The PostVM is observed through
 * registration slot 0, while a GalleryPostData is picked up only when setData is called again.
 * Clicks on the domain name come back through _internalCallbackOnClick to the view model's click
 * handler.
 */
package us.gallelor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.GalleryImage;
import us.gallelor.android.data.entity.GalleryPostData;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.entity.SimpleDomain;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.ui.domain_info.DomainInfoFragment;
import us.gallelor.android.ui.domains.DomainsAdapter;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.post.Binding;
import us.gallelor.android.ui.post.PostClickHandler;
import us.gallelor.android.ui.post.PostVM;

/**
 * Implements the click Listener so the single OnClickListener made in the constructor can call
 * back into _internalCallbackOnClick with its source id.
 */
public class HeaderPostGalleryBindingImpl extends HeaderPostGalleryBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression, mapped to their slots in the bindings
        // array: indices 14 to 17 follow the bound views at 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tags_layout, 14);
        sViewsWithIds.put(R.id.bottom, 15);
        sViewsWithIds.put(R.id.drop_down, 16);
        sViewsWithIds.put(R.id.sorting, 17);
    }
    // views
    @NonNull
    private final com.wefika.flowlayout.FlowLayout mboundView12;
    /**
     * Click listener for domainName, created with source id 1 and attached only during a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HeaderPostGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the layout's views into an 18-slot array, one slot for each index 0 to 17 that
        // the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private HeaderPostGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the PostVM is observed, in the registration slot 0 that
        // setGalleryPostVm and onFieldChange use.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.widget.Button) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[16]
            , (com.wefika.flowlayout.FlowLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Resets each bound view's tag to null after lookup; setRootTag below then attaches this
        // binding to the root view.
        this.avatar.setTag(null);
        this.buttonComments.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.counter.setTag(null);
        this.domainName.setTag(null);
        this.galleryContent.setTag(null);
        // The tag container has no public field, so it is held here for executeBindings to set its
        // visibility and tags.
        this.mboundView12 = (com.wefika.flowlayout.FlowLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.subtitle.setTag(null);
        this.subtitleContainer.setTag(null);
        this.text.setTag(null);
        this.timestamp.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first
        // executeBindings runs every branch, including the one that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x6 and 0x5 masks in executeBindings, so data values and
                // view model values are both recomputed; it alone also enables the listener
                // branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-invalidation bit, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell that this layout does not hold
        // that variable; a value of the wrong type fails the cast with a ClassCastException.
        if (4 == variableId) {
            setData((us.gallelor.android.data.entity.GalleryPostData) variable);
        }
        else if (7 == variableId) {
            setGalleryPostVm((us.gallelor.android.ui.post.PostVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable us.gallelor.android.data.entity.GalleryPostData Data) {
        // No registration is made for data, so later changes inside the same GalleryPostData do
        // not mark the binding dirty; only another setData call does.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setGalleryPostVm(@Nullable us.gallelor.android.ui.post.PostVM GalleryPostVm) {
        // Moves observation slot 0 to the new view model before storing it, so changes from the
        // previous PostVM stop reaching onFieldChange.
        updateRegistration(0, GalleryPostVm);
        this.mGalleryPostVm = GalleryPostVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot is ignored and reported as
                // no change.
                return onChangeGalleryPostVm((us.gallelor.android.ui.post.PostVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryPostVm(us.gallelor.android.ui.post.PostVM GalleryPostVm, int fieldId) {
        // Field id 0 stands for a change of the whole object and marks every value read from the
        // view model dirty through 0x1; other field ids return false and cause no rebind.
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
        // Takes and clears the pending bits under the lock, so setters that run meanwhile set
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String counterQuantityString = null;
        List<GalleryImage> dataGallery = null;
        int dataGallerySize = 0;
        Spanned androidTextHtmlFromHtmlDataText = null;
        CharSequence galleryPostVmComments = null;
        String dataSubtitle = null;
        String dataText = null;
        boolean androidTextTextUtilsIsEmptyDataSubtitle = false;
        boolean androidTextTextUtilsIsEmptyDataText = false;
        int dataTextVisibility = 0;
        int dataSubtitleVisibility = 0;
        Post post = null;
        SimpleDomain postDomain = null;
        Long postCreated = null;
        User postUser = null;
        List<String> postTags = null;
        String postDomainPrefix = null;
        String postUserAvatarUrl = null;
        String postUserLogin = null;
        boolean postTagsIsEmpty = false;
        int avatarVisibility = 0;
        int circleAvatarVisibility = 0;
        int tagsVisibility = 0;
        GalleryPostData data = mData;
        PostVM galleryPostVm = mGalleryPostVm;

        // 0x6 means data changed or everything is invalid; when data is null the size stays 0 and
        // the subtitle and text stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.gallery
                    dataGallery = data.getGallery();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.text
                    dataText = data.getText();
                }


                // read data.gallery.size()
                if (dataGallery != null) {
                    // The size goes to getQuantityString as both the quantity and the format
                    // argument: 3 images pick the plural form for 3 and fill in 3, and a null
                    // gallery gives 0.
                    dataGallerySize = dataGallery.size();
                }
                // read android.text.TextUtils.isEmpty(data.subtitle)
                androidTextTextUtilsIsEmptyDataSubtitle = TextUtils.isEmpty(dataSubtitle);
                // read android.text.Html.fromHtml(data.text)
                androidTextHtmlFromHtmlDataText = Html.fromHtml(dataText);
                // read android.text.TextUtils.isEmpty(data.text)
                androidTextTextUtilsIsEmptyDataText = TextUtils.isEmpty(dataText);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidTextTextUtilsIsEmptyDataText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read @plurals/kartinki(data.gallery.size())
            counterQuantityString = counter.getResources().getQuantityString(R.plurals.kartinki, dataGallerySize, dataGallerySize);


            if((dirtyFlags & 0x6L) != 0) {
                if(!androidTextTextUtilsIsEmptyDataSubtitle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read android.text.TextUtils.isEmpty(data.text) ? View.GONE : View.VISIBLE
            dataTextVisibility = ((androidTextTextUtilsIsEmptyDataText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read !android.text.TextUtils.isEmpty(data.subtitle) ? View.VISIBLE : View.GONE
            dataSubtitleVisibility = ((androidTextTextUtilsIsEmptyDataSubtitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {



                // With no view model or no post, every value below stays null or false, and those
                // defaults are still pushed to the views below.
                if (galleryPostVm != null) {
                    // read galleryPostVm.comments
                    galleryPostVmComments = galleryPostVm.getComments();
                    // read galleryPostVm.post
                    post = galleryPostVm.getPost();
                }


                if (post != null) {
                    // read post.domain
                    postDomain = post.getDomain();
                    // read post.created
                    postCreated = post.getCreated();
                    // read post.user
                    postUser = post.getUser();
                    // read post.tags
                    postTags = post.getTags();
                }
                // read post.domain != null ? post.domain.prefix : null
                postDomainPrefix = ((postDomain != null) ? (postDomain.getPrefix()) : (null));
                if (postUser != null) {
                    // read post.user.avatarUrl
                    postUserAvatarUrl = postUser.getAvatarUrl();
                    // read post.user.login
                    postUserLogin = postUser.getLogin();
                }
                // read post.tags != null ? post.tags.isEmpty() : false
                postTagsIsEmpty = ((postTags != null) ? (postTags.isEmpty()) : (false));
            if((dirtyFlags & 0x5L) != 0) {
                if(postUserAvatarUrl != null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(postUserAvatarUrl == null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!postTagsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read post.user.avatarUrl != null ? View.VISIBLE : View.GONE
            circleAvatarVisibility = ((postUserAvatarUrl != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read post.user.avatarUrl == null ? View.VISIBLE : View.INVISIBLE
            avatarVisibility = ((postUserAvatarUrl == null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read !post.tags.isEmpty() ? View.VISIBLE : View.GONE
            tagsVisibility = ((postTagsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.avatar.setVisibility(avatarVisibility);
            TextViewBindingAdapter.setText(this.buttonComments, galleryPostVmComments);
            // With an avatarUrl the circular view is VISIBLE and the plain avatar INVISIBLE,
            // keeping its layout space; with a null url the circular view is GONE and the plain
            // avatar VISIBLE.
            this.circleAvatar.setVisibility(circleAvatarVisibility);
            DomainsAdapter.Binding.loadAvatar(this.circleAvatar, postUserAvatarUrl);
            TextViewBindingAdapter.setText(this.domainName, postDomainPrefix);
            // The gallery content gets the whole view model rather than one property, so it is
            // rebound on every view model change.
            Binding.setGallery(this.galleryContent, galleryPostVm);
            // Tags are hidden only when the list is non-null and empty: a null list leaves
            // postTagsIsEmpty false, so the container stays VISIBLE.
            this.mboundView12.setVisibility(tagsVisibility);
            DomainInfoFragment.Binding.setTags(this.mboundView12, postTags);
            // The raw created value, possibly null, is handed as is to
            // FeedAdapter.Binding.setDate.
            FeedAdapter.Binding.setDate(this.timestamp, postCreated);
            // The title setter gets the whole Post, which is null when there is no view model or
            // post.
            FeedAdapter.Binding.setGoldenTitle(this.title, post);
            TextViewBindingAdapter.setText(this.username, postUserLogin);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.counter, counterQuantityString);
            TextViewBindingAdapter.setText(this.subtitle, dataSubtitle);
            // subtitleContainer is GONE when data.subtitle is null or empty, since
            // TextUtils.isEmpty treats both alike; the text view follows the same rule for
            // data.text.
            this.subtitleContainer.setVisibility(dataSubtitleVisibility);
            // Shows the styled spans that Html.fromHtml built from the text's markup, not the raw
            // string.
            TextViewBindingAdapter.setText(this.text, androidTextHtmlFromHtmlDataText);
            this.text.setVisibility(dataTextVisibility);
        }
        // Runs only when the full-invalidation bit is set, so the listener is attached on the
        // first pass and not on each data or view model update.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.domainName.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryPostVm
        us.gallelor.android.ui.post.PostVM galleryPostVm = mGalleryPostVm;
        // galleryPostVm.post != null
        boolean galleryPostVmPostJavaLangObjectNull = false;
        // galleryPostVm.clickHandler
        PostClickHandler galleryPostVmClickHandler = null;
        // galleryPostVm != null
        boolean galleryPostVmJavaLangObjectNull = false;
        // galleryPostVm.post
        Post galleryPostVmPost = null;
        // galleryPostVm.clickHandler != null
        boolean galleryPostVmClickHandlerJavaLangObjectNull = false;



        // Reads mGalleryPostVm once into a local, then opens the domain only when the view model,
        // its click handler and its post are all non-null; otherwise the click does nothing.
        // sourceId is not checked, since only one listener exists.
        galleryPostVmJavaLangObjectNull = (galleryPostVm) != (null);
        if (galleryPostVmJavaLangObjectNull) {


            galleryPostVmClickHandler = galleryPostVm.getClickHandler();

            galleryPostVmClickHandlerJavaLangObjectNull = (galleryPostVmClickHandler) != (null);
            if (galleryPostVmClickHandlerJavaLangObjectNull) {


                galleryPostVmPost = galleryPostVm.getPost();

                galleryPostVmPostJavaLangObjectNull = (galleryPostVmPost) != (null);
                if (galleryPostVmPostJavaLangObjectNull) {


                    galleryPostVmClickHandler.openDomain(galleryPostVmPost.getDomain());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): galleryPostVm
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
