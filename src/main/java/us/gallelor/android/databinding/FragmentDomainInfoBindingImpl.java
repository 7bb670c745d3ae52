/*
 * Fills the domain-info screen from a DomainInfoVM. The description is shown as HTML, along with
 * the owner's login, the president's login with three views hidden when there is no president, and
 * the tag list, which goes to a flow layout. setInfo registers the view model as observable slot 0
 * and marks bit 0x1, and invalidateAll sets bit 0x2. executeBindings recomputes every bound value
 * when either bit is set. The content, error, leaders, moderators and progress views are only
 * exposed through superclass fields and are not changed here.
 */
package us.gallelor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDomainInfoBindingImpl extends FragmentDomainInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids for slots 7 to 11, the views exposed to callers; slots 0 to 6 are the root and
        // the views that receive bound values.
        sViewsWithIds.put(2131230850, 7);
        sViewsWithIds.put(2131230950, 8);
        sViewsWithIds.put(2131230996, 9);
        sViewsWithIds.put(2131231054, 10);
        sViewsWithIds.put(2131230888, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Receives the tag list through DomainInfoFragment.Binding.setTags.
     */
    @NonNull
    private final com.wefika.flowlayout.FlowLayout mboundView6;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDomainInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, matching the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDomainInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the view model, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.wefika.flowlayout.FlowLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces a first pass so the views show null-safe values even before setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it is assigned, not ORed, so any earlier bits
                // are replaced.
                mDirtyFlags = 0x2L;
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
        // Only id 23 is accepted, the same id setInfo reports to notifyPropertyChanged; any other
        // id returns false.
        if (23 == variableId) {
            setInfo((us.gallelor.android.ui.domain_info.DomainInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable us.gallelor.android.ui.domain_info.DomainInfoVM Info) {
        // Moves observation from the old view model to the new one before mInfo is replaced, so
        // changes to the new one reach onFieldChange.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((us.gallelor.android.ui.domain_info.DomainInfoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(us.gallelor.android.ui.domain_info.DomainInfoVM Info, int fieldId) {
        // Only field id 0 marks the view model dirty; changes reported under other ids return
        // false.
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits set during
            // this pass lead to a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        us.gallelor.android.data.entity.DomainInfo infoGetInfo = null;
        java.lang.String infoInfoOwnerLogin = null;
        java.util.List<java.lang.String> infoInfoTags = null;
        int infoInfoPresidentNullViewGONEViewVISIBLE = 0;
        boolean infoInfoDescriptionNull = false;
        us.gallelor.android.ui.domain_info.DomainInfoVM info = mInfo;
        java.lang.String infoInfoDescription = null;
        java.lang.String infoInfoPresidentLogin = null;
        android.text.Spanned infoInfoDescriptionFromHtml = null;
        us.gallelor.android.data.entity.User infoInfoOwner = null;
        boolean infoInfoPresidentNull = false;
        us.gallelor.android.data.entity.User infoInfoPresident = null;

        // Each step of the read chain is null-guarded: a null info or a null info.info leaves
        // owner, description, tags and president null, and the logins derived from them null too.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.info
                    infoGetInfo = info.getInfo();
                }

                if (infoGetInfo != null) {
                    // read info.info.owner
                    infoInfoOwner = infoGetInfo.getOwner();
                    // read info.info.description
                    infoInfoDescription = infoGetInfo.getDescription();
                    // read info.info.tags
                    infoInfoTags = infoGetInfo.getTags();
                    // read info.info.president
                    infoInfoPresident = infoGetInfo.getPresident();
                }

                // read (info.info.owner != null) ? (info.info.owner.login) : null
                infoInfoOwnerLogin = ((infoInfoOwner != null) ? (infoInfoOwner.getLogin()) : null);
                // read info.info.description == null
                infoInfoDescriptionNull = (infoInfoDescription) == (null);
                // read info.info.president == null
                infoInfoPresidentNull = (infoInfoPresident) == (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(infoInfoDescriptionNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(infoInfoPresidentNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // read (info.info.president != null) ? (info.info.president.login) : null
                infoInfoPresidentLogin = ((infoInfoPresident != null) ? (infoInfoPresident.getLogin()) : null);
                // read (info.info.president == null) ? View.GONE : View.VISIBLE
                infoInfoPresidentNullViewGONEViewVISIBLE = ((infoInfoPresidentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Html.fromHtml never receives null here: a missing description is replaced by the empty
        // string, which gives empty styled text.
        if ((dirtyFlags & 0x3L) != 0) {
                // read Html.fromHtml((info.info.description == null) ? ("") : (info.info.description))
                infoInfoDescriptionFromHtml = android.text.Html.fromHtml(((infoInfoDescriptionNull) ? ("") : (infoInfoDescription)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoInfoDescriptionFromHtml);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoInfoOwnerLogin);
            // Example: with no president, mboundView3, mboundView4 and mboundView5 all get GONE
            // and mboundView4's text is null. With a president, all three become VISIBLE and
            // mboundView4 shows that president's login. mboundView2 shows the owner's login, or
            // null if there is no owner.
            this.mboundView3.setVisibility(infoInfoPresidentNullViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(infoInfoPresidentNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoInfoPresidentLogin);
            this.mboundView5.setVisibility(infoInfoPresidentNullViewGONEViewVISIBLE);
            // A null tag list is passed on unchanged when info, info.info or its tags are missing.
            us.gallelor.android.ui.domain_info.DomainInfoFragment.Binding.setTags(this.mboundView6, infoInfoTags);
        }
    }
}
