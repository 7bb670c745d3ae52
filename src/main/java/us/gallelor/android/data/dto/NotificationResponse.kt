/*
 * Holds one notification's fields, all nullable and null by default, so any subset can be given.
 */
package us.gallelor.android.data.dto

class NotificationResponse(
    val updated: Long? = null,
    val type: String? = null,
    val _links: Array<HyperLinkResponse>? = null,
    val data: NotificationDataResponse? = null,
    val id: Long? = null,
    val is_unread: Boolean? = null,
) {
    /**
     * The data field prints through its own toString, so that part of the text depends on
     * NotificationDataResponse.
     */
    override fun toString(): String {
        return "NotificationResponse(updated=$updated, type=$type, data=$data, id=$id, is_unread=$is_unread)"
    }
}
