/*
 * Holds the mutable fields of a link post's data and implements PostDataResponse through its type
 * property. equals and hashCode cover all seven properties, so two instances with the same values
 * match; because every property is var, changing one after the object is stored as a key in a
 * hash-based set or map changes its hash.
 */
package us.gallelor.android.data.dto

class LinkPostDataResponse(
    var title: String? = null,
    var text: String? = null,
    var render_type: String? = null,
    var snippet: String? = null,
    var link: LinkResponse? = null,
    var media: MediaResponse? = null,
    override var type: String? = null
) : PostDataResponse {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so another PostDataResponse implementation with equal
        // fields is never equal.
        if (javaClass != other?.javaClass) return false

        other as LinkPostDataResponse

        if (type != other.type) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (render_type != other.render_type) return false
        if (snippet != other.snippet) return false
        if (link != other.link) return false
        if (media != other.media) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (render_type?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkPostDataResponse(title=$title, text=$text, render_type=$render_type, snippet=$snippet, " +
                "link=$link, media=$media, type=$type)"
    }
}
