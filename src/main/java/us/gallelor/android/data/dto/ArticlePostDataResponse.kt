/*
 * Holds an article post's title, subtitle, snippet, header colour, cover and preview images and
 * content blocks, plus the type string required by PostDataResponse. Equality and hashing are
 * value-based over all eight fields, so two separately built copies with the same contents compare
 * equal.
 */
package us.gallelor.android.data.dto

class ArticlePostDataResponse(
        var blocks: List<BlockResponse>? = null,
        var title: String? = null,
        var header_color: String? = null,
        var snippet: String? = null,
        var cover_image: CoverImageResponse? = null,
        var subtitle: String? = null,
        override var type: String? = null,
        var preview_image: CoverImageResponse? = null
) : PostDataResponse {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using `is` means a subclass instance is never equal to
        // this class.
        if (javaClass != other?.javaClass) return false

        other as ArticlePostDataResponse

        if (type != other.type) return false
        if (blocks != other.blocks) return false
        if (title != other.title) return false
        if (header_color != other.header_color) return false
        if (snippet != other.snippet) return false
        if (cover_image != other.cover_image) return false
        if (subtitle != other.subtitle) return false
        if (preview_image != other.preview_image) return false

        return true
    }

    /**
     * Folds in the same eight fields that equals compares, so equal objects hash alike, and a null
     * field counts as 0. For example, with only title "a" set, the result is 97 after the title
     * step, and it is then multiplied by 31 for each of the six later fields, wrapping in Int
     * arithmetic.
     */
    override fun hashCode(): Int {
        var result = blocks?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (header_color?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + (cover_image?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (preview_image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticlePostDataResponse(blocks=$blocks, title=$title, header_color=$header_color, snippet=$snippet, cover_image=$cover_image, subtitle=$subtitle, type=$type, preview_image=$preview_image)"
    }
}
