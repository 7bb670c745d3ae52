/*
 * Describes a video link with a thumbnail set, a format, a URL, a pixel size and the type required
 * by LinkResponse. The constructor fills all six properties and defaults each one to null. equals
 * and hashCode read the same six fields, so they stay consistent.
 */
package us.gallelor.android.data.dto

class VideoLinkResponse : LinkResponse {

    var thumbnails: ThumbnailResponse? = null

    var format: String? = null

    var url: String? = null

    var width: Int? = null

    var height: Int? = null

    override var type: String? = null

    constructor(thumbnails: ThumbnailResponse? = null,
        format: String? = null,
        url: String? = null,
        width: Int? = null,
        height: Int? = null,
        type: String? = null
    ) {
        this.thumbnails = thumbnails
        this.format = format
        this.url = url
        this.width = width
        this.height = height
        this.type = type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires the exact same class, so subclass instances never compare equal.
        if (javaClass != other?.javaClass) return false

        other as VideoLinkResponse

        if (type != other.type) return false
        // ThumbnailResponse does not override equals, so this check passes only when both hold the
        // same thumbnail object or both are null.
        if (thumbnails != other.thumbnails) return false
        if (format != other.format) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thumbnails?.hashCode() ?: 0
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        // Width and height are added as their Int value, with null as 0; with only width 2 and
        // height 3 set, the steps give 2, then 65, then 2015 after type.
        result = 31 * result + (width ?: 0)
        result = 31 * result + (height ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoLinkResponse(thumbnails=$thumbnails, format=$format, url=$url, width=$width, height=$height, type=$type)"
    }


}
