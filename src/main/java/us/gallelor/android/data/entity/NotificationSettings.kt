/*
 * Holds four notification toggles, each enabled unless a caller passes false.
 */
package us.gallelor.android.data.entity

data class NotificationSettings(
    val suscriptions: Boolean = true,
    val comments: Boolean = true,
    val mentions: Boolean = true,
    val system: Boolean = true
)
