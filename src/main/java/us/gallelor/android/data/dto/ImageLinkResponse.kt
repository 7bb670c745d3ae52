/*
 * Implements LinkResponse, overriding its type property as a nullable var. url is non-null with an
 * empty default, so a missing url reads as an empty string rather than null.
 */
package us.gallelor.android.data.dto

/**
 * Arguments are positional in Link.toDto: url, video, type, thumbnails, animated.
 */
class ImageLinkResponse(
        var url: String = "",
        var video: String? = null,
        override var type: String? = null,
        var thumbnails: ThumbnailResponse? = null,
        var is_animated: Boolean? = null
) : LinkResponse {
    override fun toString(): String {
        return "ImageLinkResponse(url=$url, video=$video, type=$type, thumbnails=$thumbnails, is_animated=$is_animated)"
    }
}
