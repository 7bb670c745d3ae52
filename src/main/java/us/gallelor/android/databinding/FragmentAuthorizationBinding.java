/*
 * Declares the binding for the authorization layout: the view references, three bindable variables
 * (presenter, router and model), and static factories that inflate the layout or bind an existing
 * view. Subclasses supply the setters, so assigning a variable can mark bindings dirty and
 * schedule a rebind. The getters only return the stored fields. Every inflate and bind overload
 * funnels into DataBindingUtil with the layout R.layout.fragment_authorization, using the default
 * DataBindingComponent when none is passed.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Subclass instances are produced by DataBindingUtil for this layout, so callers obtain them
 * through inflate or bind rather than constructing them directly.
 */
public abstract class FragmentAuthorizationBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAmnezia;
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final ImageButton buttonFb;
    @NonNull
    public final ImageButton buttonVk;
    @NonNull
    public final Button buttonYarr;
    @NonNull
    public final TextView error;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextInputLayout textInputPassword;
    @NonNull
    public final TextInputLayout textInputUsername;
    @NonNull
    public final TextView titleAuthorizationInternal;
    @NonNull
    public final TextView titleAuthorizationOauth;
    @Bindable
    protected us.gallelor.android.ui.authorization.AuthorizationPresenter mPresenter;
    @Bindable
    protected us.gallelor.android.ui.main_activity.Router mRouter;
    @Bindable
    protected us.gallelor.android.ui.authorization.Model mModel;

    /**
     * The subclass passes the views in this exact order from its bindings array; _localFieldCount
     * is the number of observed fields it registers.
     */
    protected FragmentAuthorizationBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button buttonAmnezia, android.widget.ImageButton buttonBack, android.widget.ImageButton buttonFb
        , android.widget.ImageButton buttonVk, android.widget.Button buttonYarr, android.widget.TextView error
        , android.widget.EditText etPassword, android.widget.EditText etUsername, android.widget.ImageView logo
        , android.widget.ProgressBar pb, android.support.design.widget.TextInputLayout textInputPassword, android.support.design.widget.TextInputLayout textInputUsername
        , android.widget.TextView titleAuthorizationInternal, android.widget.TextView titleAuthorizationOauth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAmnezia = buttonAmnezia;
        this.buttonBack = buttonBack;
        this.buttonFb = buttonFb;
        this.buttonVk = buttonVk;
        this.buttonYarr = buttonYarr;
        this.error = error;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.logo = logo;
        this.pb = pb;
        this.textInputPassword = textInputPassword;
        this.textInputUsername = textInputUsername;
        this.titleAuthorizationInternal = titleAuthorizationInternal;
        this.titleAuthorizationOauth = titleAuthorizationOauth;
    }
    /**
     * Implementations must store the presenter and request a rebind, since the base class only
     * holds and returns the field.
     */
    public abstract void setPresenter(@Nullable us.gallelor.android.ui.authorization.AuthorizationPresenter presenter);
    @Nullable
    public us.gallelor.android.ui.authorization.AuthorizationPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setRouter(@Nullable us.gallelor.android.ui.main_activity.Router router);
    @Nullable
    public us.gallelor.android.ui.main_activity.Router getRouter() {
        return mRouter;
    }
    public abstract void setModel(@Nullable us.gallelor.android.ui.authorization.Model model);
    @Nullable
    public us.gallelor.android.ui.authorization.Model getModel() {
        return mModel;
    }
    /**
     * Uses the default binding component, so the layout's adapters resolve the same way as with
     * DataBindingUtil's global settings.
     */
    @NonNull
    public static FragmentAuthorizationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthorizationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because this layout's generated binding extends this class.
        return (FragmentAuthorizationBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_authorization, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAuthorizationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthorizationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentAuthorizationBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_authorization, null, false, bindingComponent);
    }
    public static FragmentAuthorizationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuthorizationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from fragment_authorization.
        return (FragmentAuthorizationBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.fragment_authorization);
    }
}
