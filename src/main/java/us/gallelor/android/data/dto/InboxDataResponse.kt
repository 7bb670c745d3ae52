/*
 * Holds nullable snippet, text and type fields; toString prints each, with null ones as null.
 */
package us.gallelor.android.data.dto

class InboxDataResponse(
    val snippet: String? = null,
    val text: String? = null,
    val type: String? = null
) {
    override fun toString(): String {
        return "InboxDataResponse(snippet=$snippet, text=$text, type=$type)"
    }
}
