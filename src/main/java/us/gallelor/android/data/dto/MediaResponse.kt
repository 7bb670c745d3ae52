/*
 * Unlike the other image responses, type is a non-null String defaulting to empty and is_animated
 * a plain Boolean defaulting to false, so neither can be null. width, height and video stay
 * nullable.
 */
package us.gallelor.android.data.dto

/**
 * Arguments are positional in Media.toDto: thumbnails, url, height, width, video, type, animated.
 */
class MediaResponse(
        var thumbnails: ThumbnailResponse? = null,
        var url: String = "",
        var height: Int? = null,
        var width: Int? = null,
        var video: String? = null,
        var type: String = "",
        var is_animated: Boolean = false
) {
    override fun toString(): String {
        return "MediaResponse(thumbnails=$thumbnails, url=$url, height=$height, width=$width, video=$video, type=$type, is_animated=$is_animated)"
    }
}
