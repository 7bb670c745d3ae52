package us.gallelor.android.data.entity

/**
 * Type is private and exposed only through the Block getType override.
 */
data class EmbedBlock constructor(
    val url: String,

    val align: String,

    private val type: String,

    val thumbnails: Thumbnails?,

    val embed: Embed?
) : Block {

    override fun getType(): String = type
}
