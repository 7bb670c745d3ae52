/*
 * Holds username, uid and sid as nullable mutable fields, with a readable toString.
 */
package us.gallelor.android.data.dto

class OAuthResponse (
    var username: String? = null,
    var uid: String? = null,
    var sid: String? = null
) {
    override fun toString(): String {
        return "OAuthResponse(username=$username, uid=$uid, sid=$sid)"
    }
}
