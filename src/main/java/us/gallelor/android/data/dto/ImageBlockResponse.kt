/*
 * Holds an image block's thumbnails, URL, caption text, alignment, size, video, type and animation
 * flag as nullable fields, implementing BlockResponse. As a plain class it gets value semantics
 * only from the hand-written equals, hashCode and toString, which all cover the same nine fields.
 */
package us.gallelor.android.data.dto

class ImageBlockResponse(
    var thumbnails: ThumbnailResponse? = null,
    var url: String? = null,
    var text: String? = null,
    var align: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var video: String? = null,
    override var type: String? = null,
    var is_animated: Boolean? = null
): BlockResponse {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact runtime class match is required, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as ImageBlockResponse

        if (type != other.type) return false
        if (thumbnails != other.thumbnails) return false
        if (url != other.url) return false
        if (text != other.text) return false
        if (align != other.align) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (video != other.video) return false
        if (is_animated != other.is_animated) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0 and
        // overflow wrapping. For width 2, height 3 and all else null: width gives 2, height 65,
        // then video, type and is_animated give 2015, 62465 and 1936415.
        var result = thumbnails?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (align?.hashCode() ?: 0)
        // An Int's hash is its own value, so width is added directly.
        result = 31 * result + (width ?: 0)
        result = 31 * result + (height ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (is_animated?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageBlockResponse(thumbnails=$thumbnails, url=$url, text=$text, align=$align, width=$width, height=$height, video=$video, type=$type, is_animated=$is_animated)"
    }
}
