/*
 * Collects User fields in mutable properties for build to turn into a User.
 */
package us.gallelor.android.data.entity

class UserBuilder {

    var login: String? = null
    var id: Long? = null
    var avatarUrl: String? = null
    var unreadInboxes: Int? = null
    var unreadNotifications: Int? = null

    /**
     * The arguments are positional, so they must follow User's constructor order.
     */
    fun build() = User(login, id, avatarUrl, unreadInboxes, unreadNotifications)
}
