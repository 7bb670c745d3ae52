/*
 * Typed entry point for the item_leader layout. It exposes the row's ConstraintLayout and its two
 * TextViews as final fields and holds one bindable TopUser. The inflate and bind overloads all
 * load or attach R.layout.item_leader, using DataBindingUtil's default component when none is
 * given. A concrete subclass supplies setLeader and decides how the leader is written into the
 * views.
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
import android.widget.TextView;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.TopUser;

public abstract class ItemLeaderBinding extends ViewDataBinding {
  @NonNull
  public static ItemLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the row comes back unattached, and the caller must
    // add it to a parent.
    return (ItemLeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_leader, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the row is added to root as part of inflation.
    return (ItemLeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_leader, root, attachToRoot, bindingComponent);
  }

  public static ItemLeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_leader, whose binding is an
    // ItemLeaderBinding.
    return (ItemLeaderBinding)bind(bindingComponent, view, R.layout.item_leader);
  }

  @Bindable
  protected TopUser mLeader;

  /**
   * The three views arrive already located by the subclass. They are kept in final fields so
   * callers reach them without a lookup.
   */
  protected ItemLeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView leaderLogin, TextView leaderRatingWeight, ConstraintLayout leaderRow) {
    super(bindingComponent, root, localFieldCount);
    this.leaderLogin = leaderLogin;
    this.leaderRatingWeight = leaderRatingWeight;
    this.leaderRow = leaderRow;
  }

  /**
   * Implementations must write mLeader, because getLeader returns that field as it stands.
   */
  public abstract void setLeader(@Nullable TopUser leader);

  @NonNull
  public final TextView leaderLogin;
  @NonNull
  public final TextView leaderRatingWeight;
  @NonNull
  public final ConstraintLayout leaderRow;

  @Nullable
  public TopUser getLeader() {
    // Returns null until setLeader has been called.
    return mLeader;
  }
}
