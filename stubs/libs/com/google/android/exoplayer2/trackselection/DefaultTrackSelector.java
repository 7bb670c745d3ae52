// Stand-in for ExoPlayer r2.0's DefaultTrackSelector (not served by any Maven registry): the stand-in
// player has no tracks to select.
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

public final class DefaultTrackSelector {

    public DefaultTrackSelector(Handler eventHandler, AdaptiveVideoTrackSelection.Factory adaptiveVideoTrackSelectionFactory) {
    }
}
