/*
 * Describes an attached media item, with a width-to-height ratio derived from its size.
 */
package us.gallelor.android.data.entity

data class Media(
    val thumbnails: Thumbnails? = null,
    val url: String,
    val video: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val animated: Boolean,
    val type: String
) {
    /**
     * Null unless both width and height are set; a width of 1920 and a height of 1080 gives about
     * 1.78.
     */
    val ratio: Float? get() {
        return width?.let { width -> height?.let { height -> return@let width / height.toFloat() }}
    }
}
