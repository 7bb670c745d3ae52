/*
 * Connects the new-inbox screen's views to a NewInboxVM and a NewInboxClickHandler through the
 * Android data binding library. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits. It copies the model's
 * text, recipients and preview into the views, and on a full pass it also installs click listeners
 * and text watchers. Typing in the two EditTexts flows back into the model through two
 * InverseBindingListeners. Taps on eight buttons reach _internalCallbackOnClick by numbered
 * callbacks and are forwarded to the handler. Every access to mDirtyFlags in these methods sits
 * inside synchronized(this).
 */
package us.gallelor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import us.gallelor.android.BR;
import us.gallelor.android.R;

public class ActivityNewInboxBindingImpl extends ActivityNewInboxBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array filled by mapBindings; slots 12 to 15 are handed to
        // the superclass constructor as the toolbar, context menu, progress bar and a text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231181, 12);
        sViewsWithIds.put(R.id.context_menu, 13);
        sViewsWithIds.put(2131231054, 14);
        sViewsWithIds.put(2131230888, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNewInbox.text
            //         is mNewInbox.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(content);
            // localize variables for thread safety
            // mNewInbox != null
            boolean mNewInboxJavaLangObjectNull = false;
            // mNewInbox
            us.gallelor.android.ui.new_inbox.NewInboxVM mNewInbox = ActivityNewInboxBindingImpl.this.mNewInbox;



            mNewInboxJavaLangObjectNull = (mNewInbox) != (null);
            if (mNewInboxJavaLangObjectNull) {




                mNewInbox.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the recipients EditText (mboundView1), writing through setRecipients;
     * nothing is written while no model is set.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mNewInbox.recipients
            //         is mNewInbox.setRecipients((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // mNewInbox != null
            boolean mNewInboxJavaLangObjectNull = false;
            // mNewInbox
            us.gallelor.android.ui.new_inbox.NewInboxVM mNewInbox = ActivityNewInboxBindingImpl.this.mNewInbox;



            mNewInboxJavaLangObjectNull = (mNewInbox) != (null);
            if (mNewInboxJavaLangObjectNull) {


                mNewInbox.setRecipients(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Default constructor
    public ActivityNewInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array of views from root; slots 0 to 11 are the layout's
        // bound views and 12 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the NewInboxVM registered in
        // setNewInbox, is used.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (Toolbar) bindings[12]
            );
        // Located views have their tags reset to null, and setRootTag then stores this binding on
        // the root view.
        this.buttonAttach.setTag(null);
        this.buttonBold.setTag(null);
        this.buttonIrony.setTag(null);
        this.buttonItalic.setTag(null);
        this.buttonTextLink.setTag(null);
        this.buttonUnder.setTag(null);
        this.buttonUnderline.setTag(null);
        this.buttonUpper.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        mCallback30 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        mCallback28 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback32 = new us.gallelor.android.generated.callback.OnClickListener(this, 8);
        mCallback31 = new us.gallelor.android.generated.callback.OnClickListener(this, 7);
        mCallback25 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback26 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback29 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        // Sets dirty bit 0x4 so the first binding pass installs listeners and watchers as well as
        // text.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4 alone; that bit still passes both masks in
     * executeBindings (0x4 & 0x5 = 0x4), so text and listeners are both refreshed.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 goes to the handler and 20 to the model, the same ids the setters pass to
     * notifyPropertyChanged; any other id returns false to tell the caller this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((us.gallelor.android.ui.new_inbox.NewInboxClickHandler) variable);
        }
        else if (20 == variableId) {
            setNewInbox((us.gallelor.android.ui.new_inbox.NewInboxVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which neither the 0x4 nor the 0x5 mask covers, so changing only the handler
     * updates no view; clicks read mHandler at the moment of the tap instead.
     */
    public void setHandler(@Nullable us.gallelor.android.ui.new_inbox.NewInboxClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) moves observation to the new model as local field 0 so its
     * notifications reach onFieldChange; bit 0x1 makes the next pass reload text, recipients and
     * preview.
     */
    public void setNewInbox(@Nullable us.gallelor.android.ui.new_inbox.NewInboxVM NewInbox) {
        updateRegistration(0, NewInbox);
        this.mNewInbox = NewInbox;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists; any other id returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewInbox((us.gallelor.android.ui.new_inbox.NewInboxVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning every property changed, marks the model dirty; a
     * notification for a single property id returns false and leaves the views as they are.
     */
    private boolean onChangeNewInbox(us.gallelor.android.ui.new_inbox.NewInboxVM NewInbox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set while this pass runs stay for the next
        // pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newInboxPreview = null;
        java.lang.String newInboxBuffer = null;
        java.lang.String newInboxRecipients = null;
        // localize variables for thread safety
        // newInbox != null
        boolean newInboxJavaLangObjectNull = false;
        // handler
        us.gallelor.android.ui.new_inbox.NewInboxClickHandler Handler = mHandler;
        // newInbox
        us.gallelor.android.ui.new_inbox.NewInboxVM newInbox = mNewInbox;



        // Values are read when the model bit (0x1) or full-refresh bit (0x4) is set; with a null
        // model the three strings stay null and the views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {
            newInboxJavaLangObjectNull = (newInbox) != (null);
            if (newInboxJavaLangObjectNull) {




                newInboxPreview = newInbox.getPreview();
                newInboxRecipients = newInbox.getRecipients();
                newInboxBuffer = newInbox.getText();
            }
        }
        // Runs only on full invalidation; the listener fields are final, so one installation
        // serves all later passes. Mapping: attach 1, link 2, bold 3, italic 4, underline 5, upper
        // 6, under 7, irony 8.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonAttach.setOnClickListener(mCallback25);
            this.buttonBold.setOnClickListener(mCallback27);
            this.buttonIrony.setOnClickListener(mCallback32);
            this.buttonItalic.setOnClickListener(mCallback28);
            this.buttonTextLink.setOnClickListener(mCallback26);
            this.buttonUnder.setOnClickListener(mCallback31);
            this.buttonUnderline.setOnClickListener(mCallback29);
            this.buttonUpper.setOnClickListener(mCallback30);
            // Only the inverse listener is passed, with no before, on or after callbacks, so a
            // text change does nothing beyond pushing the value into the model.
            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.content, newInboxBuffer);
            TextViewBindingAdapter.setText(this.mboundView1, newInboxRecipients);
            // The preview goes through the static helper on InboxesAdapter.Binding instead of
            // plain setText.
            us.gallelor.android.ui.inboxes.InboxesAdapter.Binding.setSpannedText(this.mboundView11, newInboxPreview);
        }
    }
    /**
     * Forwards a tap to the handler method matching sourceId; when no handler is set every case
     * does nothing, and an id outside 1 to 8 matches no case.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        us.gallelor.android.ui.new_inbox.NewInboxClickHandler Handler = mHandler;



        switch(sourceId) {
            case 1: {
                // handler.showFileDialog()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.showFileDialog();
                }
                break;
            }
            case 2: {
                // handler.insertLink()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.insertLink();
                }
                break;
            }
            case 3: {
                // handler.insertBold()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.insertBold();
                }
                break;
            }
            case 4: {
                // handler.insertItalic()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.insertItalic();
                }
                break;
            }
            case 5: {
                // handler.insertUnderline()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.insertUnderline();
                }
                break;
            }
            case 6: {
                // handler.setUpperscore()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.setUpperscore();
                }
                break;
            }
            case 7: {
                // handler.setUnderscore()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.setUnderscore();
                }
                break;
            }
            case 8: {
                // handler.setIrony()
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.setIrony();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newInbox
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
