/*
 * Holds a web link's URL, optional thumbnails and type string.
 */
package us.gallelor.android.data.entity

data class WebLink(override val url: String,
                   override val thumbnails: Thumbnails? = null,
                   val type: String) : Link
