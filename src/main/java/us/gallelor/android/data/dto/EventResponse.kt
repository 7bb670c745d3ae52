/*
 * Holds an event's id, importance flag, blocks, user and created value, all nullable.
 */
package us.gallelor.android.data.dto

data class EventResponse(
        var id: String? = null,
        var important: Boolean? = null,
        var blocks: List<BlockResponse>? = null,
        var user: UserResponse? = null,
        var created: Long? = null)
