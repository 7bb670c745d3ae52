/*
 * Declares the binding for the domain-info layout. It holds the layout's content, error, leaders,
 * moderators and progress views as final fields and the bindable DomainInfoVM in mInfo, and leaves
 * setInfo to a subclass. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_domain_info; the overloads without a component fall back to DataBindingUtil's
 * default DataBindingComponent.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import us.gallelor.android.ui.domain_info.DomainInfoVM;

public abstract class FragmentDomainInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * Only the subclass's setInfo writes this field; getInfo returns it as is, which is null until
     * setInfo is called.
     */
    @Bindable
    protected DomainInfoVM mInfo;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView error;
    @NonNull
    public final RecyclerView leaders;
    @NonNull
    public final RecyclerView moderators;
    @NonNull
    public final ProgressBar progress;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers; the
     * view arguments are stored unchanged.
     */
    protected FragmentDomainInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentView, TextView error, RecyclerView leaders, RecyclerView moderators,
        ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.error = error;
        this.leaders = leaders;
        this.moderators = moderators;
        this.progress = progress;
    }
    public abstract void setInfo(@Nullable DomainInfoVM Info);
    @Nullable
    public DomainInfoVM getInfo() {
        return mInfo;
    }

    @NonNull
    public static FragmentDomainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default one and otherwise behave
        // the same.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDomainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDomainInfoBinding)android.databinding.DataBindingUtil.<FragmentDomainInfoBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_domain_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDomainInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDomainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (FragmentDomainInfoBinding)android.databinding.DataBindingUtil.<FragmentDomainInfoBinding>inflate(inflater, us.gallelor.android.R.layout.fragment_domain_info, null, false, bindingComponent);
    }
    public static FragmentDomainInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDomainInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of a fragment_domain_info layout; the result is cast to this
        // type.
        return (FragmentDomainInfoBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.fragment_domain_info);
    }
}
