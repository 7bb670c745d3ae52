/*
 * Binds the amnezia fragment's layout to a presenter, a router and a model. The constructor takes
 * the views found in the layout, creates five listener wrappers tagged with source ids 1 to 5, and
 * marks every binding dirty. Each setter stores its variable, ORs in a dirty bit and requests a
 * rebind. executeBindings consumes those bits: it pushes the model's username, email and validity
 * into the views, and on the first pass it installs the click listeners, the text watchers and the
 * HTML text. Edits in the two EditTexts flow back into the model through inverse listeners and
 * also call presenter.hideError(). Clicks dispatch by source id to the presenter or the router,
 * and mDirtyFlags is only touched under synchronized(this).
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import us.gallelor.android.R;
import us.gallelor.android.generated.callback.OnClickListener;
import us.gallelor.android.generated.callback.OnTextChanged;

/**
 * Implements both callback listener interfaces so that the OnTextChanged and OnClickListener
 * wrappers created in the constructor call back into _internalCallbackOnTextChanged and
 * _internalCallbackOnClick with their source id.
 */
public class FragmentAmneziaBindingImpl extends FragmentAmneziaBinding implements OnTextChanged.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need a reference, and no binding expression, are mapped by id to slots 6
        // to 12 of the bindings array. Slots 0 to 5 hold the root and the tagged bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.title_amnezia, 7);
        sViewsWithIds.put(R.id.subtitle_amnezia, 8);
        sViewsWithIds.put(R.id.text_input_username, 9);
        sViewsWithIds.put(R.id.text_input_email, 10);
        sViewsWithIds.put(R.id.pb, 11);
        sViewsWithIds.put(R.id.error, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentAmneziaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The slot count of 13 must exceed the highest index used below, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAmneziaBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model is observed, as field 0 in
        // updateRegistration and onFieldChange. The casts must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags by which mapBindings located the bound views, so the views no longer
        // carry binding markers.
        this.buttonBack.setTag(null);
        this.buttonProblem.setTag(null);
        this.buttonYarr.setTag(null);
        this.etEmail.setTag(null);
        this.etUsername.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so that a later bind or lookup on the root
        // finds it.
        setRootTag(root);
        // listeners
        mCallback44 = new OnTextChanged(this, 1);
        mCallback47 = new OnClickListener(this, 4);
        mCallback48 = new OnClickListener(this, 5);
        mCallback45 = new OnTextChanged(this, 2);
        mCallback46 = new OnClickListener(this, 3);
        // Sets dirty bit 0x8, so the first executeBindings both installs the listeners and copies
        // in the model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 satisfies both the 0x8 test and the
                // 0x9 test in executeBindings, so every binding runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones initial value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 16 and 21 select the presenter, router and model. Any other id returns false,
        // telling the caller that this layout has no such variable.
        if (5 == variableId) {
            setPresenter((us.gallelor.android.ui.amnezia.AmneziaPresenter) variable);
        }
        else if (16 == variableId) {
            setRouter((us.gallelor.android.ui.main_activity.Router) variable);
        }
        else if (21 == variableId) {
            setModel((us.gallelor.android.ui.amnezia.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable us.gallelor.android.ui.amnezia.AmneziaPresenter Presenter) {
        // No view property depends on bit 0x2, since executeBindings tests only 0x9 and 0x8. The
        // callbacks read mPresenter when an event fires, so a new presenter takes effect on the
        // next click or edit.
        this.mPresenter = Presenter;
        synchronized(this) {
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
    public void setModel(@Nullable us.gallelor.android.ui.amnezia.Model Model) {
        // Moves change observation from the old model to the new one. Later notifications from the
        // new model then reach onFieldChange with localFieldId 0.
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered one, so any other id yields false and no
                // rebind.
                return onChangeModel((us.gallelor.android.ui.amnezia.Model) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(us.gallelor.android.ui.amnezia.Model ModelObj, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty. A notification for any other property id
            // returns false and does not trigger a rebind.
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
        // Taking and clearing the flags under the lock means that changes made during binding set
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        us.gallelor.android.ui.amnezia.AmneziaPresenter presenter = mPresenter;
        us.gallelor.android.ui.main_activity.Router router = mRouter;
        java.lang.String modelUsername = null;
        int modelIsValidViewVISIBLEViewGONE = 0;
        boolean modelIsValid = false;
        java.lang.String modelEmail = null;
        us.gallelor.android.ui.amnezia.Model model = mModel;

        // 0x9 is the model bit 0x1 plus the initial bit 0x8. For example, after setModel the flags
        // are 0x1: 0x1 & 0x9 is nonzero, so the model is read, while 0x1 & 0x8 is zero, so the
        // listeners are not reinstalled.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model, username and email stay null and valid stays false. The texts
                // are then cleared and buttonYarr is hidden.
                if (model != null) {
                    // read model.valid
                    modelIsValid = model.isValid();
                    // read model.username
                    modelUsername = model.getUsername();
                    // read model.email
                    modelEmail = model.getEmail();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsValid) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.valid ? View.VISIBLE : View.GONE
                modelIsValidViewVISIBLEViewGONE = ((modelIsValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Back goes to callback 5 (router.goBack), problem to callback 4 (emailProblem), and
            // yarr, below, to callback 3 (submitAmnezia).
            this.buttonBack.setOnClickListener(mCallback48);
            this.buttonProblem.setOnClickListener(mCallback47);
            android.widget.TextView __targetView2 = this.buttonProblem;
            android.widget.TextView __targetView3 = this.buttonProblem;
            java.lang.String commonString;
            commonString = __targetView3.getResources().getString(R.string.button_problem);
            android.text.Spanned buttonProblemString;
            // The resource string is parsed as HTML, so markup inside it renders as styled text on
            // the button.
            buttonProblemString = android.text.Html.fromHtml(commonString);

            android.databinding.adapters.TextViewBindingAdapter.setText(__targetView2, buttonProblemString);


            this.buttonYarr.setOnClickListener(mCallback46);
            android.widget.EditText __targetView4 = this.etEmail;
            // Each field gets an onTextChanged callback, which hides the error, and an inverse
            // listener, which writes the text back into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(__targetView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback45, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            android.widget.EditText __targetView5 = this.etUsername;

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(__targetView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback44, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // buttonYarr is VISIBLE only while model.isValid() is true; otherwise it is GONE
                // and takes no space.
                this.buttonYarr.setVisibility(modelIsValidViewVISIBLEViewGONE);
                // The adapter skips setting text that equals what the view already shows. This
                // stops the inverse listener's write-back from looping or moving the cursor.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, modelEmail);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, modelUsername);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // presenter
        us.gallelor.android.ui.amnezia.AmneziaPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull_1 = false;



        // Source 1 is the username field and source 2 the email field. Editing either one clears
        // the error, and nothing happens when there is no presenter.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.hideError();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {
                    presenter.hideError();
                }
                break;
            }
        }
    }
    /**
     * The fields are read once into locals, so each branch acts on one consistent snapshot even if
     * a setter runs on another thread.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        us.gallelor.android.ui.amnezia.Model model = mModel;
        // presenter
        us.gallelor.android.ui.amnezia.AmneziaPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // router
        us.gallelor.android.ui.main_activity.Router router = mRouter;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull_1 = false;



        switch(sourceId) {
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Passes the model exactly as it is bound, which may be null if no model was
                    // set.
                    presenter.submitAmnezia(model);
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {


                    presenter.emailProblem();
                }
                break;
            }
            case 5: {
                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {
                    router.goBack(false);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the email EditText's text into the model. With no model bound, the edit is simply
        // dropped.
        @Override
        public void onChange() {
            java.lang.String modelEmail = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            us.gallelor.android.ui.amnezia.Model model = mModel;



            // Inverse of model.email
            // is model.setEmail(text)
            modelEmail = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If the model then notifies with field id 0, the resulting rebind writes the same
                // text back, and the setText adapter ignores it.
                model.setEmail(modelEmail);
            }
        }
    };
    private android.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String modelUsername = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            us.gallelor.android.ui.amnezia.Model model = mModel;



            // Inverse of model.username
            // is model.setUsername(text)
            modelUsername = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // Mirrors the email listener for the username field; only the view and the model
                // setter differ.
                model.setUsername(modelUsername);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
