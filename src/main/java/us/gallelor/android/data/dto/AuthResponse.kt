/*
 * Holds a uid and sid pair, both nullable.
 */
package us.gallelor.android.data.dto

class AuthResponse(
        var uid: String? = null,
        var sid: String? = null
) {
    override fun toString(): String {
        return "AuthResponse(uid=$uid, sid=$sid)"
    }
}
