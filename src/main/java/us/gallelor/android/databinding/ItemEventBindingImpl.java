/*
 * Binds an EventVM to the five views of an event row: a date line, a time label whose colors
 * depend on the event's important flag, a container of blocks, and the author's login. Setting the
 * model or calling invalidateAll marks a bit in mDirtyFlags and requests a rebind. The library
 * later calls executeBindings, which takes and clears the flags under the object's lock. If either
 * of the two bits is set, it recomputes every value from the model and pushes it into the views. A
 * null link anywhere along eventVm, event and user leaves the values that follow it at null or
 * false.
 */
package us.gallelor.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import us.gallelor.android.R;
import us.gallelor.android.data.entity.Event;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.ui.post.Binding;
import us.gallelor.android.ui.post.EventVM;

public class ItemEventBindingImpl extends ItemEventBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ItemEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree into an array of 5 slots. The private constructor takes
    // slot 0 as the outer LinearLayout, slots 1, 2 and 4 as text views, and slot 3 as the inner
    // LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each located view has its tag cleared, and setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Runs last so the first executeBindings writes every view even if setEventVm is never called.
    // With a null model, the date line is GONE, the login is set to null, and the time label gets
    // a white background with important_color text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces whatever was pending, including the all-ones
        // starting value, with bit 0x2, which lies inside the 0x3 mask that executeBindings tests.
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
    // The id 6 is the same one setEventVm passes to notifyPropertyChanged. Any other id returns
    // false and leaves the binding unchanged.
    if (6 == variableId) {
      setEventVm((EventVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventVm(@Nullable EventVM EventVm) {
    this.mEventVm = EventVm;
    synchronized(this) {
      // Bit 0x1 is set under the lock because executeBindings reads and clears mDirtyFlags in one
      // synchronized block; an unguarded write between those two steps could be lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    // The views change only when executeBindings runs, and it reads mEventVm at that time, not the
    // value passed here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a local field count of 0, so there are no observed fields, and this
    // always reports false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then zeroing under the lock means a setter running during the view updates
      // below sets a fresh bit and triggers another pass, instead of having its bit wiped.
      mDirtyFlags = 0;
    }
    java.lang.Long eventVmDate = null;
    Event eventVmEvent = null;
    boolean eventVmDateJavaLangObjectNull = false;
    int eventVmDateJavaLangObjectNullViewGONEViewVISIBLE = 0;
    java.lang.Boolean eventVmEventImportant = null;
    boolean safeUnboxEventVmEventImportant = false;
    java.lang.Long eventVmEventCreated = null;
    User eventVmEventUser = null;
    java.lang.String eventVmEventUserLogin = null;
    int eventVmEventImportantViewImportantColorViewWhite = 0;
    int eventVmEventImportantViewWhiteViewImportantColor = 0;
    // The model is read into a local once, so every value below comes from the same EventVM even
    // if setEventVm runs meanwhile.
    EventVM eventVm = mEventVm;

    if ((dirtyFlags & 0x3L) != 0) {

        if (eventVm != null) {
            // read eventVm.date
            eventVmDate = eventVm.getDate();
            // read eventVm.event
            eventVmEvent = eventVm.getEvent();
        }

        // read eventVm.date == null
        eventVmDateJavaLangObjectNull = (eventVmDate) == (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(eventVmDateJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        if (eventVmEvent != null) {
            // read eventVm.event.important
            eventVmEventImportant = eventVmEvent.getImportant();
            // read eventVm.event.created
            eventVmEventCreated = eventVmEvent.getCreated();
            // read eventVm.event.user
            eventVmEventUser = eventVmEvent.getUser();
        }

        // read eventVm.date == null ? View.GONE : View.VISIBLE
        eventVmDateJavaLangObjectNullViewGONEViewVISIBLE = ((eventVmDateJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // a missing "important" flag counts as false
        safeUnboxEventVmEventImportant = ViewDataBinding.safeUnbox(eventVmEventImportant);
        if((dirtyFlags & 0x3L) != 0) {
            if(safeUnboxEventVmEventImportant) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }

        if (eventVmEventUser != null) {
            // read eventVm.event.user.login
            eventVmEventUserLogin = eventVmEventUser.getLogin();
        }

        // read eventVm.event.important ? @color/important_color : @android:color/white
        eventVmEventImportantViewImportantColorViewWhite = ((safeUnboxEventVmEventImportant) ? (getColorFromResource(mboundView2, R.color.important_color)) : (getColorFromResource(mboundView2, android.R.color.white)));
        // read eventVm.event.important ? @android:color/white : @color/important_color
        eventVmEventImportantViewWhiteViewImportantColor = ((safeUnboxEventVmEventImportant) ? (getColorFromResource(mboundView2, android.R.color.white)) : (getColorFromResource(mboundView2, R.color.important_color)));
    }

    // Example: important true gives an important_color background with white text. Important false
    // or null gives a white background with important_color text. The two colors are always the
    // reverse of each other.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setVisibility(eventVmDateJavaLangObjectNullViewGONEViewVISIBLE);
        // Binding.setDate still receives the date when it is null and the line has just been made
        // GONE.
        Binding.setDate(this.mboundView1, eventVmDate);
        ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(eventVmEventImportantViewImportantColorViewWhite));
        this.mboundView2.setTextColor(eventVmEventImportantViewWhiteViewImportantColor);
        Binding.setEventTime(this.mboundView2, eventVmEventCreated);
        // setEventBlocks receives the whole EventVM, possibly null, instead of a value derived
        // from it.
        Binding.setEventBlocks(this.mboundView3, eventVm);
        TextViewBindingAdapter.setText(this.mboundView4, eventVmEventUserLogin);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
