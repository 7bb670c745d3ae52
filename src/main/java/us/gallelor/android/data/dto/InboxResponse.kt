/*
 * Holds an inbox item's counts, created value, user, data and id, all nullable; only
 * unread_comments_count is a var and can be reassigned.
 */
package us.gallelor.android.data.dto

class InboxResponse(
    var unread_comments_count: Int? = null,
    val created: Long? = null,
    val comments_count: Int? = null,
    val user: UserResponse? = null,
    val data: InboxDataResponse? = null,
    val id: Long? = null
) {
    override fun toString(): String {
        return "InboxResponse(unread_comments_count=$unread_comments_count, created=$created, " +
                "comments_count=$comments_count, user=$user, data=$data, id=$id)"
    }
}
