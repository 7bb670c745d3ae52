/*
 * Carries a text and an array of recipients, with equality and hashing done by array content so
 * two requests with equal recipients match.
 */
package us.gallelor.android.data.dto

import java.util.Arrays

class InboxRequest(
    val text: String? = null,
    val recipients: Array<InboxUserRequest>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InboxRequest

        if (text != other.text) return false
        // Recipients are compared by content, not by array identity
        if (!Arrays.equals(recipients, other.recipients)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        // Null recipients hash to 0, as a null text does, so either field being null still gives a
        // stable hash.
        result = 31 * result + (recipients?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }
}
