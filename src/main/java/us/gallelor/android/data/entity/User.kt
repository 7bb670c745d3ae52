/*
 * Login, id and avatar are fixed, while both unread counts stay mutable after construction.
 */
package us.gallelor.android.data.entity

data class User(
        val login: String? = null,
        val id: Long? = null,
        val avatarUrl: String? = null,
        var unreadInboxes: Int? = null,
        var unreadNotifications: Int? = null
)
