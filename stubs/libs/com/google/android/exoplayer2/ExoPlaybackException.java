// Stand-in for ExoPlayer r2.0's ExoPlaybackException (not served by any Maven registry): the error
// type that ExoPlayer.EventListener.onPlayerError receives.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
