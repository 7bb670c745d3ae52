/*
 * Holds upload result URLs plus a media_id typed only as Any.
 */
package us.gallelor.android.data.dto

class MediaUploadResponse(
    val media_id: Any? = null,
    val preview_url: String? = null,
    val media_url: String? = null
)
