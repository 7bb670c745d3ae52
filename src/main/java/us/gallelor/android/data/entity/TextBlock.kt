package us.gallelor.android.data.entity

/**
 * Both text and type are non-null; type is exposed through Block's getType.
 */
data class TextBlock(
        val text: String,
        private val type: String
) : Block {
    override fun getType(): String = type
}
