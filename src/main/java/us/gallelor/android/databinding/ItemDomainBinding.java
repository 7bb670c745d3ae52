/*
 * Declares the binding type for the item_domain layout: static bind and inflate factories, public
 * final references to its views, and three bindable variables whose setters a subclass supplies.
 * Every inflate overload ends in the four-argument form, which has DataBindingUtil inflate
 * R.layout.item_domain and casts the result. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The getters return whatever the subclass's setters last
 * stored in the protected fields.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.ui.domains.DomainItemPresenter;
import us.gallelor.android.ui.domains.DomainSubscribeClickHandler;

public abstract class ItemDomainBinding extends ViewDataBinding {

    public static ItemDomainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the layout id tells the library which binding to
        // build for it.
        return (ItemDomainBinding) bind(bindingComponent, view, us.gallelor.android.R.layout.item_domain);
    }


    public static ItemDomainBinding bind(@NonNull View view) {
        return ItemDomainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ItemDomainBinding.inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDomainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemDomainBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every inflate overload ends here; attachToRoot decides whether the new root view is
        // added to root.
        return (ItemDomainBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_domain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public final TextView access;

    @NonNull
    public final ImageButton buttonSubscribe;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView empty;

    @NonNull
    public final TextView error;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout posts;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView subscribers;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageButton toggle;

    // variables
    @Bindable
    protected Domain mDomain;

    /**
     * Written only by the subclass's setPresenter; getPresenter returns the stored value and
     * triggers no rebind.
     */
    @Bindable
    protected DomainItemPresenter mPresenter;

    @Bindable
    protected DomainSubscribeClickHandler mHandler;

    /**
     * Stores the views a subclass found in its layout; localFieldCount sets how many observable
     * fields the base class tracks.
     */
    protected ItemDomainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView access
        , ImageButton buttonSubscribe
        , ConstraintLayout constraintLayout
        , TextView empty
        , TextView error
        , ImageView icon
        , TextView name
        , LinearLayout posts
        , ProgressBar progress
        , TextView subscribers
        , TextView title
        , ImageButton toggle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.access = access;
        this.buttonSubscribe = buttonSubscribe;
        this.constraintLayout = constraintLayout;
        this.empty = empty;
        this.error = error;
        this.icon = icon;
        this.name = name;
        this.posts = posts;
        this.progress = progress;
        this.subscribers = subscribers;
        this.title = title;
        this.toggle = toggle;
    }
    /**
     * The implementation stores the domain and schedules a rebind; getDomain just returns the
     * stored field.
     */
    public abstract void setDomain(@Nullable Domain Domain);
    @Nullable
    public Domain getDomain() {
        return mDomain;
    }

    public abstract void setPresenter(@Nullable DomainItemPresenter Presenter);
    @Nullable
    public DomainItemPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setHandler(@Nullable DomainSubscribeClickHandler Handler);
    @Nullable
    public DomainSubscribeClickHandler getHandler() {
        return mHandler;
    }
}
