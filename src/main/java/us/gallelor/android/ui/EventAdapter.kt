/*
 * Holds no state, and both overrides have empty bodies, so a subclass that overrides neither
 * reacts to nothing.
 */
package us.gallelor.android.ui

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer

/**
 * An ExoPlayer.EventListener that ignores every event, so a listener overrides only the ones it
 * needs.
 */
open class EventAdapter : ExoPlayer.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * The error may be null; here it is ignored.
     */
    override fun onPlayerError(error: ExoPlaybackException?) {
    }
}
