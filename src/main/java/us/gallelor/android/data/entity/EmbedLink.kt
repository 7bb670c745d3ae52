package us.gallelor.android.data.entity

/**
 * Thumbnails and url are private, so callers reach them only through the Link getters overridden
 * below.
 */
data class EmbedLink(private val thumbnails: Thumbnails?, private val url: String, val width: Int?,
                     val height: Int?, val embed: Embed?, val type: String) : Link {
    override fun getUrl(): String {
        return url
    }

    override fun getThumbnails(): Thumbnails? {
        return thumbnails
    }

}
