/*
 * Binds the new-comment screen: it pushes the view model's text and preview into the editor and a
 * preview TextView, writes edits back to the view model, and routes the eight buttons to the click
 * handler. Setters and change notifications set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views that
 * the set bits cover. Clicks reach _internalCallbackOnClick through numbered callbacks and use
 * whatever handler is set at that moment.
 */
package us.gallelor.android.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import us.gallelor.android.R;
import us.gallelor.android.ui.new_comment.NewCommentVM;

public class ActivityNewCommentBindingImpl extends ActivityNewCommentBinding implements us.gallelor.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for views found by id rather than by a binding tag; R.id.context_menu goes to slot
        // 12, and slots 11, 13 and 14 are cast in the constructor to the Toolbar, ProgressBar and
        // error TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231181, 11);
        sViewsWithIds.put(R.id.context_menu, 12);
        sViewsWithIds.put(2131231054, 13);
        sViewsWithIds.put(2131230888, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 10 shows the view model's preview; the ScrollView in slot 0 is the layout root.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback100;
    /**
     * Created once in the constructor; a field's numeric suffix is not its source id, e.g.
     * mCallback95 has id 1 and mCallback102 has id 8.
     */
    @Nullable
    private final View.OnClickListener mCallback101;
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback99;
    @Nullable
    private final View.OnClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback97;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
        // Fired after each edit of content by the watcher attached in executeBindings; with no
        // view model set, the typed text stays only in the EditText.
        @Override
        public void onChange() {
            // writes the edited text back to newComment.text
            String text = TextViewBindingAdapter.getTextString(content);
            NewCommentVM newComment = mNewComment;
            if (newComment != null) {
                newComment.setText(text);
            }
        }
    };

    /**
     * Bit 0x1 marks the view model, 0x2 the handler and 0x4 a full rebind; the all-ones start is
     * narrowed to 0x4 by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewCommentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 15 slots, indices 0 to 14, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, only the view model; the bindings indices must
        // match the layout, e.g. slot 1 is the EditText and slot 2 the attach button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (android.support.v7.widget.Toolbar) bindings[11]
            );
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
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new us.gallelor.android.generated.callback.OnClickListener(this, 6);
        mCallback101 = new us.gallelor.android.generated.callback.OnClickListener(this, 7);
        mCallback95 = new us.gallelor.android.generated.callback.OnClickListener(this, 1);
        mCallback99 = new us.gallelor.android.generated.callback.OnClickListener(this, 5);
        mCallback102 = new us.gallelor.android.generated.callback.OnClickListener(this, 8);
        mCallback96 = new us.gallelor.android.generated.callback.OnClickListener(this, 2);
        mCallback98 = new us.gallelor.android.generated.callback.OnClickListener(this, 4);
        mCallback97 = new us.gallelor.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x5 and the 0x4 tests in
                // executeBindings, so a full rebind also covers a pending view model change.
                mDirtyFlags = 0x4L;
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
        // 10 and 2 are the ids the two setters pass to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (10 == variableId) {
            setNewComment((us.gallelor.android.ui.new_comment.NewCommentVM) variable);
        }
        else if (2 == variableId) {
            setHandler((us.gallelor.android.ui.new_comment.NewCommentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewComment(@Nullable us.gallelor.android.ui.new_comment.NewCommentVM NewComment) {
        // Registers the new view model as observed object 0, replacing any earlier one, so that
        // its change events reach onFieldChange.
        updateRegistration(0, NewComment);
        this.mNewComment = NewComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setHandler(@Nullable us.gallelor.android.ui.new_comment.NewCommentClickHandler Handler) {
        // Only stored and flagged; because clicks read mHandler when they happen, no listener
        // needs to be reattached.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewComment((us.gallelor.android.ui.new_comment.NewCommentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewComment(us.gallelor.android.ui.new_comment.NewCommentVM NewComment, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; a notification for any other property id
            // returns false, and the base class then does not rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change made during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        us.gallelor.android.ui.new_comment.NewCommentVM newComment = mNewComment;
        java.lang.String newCommentText = null;
        java.lang.String newCommentPreview = null;

        // 0x5 matches a view model change or a full rebind: after setNewComment, 0x1 & 0x5 = 0x1
        // and the text is reread, while a handler-only change gives 0x2 & 0x5 = 0. A null view
        // model leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (newComment != null) {
                    // read newComment.preview
                    newCommentPreview = newComment.getPreview();
                    // read newComment.text
                    newCommentText = newComment.getText();
                }
        }
        // Listeners and the text watcher are attached only on a full rebind, such as the first one
        // after construction; 0x1 & 0x4 = 0, so a view model change does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonAttach.setOnClickListener(mCallback95);
            this.buttonBold.setOnClickListener(mCallback97);
            this.buttonIrony.setOnClickListener(mCallback102);
            this.buttonItalic.setOnClickListener(mCallback98);
            this.buttonTextLink.setOnClickListener(mCallback96);
            this.buttonUnder.setOnClickListener(mCallback101);
            this.buttonUnderline.setOnClickListener(mCallback99);
            this.buttonUpper.setOnClickListener(mCallback100);
            // Only the inverse listener is wired; the three null callbacks mean no before, during
            // or after text events are reported elsewhere.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Writes the strings read above; with a null view model both views receive null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, newCommentText);
            us.gallelor.android.ui.inboxes.InboxesAdapter.Binding.setSpannedText(this.mboundView10, newCommentPreview);
        }
    }
    /**
     * Reads mHandler once and ignores the click if it is null. Source ids: 1 attach to
     * showFileDialog, 2 text link to insertLink, 3 bold to insertBold, 4 italic to insertItalic, 5
     * underline to insertUnderline, 6 upper to setUpperscore, 7 under to setUnderscore, 8 irony to
     * setIrony; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        us.gallelor.android.ui.new_comment.NewCommentClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        switch(sourceId) {
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.setUpperscore();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.setUnderscore();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showFileDialog();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.insertUnderline();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.setIrony();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.insertItalic();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.insertLink();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.insertBold();
                }
                break;
            }
        }
    }
}
