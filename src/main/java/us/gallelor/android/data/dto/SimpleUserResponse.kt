/*
 * Holds a user's login and id, both nullable, and toString prints both.
 */
package us.gallelor.android.data.dto

class SimpleUserResponse(val login: String? = null, val id: Long? = null) {
    override fun toString(): String {
        return "SimpleUserResponse(login=$login, id=$id)"
    }
}
