package us.gallelor.android.data.entity

/**
 * Type is private so it is exposed only through PostData.getType; gallery is never null.
 */
data class GalleryPostData(val text: String?, private val type: String,
                           val gallery: List<GalleryImage>,
                           val subtitle: String?, val title: String) : PostData {
    override fun getType(): String {
        return type
    }
}
