/*
 * A Link with a required url and type, while thumbnails, format and dimensions may be null.
 */
package us.gallelor.android.data.entity

data class VideoLink(
        override val thumbnails: Thumbnails?,
        val format: String?,
        override val url: String,
        val width: Int?,
        val height: Int?,
        val type: String
) : Link
