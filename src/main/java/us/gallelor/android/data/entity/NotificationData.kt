/*
 * Groups the optional payload parts of a notification (domain, post, comments, election,
 * permission and count), and any of them may be null.
 */
package us.gallelor.android.data.entity

data class NotificationData(
        val domain: Domain? = null,
        val post: NotificationPost? = null,
        val comment: Comment? = null,
        val parentComment: Comment? = null,
        val election: Election? = null,
        val permission: String? = null,
        val commentsCount: Int? = null
)
