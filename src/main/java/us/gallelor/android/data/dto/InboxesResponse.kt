/*
 * Holds one page of inbox items with paging counts; toString uses Arrays.toString so inboxes print
 * element by element, not as an array reference.
 */
package us.gallelor.android.data.dto

import java.util.Arrays

class InboxesResponse(
    val per_page: Int? = null,
    val inboxes: Array<InboxResponse>? = null,
    val page_count: Int? = null,
    val page: Int? = null,
    val item_count: Int? = null
) {
    override fun toString(): String {
        return "InboxesResponse(per_page=$per_page, inboxes=${Arrays.toString(inboxes)}, " +
                "page_count=$page_count, page=$page, item_count=$item_count)"
    }
}
