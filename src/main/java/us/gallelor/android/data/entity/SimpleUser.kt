/*
 * User record with an optional login and id, both defaulting to null.
 */
package us.gallelor.android.data.entity

data class SimpleUser(
        val login: String? = null,
        val id: Long? = null
) {

}
