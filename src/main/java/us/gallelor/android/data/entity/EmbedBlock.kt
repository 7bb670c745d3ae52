package us.gallelor.android.data.entity

/**
 * Type is the Block type.
 */
data class EmbedBlock constructor(
    val url: String,

    val align: String,

    override val type: String,

    val thumbnails: Thumbnails?,

    val embed: Embed?
) : Block {

}
