/*
 * Contract for turning a possibly null video path into an ExoPlayer MediaSource, or null.
 */
package us.gallelor.android.ui

import com.google.android.exoplayer2.source.MediaSource

interface SourceProvider {
    fun getMediaSource(videoPath: String?) : MediaSource?
}
