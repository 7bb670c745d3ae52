/*
 * Bundles an action, a type and optional user, comment, post and domain ids.
 */
package us.gallelor.android.data.entity

data class UnsubscribeParams(
    val action: String? = null,
    val userId: Long? = null,
    val commentId: Long? = null,
    val postId: Long? = null,
    val domainId: Long? = null,
    val type: String? = null
)
