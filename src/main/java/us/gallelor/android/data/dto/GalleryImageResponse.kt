/*
 * Holds one gallery image's thumbnails, url, caption text, size, type and animation flag. Every
 * field is nullable with a null default, so any of them may be absent.
 */
package us.gallelor.android.data.dto

class GalleryImageResponse(
        var thumbnails: ThumbnailResponse? = null,
        var url: String? = null,
        var text: String? = null,
        var width: Int? = null,
        var height: Int? = null,
        var type: String? = null,
        var is_animated: Boolean? = null
) {
    override fun toString(): String {
        return "GalleryImageResponse(thumbnails=$thumbnails, url=$url, text=$text, width=$width, height=$height, type=$type, is_animated=$is_animated)"
    }
}
