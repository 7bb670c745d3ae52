/*
 * Holds one comment's data; all fields but deleted default to null, so any subset may be passed,
 * and only level can change after construction.
 */
package us.gallelor.android.data.entity

data class Comment(
        val id: Long? = null,
        val body: String? = null,
        val user: User? = null,
        val rating: Int? = null,
        val userVote: Int? = null,
        val voteWeight: Int? = null,
        val created: Long? = null,
        val snippet: String? = null,
        val unread: Boolean? = null,
        val dateOrder: Int? = null,
        val ratingOrder: Int? = null,
        val parentId: Long? = null,
        var level: Int? = null,
        val deleted: Boolean = false)
