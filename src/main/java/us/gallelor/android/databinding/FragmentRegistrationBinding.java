/*
 * Declares the typed view handles and bindable variables for the fragment_registration layout,
 * plus static factories that inflate or bind that layout. Subclasses receive each view already
 * looked up and must implement the four setters, which store a variable and decide whether the
 * views refresh. The getters here only read the protected fields. Every factory funnels into
 * DataBindingUtil or ViewDataBinding.bind with the same layout id and casts the result to this
 * type.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import us.gallelor.android.ui.main_activity.Router;
import us.gallelor.android.ui.registration.EmailValidator;
import us.gallelor.android.ui.registration.Model;
import us.gallelor.android.ui.registration.RegistrationPresenter;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once by the constructor from the views the subclass looked up,
     * and is never reassigned afterwards.
     */
    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonFb;

    @NonNull
    public final Button buttonRules;

    @NonNull
    public final ImageButton buttonVk;

    @NonNull
    public final RadioButton checkboxFemale;

    @NonNull
    public final RadioButton checkboxMale;

    @NonNull
    public final TextView error;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RadioGroup radioGender;

    @NonNull
    public final TextInputLayout textInputUsername;

    @NonNull
    public final TextView titleGender;

    @NonNull
    public final TextView titleSocial;

    /**
     * The four bindable variables start null and are written only by the subclass setters. The
     * matching getters return them as stored, so a getter yields null until its setter has run.
     */
    @Bindable
    protected EmailValidator mValidator;

    @Bindable
    protected RegistrationPresenter mPresenter;

    @Bindable
    protected Model mModel;

    @Bindable
    protected Router mRouter;

    /**
     * localFieldCount goes straight to the base class as the number of observable fields the
     * subclass watches. The views are stored in the order given, so a subclass must pass them in
     * matching positions.
     */
    protected FragmentRegistrationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton buttonBack, ImageButton buttonFb, Button buttonRules, ImageButton buttonVk,
            RadioButton checkboxFemale, RadioButton checkboxMale, TextView error, EditText etUsername, ImageView logo,
            ProgressBar pb, RadioGroup radioGender, TextInputLayout textInputUsername, TextView titleGender,
            TextView titleSocial) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonFb = buttonFb;
        this.buttonRules = buttonRules;
        this.buttonVk = buttonVk;
        this.checkboxFemale = checkboxFemale;
        this.checkboxMale = checkboxMale;
        this.error = error;
        this.etUsername = etUsername;
        this.logo = logo;
        this.pb = pb;
        this.radioGender = radioGender;
        this.textInputUsername = textInputUsername;
        this.titleGender = titleGender;
        this.titleSocial = titleSocial;
    }

    /**
     * Abstract so each subclass decides whether setting the validator also marks the views for
     * rebinding.
     */
    public abstract void setValidator(@Nullable EmailValidator validator);

    @Nullable
    public EmailValidator getValidator() {
        return mValidator;
    }

    public abstract void setPresenter(@Nullable RegistrationPresenter presenter);

    @Nullable
    public RegistrationPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setModel(@Nullable Model model);

    @Nullable
    public Model getModel() {
        return mModel;
    }

    public abstract void setRouter(@Nullable Router router);

    @Nullable
    public Router getRouter() {
        return mRouter;
    }

    /**
     * Uses DataBindingUtil's default component and passes root and attachToRoot through unchanged.
     */
    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating the binding class tied to the
        // fragment_registration layout id.
        return (FragmentRegistrationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_registration, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must place the
        // returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRegistrationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_registration, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from fragment_registration instead of inflating a new
     * one, using the default component.
     */
    public static FragmentRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegistrationBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Calls the protected ViewDataBinding.bind with this layout id, so the view is expected to
        // come from fragment_registration.
        return (FragmentRegistrationBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.fragment_registration);
    }
}
