/*
 * Carries the result of a media upload; mediaId may hold any type.
 */
package us.gallelor.android.data.entity

data class MediaUpload (
    val mediaId: Any? = null,
    val preview: String? = null,
    val media: String? = null
)
