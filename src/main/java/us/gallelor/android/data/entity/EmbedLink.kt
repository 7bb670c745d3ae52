package us.gallelor.android.data.entity

/**
 * Thumbnails and url are the Link's.
 */
data class EmbedLink(override val thumbnails: Thumbnails?, override val url: String, val width: Int?,
                     val height: Int?, val embed: Embed?, val type: String) : Link
