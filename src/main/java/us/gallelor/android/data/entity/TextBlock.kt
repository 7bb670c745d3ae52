package us.gallelor.android.data.entity

/**
 * Both text and type are non-null; type is Block's type.
 */
data class TextBlock(
        val text: String,
        override val type: String
) : Block
