/*
 * Maps each unsubscribe target kind to the string stored in its type property.
 */
package us.gallelor.android.data.entity

enum class NotificationUnsubscribeType(val type: String) {
    DOMAIN("unsubscribe_domain"),
    COMMENT("unsubscribe_comment"),
    POST("unsubscribe_post"),
    USER("unsubscribe_user")
}
