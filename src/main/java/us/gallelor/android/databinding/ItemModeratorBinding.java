/*
 * Abstract binding type for the moderator item layout: it holds the bound SimpleUser and provides
 * static factories that inflate that layout or attach to an existing view of it. Each overload
 * without a component passes DataBindingUtil's default component to its sibling, and the sibling
 * hands R.layout.item_moderator to DataBindingUtil or to the base bind. The concrete subclass must
 * implement setModerator so that it also schedules a rebind.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.SimpleUser;

public abstract class ItemModeratorBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected SimpleUser mModerator;

    protected ItemModeratorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModerator(@Nullable SimpleUser Moderator);

    @Nullable
    public SimpleUser getModerator() {
        return mModerator;
    }

    @NonNull
    public static ItemModeratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemModeratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attachToRoot values go straight to DataBindingUtil, so a parent supplies
        // layout params and the view is attached only when attachToRoot is true.
        return DataBindingUtil.<ItemModeratorBinding>inflate(inflater, R.layout.item_moderator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemModeratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemModeratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated view gets no layout params from a container and is not
        // attached.
        return DataBindingUtil.<ItemModeratorBinding>inflate(inflater, R.layout.item_moderator, null, false, bindingComponent);
    }
    public static ItemModeratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemModeratorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view belonging to an item_moderator layout.
        return (ItemModeratorBinding)bind(bindingComponent, view, R.layout.item_moderator);
    }

}
