/*
 * Shows a moderator's login in the layout's single bound view, which is the root TextView.
 * setModerator (or setVariable with id 9) stores the user and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2; both then request a rebind. executeBindings takes and clears the
 * flags under lock, then writes the login text. The view is fetched once, at construction.
 */
package us.gallelor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import us.gallelor.android.data.entity.SimpleUser;

public class ItemModeratorBindingImpl extends ItemModeratorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView0;

    private long mDirtyFlags = -1L;
    public ItemModeratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemModeratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; either bit leads to the same full recompute, because
                // the check below masks with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, matching the id setModerator notifies; other ids return false.
        if (9 == variableId) {
            setModerator((SimpleUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModerator(@Nullable SimpleUser Moderator) {
        this.mModerator = Moderator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a login change inside the same SimpleUser is not shown until
        // setModerator or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleUser moderator = mModerator;
        java.lang.String moderatorLogin = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null moderator leaves the login null, and that null is what gets written to
                // the text view.
                if (moderator != null) {
                    // read moderator.login
                    moderatorLogin = moderator.getLogin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, moderatorLogin);
        }
    }
    /* flag mapping
        flag 0 (0x1L): moderator
        flag 1 (0x2L): null
    flag mapping end*/
}
