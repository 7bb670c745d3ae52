/*
 * Fills an inbox row from an Inbox and turns clicks on the row and on the comments button into
 * navigation through a Router. Each setter records a dirty bit, 0x1 for the router and 0x2 for the
 * inbox, and requests a rebind. executeBindings reads the inbox fields, swaps the two avatar views
 * by hasAvatar, hides the text when hasText is false, and passes the avatar, text and date to
 * adapters of other screens. Click listeners are attached on a pass that follows invalidateAll.
 * They read mRouter and mInbox at click time, so a new router needs no redraw.
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.data.entity.InboxData;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.ui.domains.DomainsAdapter;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.inboxes.InboxesAdapter;
import us.gallelor.android.ui.main_activity.Router;

public class ItemInboxBindingImpl extends ItemInboxBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no bound expression get fixed slots 7 and 8 in the bindings array,
    // after the seven views in slots 0 to 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_guideline, 7);
    sViewsWithIds.put(R.id.bottom_guideline, 8);
  }

  public ItemInboxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the array size, covering slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemInboxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 constraintLayout, 1 circleAvatar, 2 avatar, 3 username, 4 timestamp, 5 text, 6
    // buttonComments, 7 topGuideline and 8 bottomGuideline. Each index must match the layout's
    // mapping, not the position of the argument.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.support.constraint.Guideline) bindings[8]
        , (android.widget.Button) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.support.constraint.Guideline) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.avatar.setTag(null);
    this.buttonComments.setTag(null);
    this.circleAvatar.setTag(null);
    this.constraintLayout.setTag(null);
    this.text.setTag(null);
    this.timestamp.setTag(null);
    this.username.setTag(null);
    setRootTag(root);
    // listeners
    mCallback23 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
    mCallback24 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
    // Placed after both listeners are created, because the 0x8 bit it sets is the only one that
    // makes executeBindings attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the only bit that attaches the click listeners. It also falls inside the 0xa
        // mask, so the inbox views are refreshed in the same pass.
        mDirtyFlags = 0x8L;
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
    // The ids 16 and 22 are the ones setRouter and setInbox pass to notifyPropertyChanged, and 4
    // goes to setData. An unknown id returns false and changes nothing.
    if (16 == variableId) {
      setRouter((Router) variable);
    }
    else if (22 == variableId) {
      setInbox((Inbox) variable);
    }
    else if (4 == variableId) {
      setData((InboxData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRouter(@Nullable Router Router) {
    this.mRouter = Router;
    synchronized(this) {
      // Bit 0x1 is outside both masks that executeBindings tests, so a router change alone redraws
      // nothing. The callbacks read mRouter at click time, so the next click uses the new router.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setInbox(@Nullable Inbox Inbox) {
    this.mInbox = Inbox;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable InboxData Data) {
    // Only stores the value: no dirty bit, no notification and no rebind, since executeBindings
    // never reads mData.
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits in one locked step lets a setter that runs during the updates
      // below schedule another pass.
      mDirtyFlags = 0;
    }
    Router router = mRouter;
    Inbox inbox = mInbox;
    java.lang.String inboxAvatar = null;
    User inboxUser = null;
    java.lang.CharSequence inboxComments = null;
    java.lang.String inboxText = null;
    boolean inboxHasText = false;
    boolean inboxHasAvatar = false;
    java.lang.Long inboxCreated = null;
    java.lang.String inboxUserLogin = null;
    int inboxHasTextViewVISIBLEViewGONE = 0;
    int inboxHasAvatarViewGONEViewVISIBLE = 0;
    int inboxHasAvatarViewVISIBLEViewGONE = 0;

    // The 0xa mask combines 0x2 (inbox changed) and 0x8 (full invalidation), so a router-only
    // change skips this block.
    if ((dirtyFlags & 0xaL) != 0) {

        // With a null inbox, every value keeps its default. hasText and hasAvatar are false, so
        // text and circleAvatar become GONE, the plain avatar becomes VISIBLE, and null strings
        // reach the adapters.
        if (inbox != null) {
            // read inbox.avatar
            inboxAvatar = inbox.getAvatar();
            // read inbox.user
            inboxUser = inbox.getUser();
            // read inbox.comments
            inboxComments = inbox.getComments();
            // read inbox.text
            inboxText = inbox.getText();
            // read inbox.hasText()
            inboxHasText = inbox.hasText();
            // read inbox.hasAvatar()
            inboxHasAvatar = inbox.hasAvatar();
            // read inbox.created
            inboxCreated = inbox.getCreated();
        }

        if((dirtyFlags & 0xaL) != 0) {
            if(inboxHasText) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        if((dirtyFlags & 0xaL) != 0) {
            if(inboxHasAvatar) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        if (inboxUser != null) {
            // read inbox.user.login
            inboxUserLogin = inboxUser.getLogin();
        }

        // read inbox.hasText() ? View.VISIBLE : View.GONE
        inboxHasTextViewVISIBLEViewGONE = ((inboxHasText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // the plain avatar is shown only when there is no circle avatar
        inboxHasAvatarViewGONEViewVISIBLE = ((inboxHasAvatar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read inbox.hasAvatar() ? View.VISIBLE : View.GONE
        inboxHasAvatarViewVISIBLEViewGONE = ((inboxHasAvatar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Example: hasAvatar true shows circleAvatar and hides avatar. loadAvatar still receives
    // inboxAvatar when hasAvatar is false and the circle view is GONE.
    if ((dirtyFlags & 0xaL) != 0) {
        this.avatar.setVisibility(inboxHasAvatarViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.buttonComments, inboxComments);
        this.circleAvatar.setVisibility(inboxHasAvatarViewVISIBLEViewGONE);
        DomainsAdapter.Binding.loadAvatar(this.circleAvatar, inboxAvatar);
        this.text.setVisibility(inboxHasTextViewVISIBLEViewGONE);
        // setSpannedText receives the text even when hasText is false and the view is GONE.
        InboxesAdapter.Binding.setSpannedText(this.text, inboxText);
        FeedAdapter.Binding.setDate(this.timestamp, inboxCreated);
        TextViewBindingAdapter.setText(this.username, inboxUserLogin);
    }
    // Only the 0x8 bit from invalidateAll reaches here, so the same two listener objects are
    // reattached on each full invalidation and never replaced.
    if ((dirtyFlags & 0x8L) != 0) {
        this.buttonComments.setOnClickListener(mCallback24);
        this.constraintLayout.setOnClickListener(mCallback23);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // inbox != null
                boolean inboxJavaLangObjectNull = false;
                // routerOrientation != null
                boolean routerJavaLangObjectNull = false;
                // Router and inbox are read from the fields when the click happens, not taken from
                // the values of the last rebind.
                us.gallelor.android.ui.main_activity.Router routerOrientation = mRouter;
                us.gallelor.android.data.entity.Inbox inbox = mInbox;
                long inboxId = 0l;
                // routerOrientation != null
                routerJavaLangObjectNull = (routerOrientation) != (null);
                // inbox != null
                inboxJavaLangObjectNull = (inbox) != (null);

                // A click before both router and inbox are set does nothing. Otherwise the inbox
                // id goes to openInbox with false as the second argument.
                if (routerJavaLangObjectNull && inboxJavaLangObjectNull) {
                    // inbox.getId()
                    inboxId = inbox.getId();
                    routerOrientation.openInbox(inboxId, false);
                }
                break;
            }
            // The comments button does exactly what a row click does: it opens the inbox by id
            // with false.
            case 2: {
                // inbox != null
                boolean inboxJavaLangObjectNull = false;
                // routerOrientation != null
                boolean routerJavaLangObjectNull = false;
                us.gallelor.android.ui.main_activity.Router routerOrientation = mRouter;
                us.gallelor.android.data.entity.Inbox inbox = mInbox;
                long inboxId = 0l;
                // routerOrientation != null
                routerJavaLangObjectNull = (routerOrientation) != (null);
                // inbox != null
                inboxJavaLangObjectNull = (inbox) != (null);

                if (routerJavaLangObjectNull && inboxJavaLangObjectNull) {
                    // inbox.getId()
                    inboxId = inbox.getId();
                    routerOrientation.openInbox(inboxId, false);
                }
                break;
            }
        }
    }
}
