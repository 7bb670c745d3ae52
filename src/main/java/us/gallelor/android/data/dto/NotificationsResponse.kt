/*
 * Wraps a page of NotificationResponse items with paging counts, all nullable.
 */
package us.gallelor.android.data.dto

class NotificationsResponse(
    val per_page: Int? = null,
    val page_count: Int? = null,
    val page: Int? = null,
    val notifications: Array<NotificationResponse>? = null,
    val item_count: Int? = null,
) {
    /**
     * contentToString lists each array element, because an array's own toString would show only
     * its type and hash code.
     */
    override fun toString(): String {
        return "NotificationsResponse(per_page=$per_page, page_count=$page_count, page=$page, notifications=${notifications?.contentToString()}, item_count=$item_count)"
    }
}
