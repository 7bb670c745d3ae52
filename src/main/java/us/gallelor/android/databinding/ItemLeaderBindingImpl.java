/*
 * Fills a leaderboard row from a TopUser: the login goes to one TextView, and the rating and vote
 * weight are formatted through a string resource into another. setLeader (or setVariable with id
 * 3) stores the user and sets dirty bit 0x1, while invalidateAll sets bit 0x2; both then ask the
 * base class to rebind. executeBindings later takes and clears the flags under the object's lock
 * and writes the derived text into the views. The three views are taken once, at construction,
 * from the array that mapBindings builds from the root.
 */
package us.gallelor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.TopUser;

public class ItemLeaderBindingImpl extends ItemLeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1L so every bit is set until the constructor's invalidateAll replaces it with
     * 0x2; bit 0x1 marks a new leader and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;
    public ItemLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 slots, matching the indexes 0 to 2 cast in the private
        // constructor; there are no included layouts and no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the login text, slot 2 the rating text and slot 0 the row root; the local
        // field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.leaderLogin.setTag(null);
        this.leaderRatingWeight.setTag(null);
        this.leaderRow.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass shows the current leader, even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; this is harmless
                // because executeBindings tests both bits with the same 0x3 mask.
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
        // Only id 3 is accepted, the same id setLeader passes to notifyPropertyChanged; any other
        // id returns false and leaves the binding untouched.
        if (3 == variableId) {
            setLeader((TopUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeader(@Nullable TopUser Leader) {
        this.mLeader = Leader;
        synchronized(this) {
            // Set under the lock so it cannot interleave with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside an existing TopUser is not
        // redrawn; only a new setLeader call or invalidateAll triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer leaderVoteWeight = null;
        java.lang.String leaderLogin = null;
        TopUser Leader = mLeader;
        java.lang.String leaderRatingWeightResourcesGetStringRLayoutItem_leader_format = null;
        java.lang.Integer leaderRating = null;
        java.lang.String leaderRatingString = null;
        int leaderRatingInt = 0;
        java.lang.String leaderVoteWeightInt = null;
        int leaderVoteWeightInt1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Leader != null) {
                    // read leader.voteWeight
                    leaderVoteWeight = Leader.getVoteWeight();
                    // read leader.login
                    leaderLogin = Leader.getLogin();
                    // read leader.rating
                    leaderRating = Leader.getRating();
                }


                // read ViewDataBinding.safeUnbox(leader.voteWeight)
                leaderVoteWeightInt1 = ViewDataBinding.safeUnbox(leaderVoteWeight);
                // read ViewDataBinding.safeUnbox(leader.rating)
                leaderRatingInt = ViewDataBinding.safeUnbox(leaderRating);


                // read String.valueOf(ViewDataBinding.safeUnbox(leader.voteWeight))
                leaderVoteWeightInt = java.lang.String.valueOf(leaderVoteWeightInt1);
                // read String.valueOf(ViewDataBinding.safeUnbox(leader.rating))
                leaderRatingString = java.lang.String.valueOf(leaderRatingInt);

            // Uses the text view's Resources to fill item_leader_format, with the rating string as
            // the first argument and the vote weight string as the second.
            leaderRatingWeightResourcesGetStringRLayoutItem_leader_format = leaderRatingWeight.getResources().getString(R.string.item_leader_format, leaderRatingString, leaderVoteWeightInt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.leaderLogin, leaderLogin);
            TextViewBindingAdapter.setText(this.leaderRatingWeight, leaderRatingWeightResourcesGetStringRLayoutItem_leader_format);
        }
    }
    /* flag mapping
        flag 0 (0x1L): leader
        flag 1 (0x2L): null
    flag mapping end*/
}
