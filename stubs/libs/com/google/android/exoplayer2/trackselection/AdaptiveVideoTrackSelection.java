// Stand-in for ExoPlayer r2.0's AdaptiveVideoTrackSelection (not served by any Maven registry): only its
// Factory, which DefaultTrackSelector takes.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveVideoTrackSelection {

    private AdaptiveVideoTrackSelection() {
    }

    public static final class Factory {

        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
