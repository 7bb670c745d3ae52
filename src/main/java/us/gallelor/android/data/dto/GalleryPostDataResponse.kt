/*
 * Holds a gallery post's text, type, image array, subtitle and title as nullable fields,
 * implementing PostDataResponse. A data class compares array properties by reference, so equals
 * and hashCode are written by hand to compare and hash the gallery array by content and keep the
 * two consistent.
 */
package us.gallelor.android.data.dto

import java.util.Arrays

data class GalleryPostDataResponse(
    var text: String? = null,
    override var type: String? = null,
    var gallery: Array<GalleryImageResponse>? = null,
    var subtitle: String? = null,
    var title: String? = null): PostDataResponse {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as GalleryPostDataResponse

        if (type != other.type) return false
        if (text != other.text) return false
        // Two null galleries count as equal, and non-null ones are compared element by element in
        // order.
        if (!Arrays.equals(gallery, other.gallery)) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (gallery?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GalleryPostDataResponse(text=$text, type=$type, gallery=$gallery, subtitle=$subtitle, title=$title)"
    }
}
