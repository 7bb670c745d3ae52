/*
 * Embed block that implements BlockResponse and holds a url, an alignment, a type, thumbnails and
 * an embed payload, all optional and mutable. equals and hashCode are both written over the same
 * five fields, so equal instances always produce the same hash.
 */
package us.gallelor.android.data.dto

class EmbedBlockResponse (
    var url: String? = null,
    var align: String? = null,
    override var type: String? = null,
    var thumbnails: ThumbnailResponse? = null,
    var embed: EmbedResponse? = null
) : BlockResponse {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes equals return false for null and for any object of
        // another class.
        if (javaClass != other?.javaClass) return false

        other as EmbedBlockResponse

        // The fields are checked in a different order than in hashCode, but the result is the same
        // because both cover all five fields.
        if (type != other.type) return false
        if (url != other.url) return false
        if (align != other.align) return false
        if (thumbnails != other.thumbnails) return false
        if (embed != other.embed) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with every field null hashes to 0. Because
        // the fields are var, changing one after the object is put in a hash-based collection
        // changes this value.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (align?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (thumbnails?.hashCode() ?: 0)
        result = 31 * result + (embed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmbedBlockResponse(url=$url, align=$align, type=$type, thumbnails=$thumbnails, embed=$embed)"
    }
}
