// Stand-in for ExoPlayer r2.0's LoopingMediaSource (not served by any Maven registry): wraps the source
// to play in a loop.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {

    public LoopingMediaSource(MediaSource childSource) {
    }
}
