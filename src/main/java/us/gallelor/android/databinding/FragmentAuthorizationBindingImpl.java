/*
 * Binds the authorization screen's views to an authorization Model, an AuthorizationPresenter and
 * a Router. Each setter records a dirty bit and requests a rebind. executeBindings then pushes the
 * model's username, password and validity into the views, and it wires the click and text
 * listeners only on a full invalidation. Clicks and text edits come back through the two
 * _internalCallback methods, which read the current presenter, router and model when the event
 * happens. The inverse listeners copy typed text back into the model. The methods change
 * mDirtyFlags only inside synchronized(this) blocks, because the setters and executeBindings share
 * it.
 */
package us.gallelor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;

/**
 * Implements both callback listener interfaces so the OnClickListener and OnTextChanged objects
 * built in the constructor can route each event back to this instance, tagged with a numeric
 * source id.
 */
public class FragmentAuthorizationBindingImpl extends FragmentAuthorizationBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener, us.gallelor.android.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to binding-array slots 8 to 14; slots 0 to 7 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_authorization_oauth, 8);
        sViewsWithIds.put(2131230787, 9);
        sViewsWithIds.put(R.id.title_authorization_internal, 10);
        sViewsWithIds.put(R.id.tf_username, 11);
        sViewsWithIds.put(R.id.tf_password, 12);
        sViewsWithIds.put(2131230888, 13);
        sViewsWithIds.put(2131231032, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Each callback field holds a listener created once in the constructor with a fixed source id;
     * the id, not the field, decides which branch of the callback methods runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback60;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback61;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the password field's text changes: it reads the widget text and stores it in
        // the current model, and with no model set the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of model.password
            //         is model.setPassword(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // model
            us.gallelor.android.ui.authorization.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    private android.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same as the password listener, but for the username field and model.setUsername.
        @Override
        public void onChange() {
            // Inverse of model.username
            //         is model.setUsername(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // model
            us.gallelor.android.ui.authorization.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setUsername(((java.lang.String) callbackArg_0));
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 15-slot array, indices 0 to 14, which the
     * private constructor then hands out by index.
     */
    public FragmentAuthorizationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorizationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and only slot 0 (the model, registered in
        // setModel) uses it. The casts fix which array slot feeds each superclass view field, so
        // slot numbers here must match the id table above.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Once each slotted view is bound, its tag is reset to null.
        this.buttonAmnezia.setTag(null);
        this.buttonBack.setTag(null);
        this.buttonVk.setTag(null);
        this.buttonYarr.setTag(null);
        this.etPassword.setTag(null);
        this.etUsername.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback64 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        // Source ids 1, 4, 5 and 6 belong to buttonVk, buttonAmnezia, buttonYarr and buttonBack in
        // executeBindings; 2 and 3 belong to the username and password text watchers.
        mCallback59 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback62 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback63 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        mCallback60 = new us.gallelor.android.generated.callback.OnTextChanged(this, 2);
        mCallback61 = new us.gallelor.android.generated.callback.OnTextChanged(this, 3);
        // Ends construction with a full invalidation so the first executeBindings pass attaches
        // the listeners and reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced by 0x8, the only bit that
                // triggers listener wiring. 0x8 also passes the 0x9 mask, so model values are
                // recomputed as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 or 0x4 for presenter or router, even
            // though executeBindings updates no view for those two.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout. The accepted ids are the same numbers the setters pass to notifyPropertyChanged.
        if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.authorization.AuthorizationPresenter) variable);
        }
        else if (16 == variableId) {
            setRouter((us.gallelor.android.ui.main_activity.Router) variable);
        }
        else if (21 == variableId) {
            setModel((us.gallelor.android.ui.authorization.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable us.gallelor.android.ui.authorization.AuthorizationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The callbacks read the presenter and router at event time, so their bits (0x2 here,
            // 0x4 for the router) schedule a rebind but change no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable us.gallelor.android.ui.main_activity.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable us.gallelor.android.ui.authorization.Model Model) {
        // Moves the observer in local slot 0 from the old model to the new one so later model
        // changes reach onFieldChange; this happens before mModel is replaced.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setModel, is handled; any other id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((us.gallelor.android.ui.authorization.Model) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(us.gallelor.android.ui.authorization.Model Model, int fieldId) {
        // Only a change reported with field id 0 marks the model dirty; other field ids return
        // false and leave the flags untouched.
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
            // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
            // during this pass sets fresh bits and gets a later pass of its own instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPassword = null;
        float modelValidMarginRegCollapsedMarginRegExpanded = 0f;
        int modelValidVISIBLEViewGONE = 0;
        us.gallelor.android.ui.authorization.AuthorizationPresenter presenter = mPresenter;
        us.gallelor.android.ui.main_activity.Router router = mRouter;
        java.lang.String modelUsername = null;
        us.gallelor.android.ui.authorization.Model model = mModel;
        boolean modelValid = false;

        // Mask 0x9 is the model bit 0x1 together with the full-invalidate bit 0x8. With a null
        // model, username and password stay null and modelValid stays false.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.password
                    modelPassword = model.getPassword();
                    // read model.isValid()
                    modelValid = model.isValid();
                    // read model.username
                    modelUsername = model.getUsername();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelValid) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read model.isValid() ? @dimen/margin_reg_collapsed : @dimen/margin_reg_expanded
                modelValidMarginRegCollapsedMarginRegExpanded = ((modelValid) ? (this.logo.getResources().getDimension(R.dimen.margin_reg_collapsed)) : (this.logo.getResources().getDimension(R.dimen.margin_reg_expanded)));
                // read model.isValid() ? View.VISIBLE : View.GONE
                modelValidVISIBLEViewGONE = ((modelValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only under the 0x8 bit because the callback objects never
            // change after construction; a model or presenter change does not re-attach them.
            this.buttonAmnezia.setOnClickListener(mCallback62);
            this.buttonBack.setOnClickListener(mCallback64);
            this.buttonVk.setOnClickListener(mCallback59);
            this.buttonYarr.setOnClickListener(mCallback63);
            // Each text field gets one watcher: its on-change callback reaches hideError through
            // the callback ids, and its inverse listener copies the text into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback61, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback60, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        // Example: if model.isValid() returns true, buttonYarr becomes VISIBLE and the logo gets
        // the margin_reg_collapsed dimension. If it returns false, or there is no model,
        // buttonYarr becomes GONE and the logo gets margin_reg_expanded. The dimension is read
        // from the logo's resources as a pixel float and passed to
        // RegistrationFragment.Binding.setMargin.
        if ((dirtyFlags & 0x9L) != 0) {
            this.buttonYarr.setVisibility(modelValidVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, modelPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, modelUsername);
            us.gallelor.android.ui.registration.RegistrationFragment.Binding.setMargin(this.logo, modelValidMarginRegCollapsedMarginRegExpanded);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        us.gallelor.android.ui.authorization.AuthorizationPresenter presenter = mPresenter;
        // model
        us.gallelor.android.ui.authorization.Model model = mModel;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull_1 = false;
        // router
        us.gallelor.android.ui.main_activity.Router router = mRouter;

        // sourceId is the id given to each callback in the constructor; an id without a case does
        // nothing.
        switch(sourceId) {
            // buttonBack: calls the router's goBack with false, and the click does nothing if no
            // router has been set.
            case 6: {
                // router != null
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {
                    // router.goBack(false)
                    router.goBack(false);
                }
                break;
            }
            // buttonVk: requires a presenter and a non-null Editable. It passes the username
            // field's current text, not the model's username, together with the
            // AuthProvider.VKONTAKTE constant.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    if (etUsername != null) {
                        android.text.Editable etUsernameText = etUsername.getText();
                        if (etUsernameText != null) {
                            // presenter.getOAuthCredentials(etUsername.getText().toString(), us.gallelor.android.data.entity.AuthProvider.VKONTAKTE)
                            presenter.getOAuthCredentials(etUsernameText.toString(), us.gallelor.android.data.entity.AuthProvider.VKONTAKTE);
                        }
                    }
                }
                break;
            }
            // buttonAmnezia: does nothing if no presenter has been set.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {
                    // presenter.showAmnezia()
                    presenter.showAmnezia();
                }
                break;
            }
            // buttonYarr: hands the whole current model to the presenter, and that model may be
            // null if none was set. The button is visible only while the model reports valid.
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {
                    // presenter.authorizeUser(model)
                    presenter.authorizeUser(model);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // presenter
        us.gallelor.android.ui.authorization.AuthorizationPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Any text change in either field clears the presenter's error; the changed text and the
        // position arguments are not used.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.hideError()
                    presenter.hideError();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.hideError()
                    presenter.hideError();
                }
                break;
            }
        }
    }
}
