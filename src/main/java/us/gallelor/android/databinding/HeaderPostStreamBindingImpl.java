/*
 * Binds the post stream header layout to two inputs: a StreamPostData supplying online status,
 * event and contributor counts and HTML body text, and an observable PostVM supplying author,
 * avatar, tags, date, domain, comments and title. Each setter records a dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears those bits, then
 * pushes only the view groups whose inputs changed. Clicks on the domain name go through a
 * numbered callback back into this object, which hands the current post's domain to the view
 * model's click handler.
 */
package us.gallelor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;

public class HeaderPostStreamBindingImpl extends HeaderPostStreamBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings receives null and treats every view as part of
     * this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tags_layout, 14);
        sViewsWithIds.put(R.id.bottom, 15);
        sViewsWithIds.put(R.id.drop_down, 16);
        sViewsWithIds.put(R.id.sorting, 17);
    }

    // views
    @NonNull
    private final com.wefika.flowlayout.FlowLayout tagsFlow;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Bit 0x1 marks the view model dirty, 0x2 the data object and 0x4 a full invalidation. The
     * value starts at -1 until the constructor calls invalidateAll, which replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public HeaderPostStreamBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 18 slots, matching the highest slot index 17 used in sViewsWithIds and the
        // super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private HeaderPostStreamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the PostVM is watched, at local
        // field 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[15]
                , (android.widget.Button) bindings[13]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageButton) bindings[16]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the layout tags used to locate each view so the tags do not stay on the views
        // after binding.
        this.avatar.setTag(null);
        this.buttonComments.setTag(null);
        this.circleAvatar.setTag(null);
        this.constraintLayout.setTag(null);
        this.contributors.setTag(null);
        this.domainName.setTag(null);
        this.events.setTag(null);
        // The flow layout is kept here rather than in the superclass, because only this class
        // reads it, for tag visibility and contents.
        this.tagsFlow = (com.wefika.flowlayout.FlowLayout) bindings[12];
        this.tagsFlow.setTag(null);
        this.notifications.setTag(null);
        this.text.setTag(null);
        this.timestamp.setTag(null);
        this.title.setTag(null);
        this.translation.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        // The first call forces every block of executeBindings to run, including the one-time
        // listener attachment guarded by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone makes both the 0x5 and 0x6 masks match,
            // so all views are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 4 and 8 select the data and the view model; an unknown id or a wrong-typed
        // value for a known id is not absorbed: the first returns false, the second fails the
        // cast.
        if (4 == variableId) {
            setData((us.gallelor.android.data.entity.StreamPostData) variable);
        }
        else if (8 == variableId) {
            setStreamPostVm((us.gallelor.android.ui.post.PostVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable us.gallelor.android.data.entity.StreamPostData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 matches the id checked in setVariable for the data variable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setStreamPostVm(@Nullable us.gallelor.android.ui.post.PostVM StreamPostVm) {
        // Registers the new view model in observable slot 0 so its property changes reach
        // onFieldChange; passing null drops the previous registration.
        updateRegistration(0, StreamPostVm);
        this.mStreamPostVm = StreamPostVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStreamPostVm((us.gallelor.android.ui.post.PostVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStreamPostVm(us.gallelor.android.ui.post.PostVM StreamPostVm, int fieldId) {
        // Only property id 0 marks the view model dirty; changes reported under other ids return
        // false and leave the views unchanged.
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
        // Snapshots and clears the flags in one locked step, so a setter running during binding
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataOnline = null;
        java.lang.String streamPostVmPostUserAvatarUrl = null;
        int dataOnlineColor = 0;
        java.lang.String dataOnlineString = null;
        @Nullable
        us.gallelor.android.data.entity.StreamPostData data = mData;
        java.lang.String streamPostVmPostUserLogin = null;
        java.lang.String dataEventsSizeString = null;
        us.gallelor.android.data.entity.Post streamPostVmPost = null;
        @Nullable
        us.gallelor.android.ui.post.PostVM streamPostVm = mStreamPostVm;
        java.util.List<java.lang.String> streamPostVmPostTags = null;
        int streamPostVmPostTagsVisibility = 0;
        boolean streamPostVmPostTagsEmpty = false;
        java.lang.CharSequence streamPostVmComments = null;
        java.lang.String dataText = null;
        java.lang.Long streamPostVmPostCreated = null;
        us.gallelor.android.data.entity.User streamPostVmPostUser = null;
        int avatarVisibility = 0;
        boolean streamPostVmPostUserAvatarUrlNotNull = false;
        java.lang.CharSequence streamPostVmPostDomainPrefix = null;
        us.gallelor.android.data.entity.SimpleDomain streamPostVmPostDomain = null;
        android.text.Spanned htmlDataText = null;
        int circleAvatarVisibility = 0;
        java.lang.String dataContributorsSizeString = null;
        java.util.List<us.gallelor.android.data.entity.Event> dataEvents = null;
        int dataContributorsSize = 0;
        int dataEventsSize = 0;
        java.util.List<us.gallelor.android.data.entity.User> dataContributors = null;

        // Data-dependent values are computed when the data changed (0x2) or on full invalidation
        // (0x4). If data is null, every read stays at its default: online unboxes to false,
        // showing the offline string and colour, and both counts become "0".
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.online
                    dataOnline = data.getOnline();
                    // read data.events
                    dataEvents = data.getEvents();
                    // read data.text
                    dataText = data.getText();
                    // read data.contributors
                    dataContributors = data.getContributors();
                }


                // read safeUnbox(data.online)
                boolean dataOnlineUnboxed = android.databinding.ViewDataBinding.safeUnbox(dataOnline);
                // read Html.fromHtml(data.text)
                htmlDataText = android.text.Html.fromHtml(dataText);
            // These extra bits go only into the local copy of the flags.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataOnlineUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read data.events.size()
                dataEventsSize = (dataEvents != null ? dataEvents.size() : 0);
                // read data.contributors.size()
                dataContributorsSize = (dataContributors != null ? dataContributors.size() : 0);


                // read safeUnbox(data.online) ? @string/online : @string/offline
                dataOnlineString = ((dataOnlineUnboxed) ? (translation.getResources().getString(R.string.online)) : (translation.getResources().getString(R.string.offline)));
                // read safeUnbox(data.online) ? @color/online : @color/offline
                dataOnlineColor = ((dataOnlineUnboxed) ? (getColorFromResource(translation, R.color.online)) : (getColorFromResource(translation, R.color.offline)));
                // read String.valueOf(data.events.size())
                dataEventsSizeString = java.lang.String.valueOf(dataEventsSize);
                // read String.valueOf(data.contributors.size())
                dataContributorsSizeString = java.lang.String.valueOf(dataContributorsSize);
        }
        // View-model values are computed when the view model changed (0x1) or on full
        // invalidation. Each level of the chain from view model to post to user, tags and domain
        // is null-checked, so a missing link leaves its values null or false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (streamPostVm != null) {
                    // read streamPostVm.comments
                    streamPostVmComments = streamPostVm.getComments();
                    // read streamPostVm.post
                    streamPostVmPost = streamPostVm.getPost();
                }


                if (streamPostVmPost != null) {
                    // read streamPostVm.post.user
                    streamPostVmPostUser = streamPostVmPost.getUser();
                    // read streamPostVm.post.tags
                    streamPostVmPostTags = streamPostVmPost.getTags();
                    // read streamPostVm.post.created
                    streamPostVmPostCreated = streamPostVmPost.getCreated();
                    // read streamPostVm.post.domain
                    streamPostVmPostDomain = streamPostVmPost.getDomain();
                }


                if (streamPostVmPostUser != null) {
                    // read streamPostVm.post.user.login
                    streamPostVmPostUserLogin = streamPostVmPostUser.getLogin();
                    // read streamPostVm.post.user.avatarUrl
                    streamPostVmPostUserAvatarUrl = streamPostVmPostUser.getAvatarUrl();
                }
                if (streamPostVmPostTags != null) {
                    // read streamPostVm.post.tags.empty
                    streamPostVmPostTagsEmpty = streamPostVmPostTags.isEmpty();
                }
                if (streamPostVmPostDomain != null) {
                    // read streamPostVm.post.domain.prefix
                    streamPostVmPostDomainPrefix = streamPostVmPostDomain.getPrefix();
                }


                // read (streamPostVm.post.user.avatarUrl) != (null)
                streamPostVmPostUserAvatarUrlNotNull = (streamPostVmPostUserAvatarUrl) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(streamPostVmPostUserAvatarUrlNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!streamPostVmPostUserAvatarUrlNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(!streamPostVmPostTagsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (streamPostVm.post.user.avatarUrl) != (null) ? View.VISIBLE : View.GONE
                circleAvatarVisibility = ((streamPostVmPostUserAvatarUrlNotNull) ? (View.VISIBLE) : (View.GONE));
                // read (streamPostVm.post.user.avatarUrl) == (null) ? View.VISIBLE : View.INVISIBLE
                avatarVisibility = ((!streamPostVmPostUserAvatarUrlNotNull) ? (View.VISIBLE) : (View.INVISIBLE));
                // read streamPostVm.post.tags.empty ? View.GONE : View.VISIBLE
                streamPostVmPostTagsVisibility = ((streamPostVmPostTagsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // The view-model group is written only under the 0x5 mask, so a later setData alone (0x2)
        // leaves author, tags, date and title untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.avatar.setVisibility(avatarVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonComments, streamPostVmComments);
            this.circleAvatar.setVisibility(circleAvatarVisibility);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadAvatar(this.circleAvatar, streamPostVmPostUserAvatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.domainName, streamPostVmPostDomainPrefix);
            // Unlike the other setters, the events view receives the whole view model rather than
            // a derived value.
            us.gallelor.android.ui.post.Binding.setEvents(this.events, streamPostVm);
            this.tagsFlow.setVisibility(streamPostVmPostTagsVisibility);
            us.gallelor.android.ui.domain_info.DomainInfoFragment.Binding.setTags(this.tagsFlow, streamPostVmPostTags);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setDate(this.timestamp, streamPostVmPostCreated);
            us.gallelor.android.ui.feed.adapters.FeedAdapter.Binding.setGoldenTitle(this.title, streamPostVmPost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, streamPostVmPostUserLogin);
        }
        // The online label text and its colour are set together from the same unboxed flag.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contributors, dataContributorsSizeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notifications, dataEventsSizeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, htmlDataText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.translation, dataOnlineString);
            this.translation.setTextColor(dataOnlineColor);
        }
        // The 0x4 bit appears only through invalidateAll, so the domain click listener is set on
        // the first pass and on later full invalidations, never on plain setter updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.domainName.setOnClickListener(mCallback9);
        }
    }
    /**
     * sourceId is not examined because mCallback9 is the only callback. The view model is read at
     * click time, not taken from the last bind. Each link is checked in turn, and nothing happens
     * if the view model, its click handler or its post is null. The post's domain is passed on
     * even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // streamPostVm != null
        boolean streamPostVmJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // post != null
        boolean postJavaLangObjectNull = false;
        // streamPostVm.post.domain
        us.gallelor.android.data.entity.SimpleDomain streamPostVmPostDomain = null;
        // streamPostVm.post
        us.gallelor.android.data.entity.Post streamPostVmPost = null;
        // streamPostVm
        us.gallelor.android.ui.post.PostVM streamPostVm = mStreamPostVm;
        // streamPostVm.clickHandler
        us.gallelor.android.ui.post.PostClickHandler clickHandler = null;


        streamPostVmJavaLangObjectNull = (streamPostVm) != (null);
        if (streamPostVmJavaLangObjectNull) {




            clickHandler = streamPostVm.getClickHandler();

            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                streamPostVmPost = streamPostVm.getPost();

                postJavaLangObjectNull = (streamPostVmPost) != (null);
                if (postJavaLangObjectNull) {


                    streamPostVmPostDomain = streamPostVmPost.getDomain();

                    clickHandler.openDomain(streamPostVmPostDomain);
                }
            }
        }
    }
}
