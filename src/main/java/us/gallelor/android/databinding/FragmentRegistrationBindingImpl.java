/*
 * Keeps the fragment_registration views in step with a registration Model, and routes clicks and
 * text edits to a presenter and router. Setters store a variable, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the lock, then
 * rewrites only the views whose bits are set. Model notifications arrive through
 * updateRegistration and onFieldChange, and edits to etUsername flow back into the model through
 * an inverse listener. Click and text callbacks carry a numeric source id and read the current
 * presenter or router only when the event fires.
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener, us.gallelor.android.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that have an id their slots 10 to 14 in the array mapBindings fills.
        // Slots 0 to 9 belong to the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(us.gallelor.android.R.id.text_input_username, 10);
        sViewsWithIds.put(us.gallelor.android.R.id.title_gender, 11);
        sViewsWithIds.put(us.gallelor.android.R.id.radio_gender, 12);
        sViewsWithIds.put(us.gallelor.android.R.id.pb, 13);
        sViewsWithIds.put(us.gallelor.android.R.id.error, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * The click listeners and the text listener forward to this object with source ids 2, 3, 4 and
     * 1. The ids are set in the constructor and decoded in the _internalCallback methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback85;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.username
            //         is model.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // model
            us.gallelor.android.ui.registration.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // Reads mModel into a local first, so the null check and the setUsername call use the
            // same model even if setModel runs in between. With no model, the typed text is
            // dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setUsername(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit meanings: 0x1 model, 0x2 presenter, 0x4 router, 0x10 full rebind. The -1 start is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegistrationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, matching slots 0 to 14 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observable field: the model at local field 0, used by setModel and
        // onFieldChange. Each view comes from a fixed slot; for example, etUsername is slot 2 and
        // pb is slot 13.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RadioGroup) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to locate the bound views. setRootTag then associates
        // the root view with this binding.
        this.buttonBack.setTag(null);
        this.buttonFb.setTag(null);
        this.buttonRules.setTag(null);
        this.buttonVk.setTag(null);
        this.checkboxFemale.setTag(null);
        this.checkboxMale.setTag(null);
        this.etUsername.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleSocial.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        mCallback86 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback88 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback85 = new us.gallelor.android.generated.callback.OnTextChanged(this, 1);
        // Makes the first executeBindings attach the listeners and fill every model-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because it passes both the
                // listener check (0x10) and the model check (mask 0x11) in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 or 0x4, which no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false so the caller learns the variable is not part of
        // this layout. A value of the wrong type fails the cast with a ClassCastException.
        if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.registration.RegistrationPresenter) variable);
        }
        else if (16 == variableId) {
            setRouter((us.gallelor.android.ui.main_activity.Router) variable);
        }
        else if (21 == variableId) {
            setModel((us.gallelor.android.ui.registration.Model) variable);
        }
        else if (11 == variableId) {
            setValidator((us.gallelor.android.ui.registration.EmailValidator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable us.gallelor.android.ui.registration.RegistrationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests bit 0x2. The click handlers read mPresenter when they
            // fire, so a new presenter takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRouter(@Nullable us.gallelor.android.ui.main_activity.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Same pattern as setPresenter, with bit 0x4. mRouter is read only when buttonBack is
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setModel(@Nullable us.gallelor.android.ui.registration.Model Model) {
        // Registers the new model as local field 0, moving observation off any previous model, so
        // its change notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes executeBindings recompute every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setValidator(@Nullable us.gallelor.android.ui.registration.EmailValidator Validator) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // never reads mValidator.
        this.mValidator = Validator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((us.gallelor.android.ui.registration.Model) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(us.gallelor.android.ui.registration.Model Model, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty and returns true. A notification with any other
            // field id returns false and leaves the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running concurrently adds its
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so one pass works with a single consistent set of
        // variables.
        us.gallelor.android.ui.registration.RegistrationPresenter presenter = mPresenter;
        us.gallelor.android.ui.main_activity.Router router = mRouter;
        us.gallelor.android.ui.registration.Model model = mModel;
        // These are the values used when the model is null: unchecked radio buttons, null text,
        // expanded margin and hidden social views.
        boolean modelValidUsername = false;
        boolean modelValidUsername1 = false;
        boolean modelMale = false;
        boolean modelFemale = false;
        java.lang.String modelUsername = null;
        float modelValidUsernameMargin = 0;
        int modelValidUsernameViewVisibility = 0;

        // Runs when either the model bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x11L) != 0) {


                if (model != null) {
                    // read model.validUsername
                    modelValidUsername = model.isValidUsername();
                    // read model.username
                    modelUsername = model.getUsername();
                    // read model.male
                    modelMale = model.getMale();
                    // read model.female
                    modelFemale = model.getFemale();
                    // read model.validUsername
                    modelValidUsername1 = model.isValidUsername();
                }
            // These extra bits record which branch of each ternary below was taken. They live only
            // in the local copy, which is discarded when the method returns.
            if((dirtyFlags & 0x11L) != 0) {
                if(modelValidUsername) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: if isValidUsername returns true, the logo gets margin_reg_collapsed and
            // buttonFb, buttonVk and titleSocial are VISIBLE. If it returns false, or there is no
            // model, the logo gets margin_reg_expanded and those views become GONE.
            if((dirtyFlags & 0x11L) != 0) {
                    if(modelValidUsername1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }


            // read model.validUsername ? @dimen/margin_reg_collapsed : @dimen/margin_reg_expanded
            modelValidUsernameMargin = ((modelValidUsername) ? (logo.getResources().getDimension(us.gallelor.android.R.dimen.margin_reg_collapsed)) : (logo.getResources().getDimension(us.gallelor.android.R.dimen.margin_reg_expanded)));
            // read model.validUsername ? View.VISIBLE : View.GONE
            modelValidUsernameViewVisibility = ((modelValidUsername1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full rebind, since the callback fields are final.
        // Passing the inverse listener last makes typing write back into the model, while
        // mCallback85 also fires on each change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonBack.setOnClickListener(mCallback88);
            this.buttonRules.setOnClickListener(mCallback87);
            this.buttonVk.setOnClickListener(mCallback86);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback85, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // buttonFb, buttonVk and titleSocial all share the single visibility value derived
            // from validUsername.
            this.buttonFb.setVisibility(modelValidUsernameViewVisibility);
            this.buttonVk.setVisibility(modelValidUsernameViewVisibility);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxFemale, modelFemale);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxMale, modelMale);
            // Writes the model's username into the EditText. Together with the inverse listener,
            // this forms a two-way binding on username.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, modelUsername);
            // getDimension returns the resource dimension in pixels as a float, which the static
            // helper on RegistrationFragment.Binding applies to the logo.
            us.gallelor.android.ui.registration.RegistrationFragment.Binding.setMargin(this.logo, modelValidUsernameMargin);
            this.titleSocial.setVisibility(modelValidUsernameViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;




        // sourceId is the id given to each OnClickListener in the constructor. An id with no case,
        // such as 1, does nothing.
        switch(sourceId) {
            case 3: {
                // presenter
                us.gallelor.android.ui.registration.RegistrationPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter, a click on buttonRules is ignored.
                if (presenterJavaLangObjectNull) {



                    presenter.showRules();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull_1 = false;
                // presenter != null && etUsername.getText() != null
                boolean presenterJavaLangObjectNullEtUsernameGetTextJavaLangObjectNull = false;
                // presenter
                us.gallelor.android.ui.registration.RegistrationPresenter presenter_1 = mPresenter;
                // etUsername != null
                boolean etUsernameJavaLangObjectNull = false;
                // etUsername.getText() != null
                boolean etUsernameGetTextJavaLangObjectNull = false;
                // etUsername
                android.widget.EditText etUsername_1 = etUsername;


                // A call needs both a presenter and non-null text. The name passed is the
                // EditText's current text, not the model's stored username.
                presenterJavaLangObjectNull_1 = (presenter_1) != (null);
                etUsernameJavaLangObjectNull = (etUsername_1) != (null);
                if (etUsernameJavaLangObjectNull) {


                    etUsernameGetTextJavaLangObjectNull = (etUsername.getText()) != (null);
                }
                presenterJavaLangObjectNullEtUsernameGetTextJavaLangObjectNull = (etUsernameGetTextJavaLangObjectNull) && (presenterJavaLangObjectNull_1);
                if (presenterJavaLangObjectNullEtUsernameGetTextJavaLangObjectNull) {



                    // Requests credentials for the typed name with the AuthProvider.VKONTAKTE
                    // provider constant.
                    presenter_1.getOAuthCredentials(etUsername.getText().toString(), us.gallelor.android.data.entity.AuthProvider.VKONTAKTE);
                }
                break;
            }
            case 4: {
                // router != null
                boolean routerJavaLangObjectNull = false;
                // router
                us.gallelor.android.ui.main_activity.Router router_1 = mRouter;

                // With a null router the back click does nothing; otherwise goBack is called with
                // false.
                routerJavaLangObjectNull = (router_1) != (null);
                if (routerJavaLangObjectNull) {



                    router_1.goBack(false);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        us.gallelor.android.ui.registration.RegistrationPresenter presenter = mPresenter;

        // Every text change hides the presenter's error when a presenter is set, regardless of
        // sourceId or the text arguments.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.hideError();
        }
    }
}
