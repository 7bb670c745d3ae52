/*
 * Holds a web link's url, type and thumbnails as a mutable response object whose equality, hash
 * and text form all use the same three fields.
 */
package us.gallelor.android.data.dto

class WebLinkResponse(
    var url: String? = null,
    override var type: String? = null,
    var thumbnails: ThumbnailResponse? = null
) : LinkResponse {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a base one, so equals
        // stays symmetric.
        if (other?.javaClass != javaClass) return false

        other as WebLinkResponse

        return type == other.type &&
                url == other.url &&
                thumbnails == other.thumbnails
    }

    override fun hashCode(): Int {
        // A null field adds 0, so all-null fields hash to 0.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (thumbnails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebLinkResponse(url=$url, type=$type, thumbnails=$thumbnails)"
    }
}
