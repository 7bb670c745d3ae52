/*
 * Describes a cover image and works out its width-to-height ratio.
 */
package us.gallelor.android.data.entity

data class CoverImage(
        val url: String?,
        val width: Int?,
        val height: Int?,
        val thumbnails: Thumbnails?,
        val animated: Boolean?) {
    fun getRatio(): Float? {
        val width = width
        val height = height

        // Zero checks avoid dividing by zero; 1200 by 800 gives 1.5, otherwise the thumbnails'
        // ratio is used, otherwise null.
        if (width != null && width != 0 && height != null && height != 0) {
            return width.toFloat() / height
        } else if (thumbnails != null) {
            return thumbnails.ratio
        }

        return null
    }
}
