// Stand-in for ExoPlayer r2.0's DefaultLoadControl (not served by any Maven registry): the stand-in
// player loads nothing, so it holds no settings.
package com.google.android.exoplayer2;

public final class DefaultLoadControl {
}
