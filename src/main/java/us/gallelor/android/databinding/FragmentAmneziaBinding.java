/*
 * Declares the typed view references and three bindable variables (Model, AmneziaPresenter,
 * Router) for the fragment_amnezia layout, leaving their setters abstract for a concrete binding
 * class to implement. Instances come either from the static inflate overloads, which inflate the
 * layout through DataBindingUtil, or from bind, which attaches to a view already inflated from
 * that layout. Overloads without a DataBindingComponent use DataBindingUtil's default one.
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
import android.widget.TextView;

import us.gallelor.android.ui.amnezia.AmneziaPresenter;
import us.gallelor.android.ui.amnezia.Model;
import us.gallelor.android.ui.main_activity.Router;

/**
 * The view fields are final and assigned once by the constructor from the views found in the
 * layout, so they stay the same for the binding's whole life.
 */
public abstract class FragmentAmneziaBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final Button buttonProblem;
    @NonNull
    public final Button buttonYarr;
    @NonNull
    public final TextView error;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView subtitleAmnezia;
    @NonNull
    public final TextInputLayout textInputEmail;
    @NonNull
    public final TextInputLayout textInputUsername;
    @NonNull
    public final TextView titleAmnezia;
    /**
     * Protected so that the subclass's setters can store the values; each getter returns the last
     * stored value, which is null until a setter runs.
     */
    @Bindable
    protected Model mModel;
    @Bindable
    protected AmneziaPresenter mPresenter;
    @Bindable
    protected Router mRouter;
    /**
     * _localFieldCount is passed up unchanged and tells the base class how many observed fields
     * the subclass tracks.
     */
    protected FragmentAmneziaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton buttonBack
        , Button buttonProblem
        , Button buttonYarr
        , TextView error
        , EditText etEmail
        , EditText etUsername
        , ImageView logo
        , ProgressBar pb
        , TextView subtitleAmnezia
        , TextInputLayout textInputEmail
        , TextInputLayout textInputUsername
        , TextView titleAmnezia
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonProblem = buttonProblem;
        this.buttonYarr = buttonYarr;
        this.error = error;
        this.etEmail = etEmail;
        this.etUsername = etUsername;
        this.logo = logo;
        this.pb = pb;
        this.subtitleAmnezia = subtitleAmnezia;
        this.textInputEmail = textInputEmail;
        this.textInputUsername = textInputUsername;
        this.titleAmnezia = titleAmnezia;
    }
    @Nullable
    public Model getModel() {
        return mModel;
    }
    @Nullable
    public AmneziaPresenter getPresenter() {
        return mPresenter;
    }
    @Nullable
    public Router getRouter() {
        return mRouter;
    }
    public abstract void setModel(@Nullable Model model);
    public abstract void setPresenter(@Nullable AmneziaPresenter presenter);
    public abstract void setRouter(@Nullable Router router);
    @NonNull
    public static FragmentAmneziaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAmneziaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAmneziaBinding)DataBindingUtil.<FragmentAmneziaBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_amnezia, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAmneziaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAmneziaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAmneziaBinding)DataBindingUtil.<FragmentAmneziaBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_amnezia, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from fragment_amnezia, using the default binding
     * component.
     */
    public static FragmentAmneziaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAmneziaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAmneziaBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.fragment_amnezia);
    }
}
