/*
 * Models one notification: only type and links are required, and every other field defaults to
 * null.
 */
package us.gallelor.android.data.entity

data class Notification(
        val id: Long? = null,
        val type: String,
        val links: List<HyperLink>,
        val data: NotificationData? = null,
        val updated: Long? = null,
        val isUnread: Boolean? = null
)
