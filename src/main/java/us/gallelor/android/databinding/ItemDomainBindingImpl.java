/*
 * Fills a domain row from a Domain and sends its expand and subscribe clicks to a handler together
 * with a presenter. Setters each set one bit in mDirtyFlags (domain 0x1, presenter 0x2, handler
 * 0x4) and request a rebind, while invalidateAll sets 0x8. executeBindings clears the bits under
 * the lock, refreshes the six domain-driven views when 0x1 or 0x8 is set, and attaches the two
 * click listeners only when 0x8 is set. The domain is observed as local field 0; presenter and
 * handler are read only when a click arrives.
 */
package us.gallelor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import us.gallelor.android.R;
import us.gallelor.android.generated.callback.OnClickListener;

public class ItemDomainBindingImpl extends ItemDomainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 12 hold views with no expressions, found by id; slots 0 to 6 hold the root and
     * the six bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.empty, 9);
        sViewsWithIds.put(R.id.error, 10);
        sViewsWithIds.put(R.id.access, 11);
        sViewsWithIds.put(R.id.posts, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Carries source id 1 and goes on toggle; mCallback84 carries id 2 and goes on
     * buttonSubscribe.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public ItemDomainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers every index from 0 to 12 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemDomainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1, because only the domain, at index 0, is an observed field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        this.buttonSubscribe.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.subscribers.setTag(null);
        this.title.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new OnClickListener(this, 1);
        mCallback84 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass, with bit 0x8 set, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks executeBindings tests, 0x9 and 0x8, so this bit
                // alone causes a full pass.
                mDirtyFlags = 0x8L;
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
        // Any id other than the three the setters notify with returns false and changes nothing.
        if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.domains.DomainItemPresenter) variable);
        }
        else if (17 == variableId) {
            setDomain((us.gallelor.android.data.entity.Domain) variable);
        }
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.domains.DomainSubscribeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable us.gallelor.android.ui.domains.DomainItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is outside both masks, so a new presenter redraws nothing; it is read on the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDomain(@Nullable us.gallelor.android.data.entity.Domain Domain) {
        // Moves the observation of local field 0 to the new domain, so its change events reach
        // onFieldChange.
        updateRegistration(0, Domain);
        this.mDomain = Domain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable us.gallelor.android.ui.domains.DomainSubscribeClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Like the presenter bit, 0x4 updates no view; the handler is only read on click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDomain((us.gallelor.android.data.entity.Domain) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDomain(us.gallelor.android.data.entity.Domain Domain, int fieldId) {
        // Only field id 0 marks the domain dirty; other field ids return false and schedule no
        // pass.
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
        // Taking and zeroing the flags together under the lock means a setter racing with this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        us.gallelor.android.ui.domains.DomainItemPresenter presenter = mPresenter;
        java.lang.String domainPrefix = null;
        int domainToggleIcon = 0;
        us.gallelor.android.data.entity.Domain domain = mDomain;
        java.lang.String domainLogoUrl = null;
        us.gallelor.android.ui.domains.DomainSubscribeClickHandler handler = mHandler;
        java.lang.String domainName = null;
        java.lang.String domainReadersJavaLangString = null;
        int domainButtonIcon = 0;
        // These defaults apply when domain is null: icons 0, texts and logo URL null, and readers
        // 0, so the subscribers text becomes "0".
        int domainReaders = 0;

        // For example, a domain with 1200 readers gives the subscribers text "1200" through
        // String.valueOf.
        if ((dirtyFlags & 0x9L) != 0) {



                if (domain != null) {
                    // read domain.logoUrl
                    domainLogoUrl = domain.getLogoUrl();
                    // read domain.name
                    domainName = domain.getName();
                    // read domain.buttonIcon
                    domainButtonIcon = domain.getButtonIcon();
                    // read domain.prefix
                    domainPrefix = domain.getPrefix();
                    // read domain.readers
                    domainReaders = domain.getReaders();
                    // read domain.toggleIcon
                    domainToggleIcon = domain.getToggleIcon();
                }


                // read String.valueOf(domain.readers)
                domainReadersJavaLangString = java.lang.String.valueOf(domainReaders);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same loadVector adapter draws the icon resource ids on buttonSubscribe and
            // toggle; loadImage takes the logo URL, which may be null.
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.buttonSubscribe, domainButtonIcon);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadImage(this.icon, domainLogoUrl);
            TextViewBindingAdapter.setText(this.name, domainName);
            TextViewBindingAdapter.setText(this.subscribers, domainReadersJavaLangString);
            TextViewBindingAdapter.setText(this.title, domainPrefix);
            us.gallelor.android.ui.domains.DomainsAdapter.Binding.loadVector(this.toggle, domainToggleIcon);
        }
        // Listeners are attached only on a full pass; each reads the current handler, presenter
        // and domain when clicked, so later setters need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonSubscribe.setOnClickListener(mCallback84);
            this.toggle.setOnClickListener(mCallback83);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids follow the constructor: 1 comes from toggle and means expand, 2 comes from
        // buttonSubscribe and means subscribe.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                us.gallelor.android.ui.domains.DomainSubscribeClickHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                us.gallelor.android.ui.domains.DomainItemPresenter presenter = mPresenter;
                us.gallelor.android.data.entity.Domain domain = mDomain;



                // With no handler the click is dropped; presenter and domain are passed on even
                // when null.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {






                    handler.onClickDomainExpand(presenter, domain);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                us.gallelor.android.ui.domains.DomainSubscribeClickHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                us.gallelor.android.ui.domains.DomainItemPresenter presenter = mPresenter;
                us.gallelor.android.data.entity.Domain domain = mDomain;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {






                    handler.onClickDomainSubscribe(presenter, domain);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
