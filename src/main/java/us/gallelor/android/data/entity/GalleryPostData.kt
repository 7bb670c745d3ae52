package us.gallelor.android.data.entity

/**
 * Type is PostData's type; gallery is never null.
 */
data class GalleryPostData(val text: String?, override val type: String,
                           val gallery: List<GalleryImage>,
                           val subtitle: String?, val title: String) : PostData
