/*
 * Holds a user's login, rating, vote weight and id, all nullable and defaulting to null.
 */
package us.gallelor.android.data.entity

data class TopUser(
        val login: String? = null,
        val rating: Int? = null,
        val voteWeight: Int? = null,
        val id: Long? = null
)
