/*
 * Holds a cover image's url, size, thumbnails and animation flag. Every field is nullable with a
 * null default, and toString prints them all.
 */
package us.gallelor.android.data.dto

class CoverImageResponse(
        var url: String? = null,
        var width: Int? = null,
        var height: Int? = null,
        var thumbnails: ThumbnailResponse? = null,
        var is_animated: Boolean? = null
) {
    override fun toString(): String {
        return "CoverImageResponse(url=$url, width=$width, height=$height, thumbnails=$thumbnails, is_animated=$is_animated)"
    }
}
