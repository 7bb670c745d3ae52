/*
 * Holds one gallery image; only url and type are non-null.
 */
package us.gallelor.android.data.entity

data class GalleryImage(val thumbnails: Thumbnails?, val url: String, val text: String?,
                        val width: Int?, val height: Int?, val type: String,
                        val animated: Boolean?)
