/*
 * Keeps the new-post screen's views in step with a NewPostVM and routes its button clicks to a
 * NewPostClickHandler. setNewPost, setHandler, invalidateAll and change events from the view model
 * each OR a bit into mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits, then pushes text and visibility into the views. Text typed into the
 * header and content fields flows back into the view model through two inverse-binding listeners,
 * and every click lands in _internalCallbackOnClick, keyed by a small source id. Bit 0x1 marks the
 * view model, 0x2 the handler and 0x4 a full invalidation.
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.View;

import us.gallelor.android.BR;
import us.gallelor.android.R;

/**
 * Implements the callback Listener so that each of the thirteen OnClickListener objects built in
 * the constructor can hand its click, tagged with the id it was created with, back to
 * _internalCallbackOnClick.
 */
public class ActivityNewPostBindingImpl extends ActivityNewPostBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout brings in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource view ids to slots in the bindings array for views that mapBindings finds by id
     * rather than by binding tag; slots 23 to 27 are filled this way, and the constructor casts
     * each slot to the view type it expects there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231181, 23);
        sViewsWithIds.put(2131231086, 24);
        sViewsWithIds.put(2131231059, 25);
        sViewsWithIds.put(R.id.context_menu, 26);
        sViewsWithIds.put(2131231054, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Clicks on mboundView11 clear the preview by setting it to "", and the button is visible only
     * while a preview is present.
     */
    @NonNull
    private final android.widget.ImageButton mboundView11;
    /**
     * Visible only while the view model reports hasLinkOrImage.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Shows contentPreview after it is parsed as HTML through Html.fromHtml, so markup in that
     * string renders as styled text.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Hidden while the view model reports hasImageAndLink, and visible otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Visible only while the link is non-empty, the opposite of btnLink.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Clicks on mboundView8 clear the link by setting it to "".
     */
    @NonNull
    private final android.widget.ImageButton mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each callback field is a click listener created once in the constructor with a fixed source
     * id; executeBindings attaches it to one view, and the id picks the switch branch in
     * _internalCallbackOnClick. The id is always the number in the field name minus 68, so
     * mCallback69 is id 1 and mCallback81 is id 13.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after each edit of the content field: it reads the current text as a String and
        // stores it with setContent, and does nothing while no view model is bound, so text typed
        // before setNewPost is not kept in any model.
        @Override
        public void onChange() {
            // Inverse of newPost.content
            //         is newPost.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            // localize variables for thread safety
            // newPost
            us.gallelor.android.ui.new_post.NewPostVM newPost = mNewPost;
            // newPost != null
            boolean newPostJavaLangObjectNull = false;



            newPostJavaLangObjectNull = (newPost) != (null);
            if (newPostJavaLangObjectNull) {




                newPost.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the content listener, but for the header field, storing the text through setHeader.
     */
    private android.databinding.InverseBindingListener headerandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newPost.header
            //         is newPost.setHeader((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(header);
            // localize variables for thread safety
            // newPost
            us.gallelor.android.ui.new_post.NewPostVM newPost = mNewPost;
            // newPost != null
            boolean newPostJavaLangObjectNull = false;



            newPostJavaLangObjectNull = (newPost) != (null);
            if (newPostJavaLangObjectNull) {




                newPost.setHeader(((java.lang.String) (callbackArg_0)));
            }
        }
    };




    /**
     * mapBindings walks the inflated view tree and fills a 28-slot array with the tagged views and
     * the views listed in sViewsWithIds; the private constructor then takes the views from that
     * array.
     */
    public ActivityNewPostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the count of observed local fields; slot 0 is the NewPostVM registered in
     * setNewPost. Each bindings index is cast to the view type the layout puts there, so the index
     * order has to match the layout.
     */
    private ActivityNewPostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.EditText) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ProgressBar) bindings[25]
            , (SearchView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[23]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it, which leaves
        // the tag free for other use.
        this.btnFile.setTag(null);
        this.btnLink.setTag(null);
        this.buttonBold.setTag(null);
        this.buttonIrony.setTag(null);
        this.buttonItalic.setTag(null);
        this.buttonTextLink.setTag(null);
        this.buttonUnder.setTag(null);
        this.buttonUnderline.setTag(null);
        this.buttonUpper.setTag(null);
        this.content.setTag(null);
        this.error.setTag(null);
        this.errorUpload.setTag(null);
        this.header.setTag(null);
        this.link.setTag(null);
        // Views that have no field on the base class are kept in the private mboundView fields
        // instead.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.preview.setTag(null);
        this.selectedDomain.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback79 = new us.gallelor.android.generated.callback.OnClickListener(this, 11);
        mCallback70 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback71 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        mCallback77 = new us.gallelor.android.generated.callback.OnClickListener(this, 9);
        mCallback80 = new us.gallelor.android.generated.callback.OnClickListener(this, 12);
        mCallback78 = new us.gallelor.android.generated.callback.OnClickListener(this, 10);
        mCallback81 = new us.gallelor.android.generated.callback.OnClickListener(this, 13);
        mCallback74 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        mCallback76 = new us.gallelor.android.generated.callback.OnClickListener(this, 8);
        mCallback75 = new us.gallelor.android.generated.callback.OnClickListener(this, 7);
        mCallback69 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback72 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback73 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty with bit 0x4, so the first executeBindings attaches the listeners
        // and text watchers and also fills every view.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x4 rather than ORing them, which also overwrites the all-ones
     * starting value on first use. That bit alone passes both the 0x4 listener check and the 0x5
     * value check in executeBindings, so one pass rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setNewPost((us.gallelor.android.ui.new_post.NewPostVM) variable);
        }
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.new_post.NewPostClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewPost(@Nullable us.gallelor.android.ui.new_post.NewPostVM newPost) {
        updateRegistration(0, newPost);
        this.mNewPost = newPost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable us.gallelor.android.ui.new_post.NewPostClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewPost((us.gallelor.android.ui.new_post.NewPostVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the view model dirty. A notification for a single property
     * id returns false and schedules nothing, so the view model has to signal through BR._all for
     * the screen to refresh.
     */
    private boolean onChangeNewPost(us.gallelor.android.ui.new_post.NewPostVM NewPost, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newPostHeader = null;
        android.text.Spanned androidxDatabindExpressionStringToHtmlAndroidxDatabindExpressionString = null;
        java.lang.String newPostPreview = null;
        int newPostPreviewEmptyViewVISIBLEViewGONE = 0;
        boolean newPostHasImageAndLink = false;
        java.lang.String newPostLink = null;
        java.lang.String newPostContent = null;
        int newPostLinkEmptyViewGONEViewVISIBLE = 0;
        boolean newPostHasLinkOrImage = false;
        java.lang.String newPostDomain = null;
        java.lang.String newPostContentPreview = null;
        us.gallelor.android.ui.new_post.NewPostVM newPost = mNewPost;
        int newPostHasImageAndLinkViewGONEViewVISIBLE = 0;
        us.gallelor.android.ui.new_post.NewPostClickHandler handler = mHandler;
        int newPostLinkEmptyViewVISIBLEViewGONE = 0;
        int newPostHasLinkOrImageViewVISIBLEViewGONE = 0;
        int newPostPreviewEmptyViewGONEViewVISIBLE = 0;
        boolean newPostLinkEmpty = false;
        boolean newPostPreviewEmpty = false;

        // Mask 0x5 covers a new or changed view model (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With no view model every string stays null and every flag false, so both link
                // and preview count as empty. btnLink and btnFile then show; preview, mboundView6,
                // mboundView11 and mboundView12 hide; and mboundView3 shows.
                if (newPost != null) {
                    // read newPost.header
                    newPostHeader = newPost.getHeader();
                    // read newPost.link
                    newPostLink = newPost.getLink();
                    // read newPost.preview
                    newPostPreview = newPost.getPreview();
                    // read newPost.content
                    newPostContent = newPost.getContent();
                    // read newPost.contentPreview
                    newPostContentPreview = newPost.getContentPreview();
                    // read newPost.hasLinkOrImage
                    newPostHasLinkOrImage = newPost.hasLinkOrImage();
                    // read newPost.domain
                    newPostDomain = newPost.getDomain();
                    // read newPost.hasImageAndLink
                    newPostHasImageAndLink = newPost.hasImageAndLink();
                }
            if((dirtyFlags & 0x5L) != 0) {

                    if(newPostHasLinkOrImage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {

                    if(newPostHasImageAndLink) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
                // read TextUtils.isEmpty(newPost.link)
                newPostLinkEmpty = android.text.TextUtils.isEmpty(newPostLink);
                // read TextUtils.isEmpty(newPost.preview)
                newPostPreviewEmpty = android.text.TextUtils.isEmpty(newPostPreview);
                // read android.text.Html.fromHtml(newPost.contentPreview)
                androidxDatabindExpressionStringToHtmlAndroidxDatabindExpressionString = android.text.Html.fromHtml(newPostContentPreview);
            // read newPost.hasLinkOrImage ? View.VISIBLE : View.GONE
            newPostHasLinkOrImageViewVISIBLEViewGONE = ((newPostHasLinkOrImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read newPost.hasImageAndLink ? View.GONE : View.VISIBLE
            newPostHasImageAndLinkViewGONEViewVISIBLE = ((newPostHasImageAndLink) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The emptiness tests above go through TextUtils.isEmpty, which treats null and ""
            // alike, so clearing the link with setLink("") switches the views the same way as a
            // model with no link.
            if((dirtyFlags & 0x5L) != 0) {

                    if(newPostLinkEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {

                    if(newPostPreviewEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x800L;
                    }
            }


            // read TextUtils.isEmpty(newPost.link) ? View.VISIBLE : View.GONE
            newPostLinkEmptyViewVISIBLEViewGONE = ((newPostLinkEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(newPost.link) ? View.GONE : View.VISIBLE
            newPostLinkEmptyViewGONEViewVISIBLE = ((newPostLinkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(newPost.preview) ? View.VISIBLE : View.GONE
            newPostPreviewEmptyViewVISIBLEViewGONE = ((newPostPreviewEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(newPost.preview) ? View.GONE : View.VISIBLE
            newPostPreviewEmptyViewGONEViewVISIBLE = ((newPostPreviewEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners and text watchers are attached
        // once per full invalidation rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnFile.setOnClickListener(mCallback70);
            this.btnLink.setOnClickListener(mCallback69);
            this.buttonBold.setOnClickListener(mCallback75);
            this.buttonIrony.setOnClickListener(mCallback80);
            this.buttonItalic.setOnClickListener(mCallback76);
            this.buttonTextLink.setOnClickListener(mCallback74);
            this.buttonUnder.setOnClickListener(mCallback79);
            this.buttonUnderline.setOnClickListener(mCallback77);
            this.buttonUpper.setOnClickListener(mCallback78);
            // The watcher calls contentandroidTextAttrChanged after each edit, which is how typing
            // reaches setContent; the header watcher below does the same for setHeader.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            this.error.setOnClickListener(mCallback81);
            this.errorUpload.setOnClickListener(mCallback72);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.header, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, headerandroidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback73);
            this.mboundView8.setOnClickListener(mCallback71);
        }
        // Example: link "x" and preview "" give btnLink GONE and mboundView6 VISIBLE, plus btnFile
        // VISIBLE with mboundView11 and preview GONE, so exactly one control of each pair is
        // showing.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnFile.setVisibility(newPostPreviewEmptyViewVISIBLEViewGONE);
            this.btnLink.setVisibility(newPostLinkEmptyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, newPostContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.header, newPostHeader);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.link, newPostLink);
            this.mboundView11.setVisibility(newPostPreviewEmptyViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(newPostHasLinkOrImageViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, androidxDatabindExpressionStringToHtmlAndroidxDatabindExpressionString);
            this.mboundView3.setVisibility(newPostHasImageAndLinkViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(newPostLinkEmptyViewGONEViewVISIBLE);
            this.preview.setVisibility(newPostPreviewEmptyViewGONEViewVISIBLE);
            // The preview image is loaded with the preview string through
            // DomainsAdapter.Binding.loadImage; the line above hides the view when that string is
            // empty.
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadImage(this.preview, newPostPreview);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectedDomain, newPostDomain);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        us.gallelor.android.ui.new_post.NewPostClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // newPost
        us.gallelor.android.ui.new_post.NewPostVM newPost = mNewPost;
        // newPost != null
        boolean newPostJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 1 is btnLink, 2 is btnFile, 4 is errorUpload, 6 is buttonTextLink, 7 to 12
            // are buttonBold, buttonItalic, buttonUnderline, buttonUpper, buttonUnder and
            // buttonIrony, and 13 is error.
            case 1: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showLinkDialog();
                }
                break;
            }
            case 2: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showFileDialog();
                }
                break;
            }
            // Source 3 comes from mboundView8. The views only change once the view model notifies
            // BR._all, at which point btnLink shows and mboundView6 hides.
            case 3: {
                // newPost
                newPost = mNewPost;
                // newPost != null
                newPostJavaLangObjectNull = (newPost) != (null);
                if (newPostJavaLangObjectNull) {




                    newPost.setLink("");
                }
                break;
            }
            case 4: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.hideUploadError();
                }
                break;
            }
            // Source 5 comes from mboundView11 and clears the preview the same way; after the
            // notification, btnFile shows and the preview hides.
            case 5: {
                // newPost
                newPost = mNewPost;
                // newPost != null
                newPostJavaLangObjectNull = (newPost) != (null);
                if (newPostJavaLangObjectNull) {




                    newPost.setPreview("");
                }
                break;
            }
            case 6: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.insertLink();
                }
                break;
            }
            case 7: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.insertBold();
                }
                break;
            }
            case 8: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.insertItalic();
                }
                break;
            }
            case 9: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.insertUnderline();
                }
                break;
            }
            case 10: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.setUpperscore();
                }
                break;
            }
            case 11: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.setUnderscore();
                }
                break;
            }
            case 12: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.setIrony();
                }
                break;
            }
            case 13: {
                // handler
                handler = mHandler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.hideError();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
