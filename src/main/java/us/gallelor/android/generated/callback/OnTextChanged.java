/*
 * Adapts a data-binding text-change event to a shared callback, passing on the text and its three
 * int arguments unchanged, after the source id fixed at construction.
 */
package us.gallelor.android.generated.callback;

// Listener Class
public final class OnTextChanged implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
    final Listener mListener;
    final int mSourceId;
    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Arguments keep the order they arrive in, so the listener sees them in the adapter's own
        // order.
        mListener._internalCallbackOnTextChanged(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    // Callback Class
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
