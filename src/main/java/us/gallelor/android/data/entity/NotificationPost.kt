/*
 * Holds the post details attached to a notification. Every field except data defaults to null, so
 * data has no default and must always be passed, though it may itself be null.
 */
package us.gallelor.android.data.entity

data class NotificationPost(
        val domain: SimpleDomain? = null,
        val user: User? = null,
        val title: String? = null,
        val created: Long? = null,
        val imageUrl: String? = null,
        val totalComments: Int? = null,
        val unreadComments: Int? = null,
        val estimate: Int? = null,
        val rating: Int? = null,
        val id: Long? = null,
        val golden: Boolean? = null,
        val data: PostData?,
        val userVote: Int? = null,
        val voteWeight: Int? = null,
        val isHidden: Boolean? = null
)
