// Stand-in for ExoPlayer r2.0's MediaSource (not served by any Maven registry): what a player prepares.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
