/*
 * Adapts a view click to a shared callback: onClick forwards the clicked view to the listener,
 * together with the source id fixed at construction.
 */
package us.gallelor.android.generated.callback;

// Listener Class
public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The id lets one listener tell apart the sources it serves.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    // Callback Class
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
