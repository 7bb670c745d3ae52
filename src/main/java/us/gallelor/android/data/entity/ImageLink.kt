/*
 * A Link to an image; only url and type must be given.
 */
package us.gallelor.android.data.entity

data class ImageLink(override val url: String,
                     val video: String? = null,
                     val type: String,
                     override val thumbnails: Thumbnails? = null,
                     val animated: Boolean? = null) : Link
