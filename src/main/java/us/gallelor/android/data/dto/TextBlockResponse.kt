/*
 * A BlockResponse holding mutable text and type, where equals treats two instances as equal only
 * when the runtime class, type and text all match.
 */
package us.gallelor.android.data.dto

class TextBlockResponse(var text: String? = null, override var type: String? = null) : BlockResponse {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TextBlockResponse

        if (type != other.type) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0 through Kotlin's nullable hashCode, so equal instances still get
        // equal hashes.
        var result = text.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextBlockResponse(text='$text', type='$type')"
    }
}
