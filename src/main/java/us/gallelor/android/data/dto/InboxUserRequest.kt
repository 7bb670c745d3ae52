/*
 * Identifies a recipient by login; data-class equality compares logins by value.
 */
package us.gallelor.android.data.dto

data class InboxUserRequest(
    val login: String? = null
)
