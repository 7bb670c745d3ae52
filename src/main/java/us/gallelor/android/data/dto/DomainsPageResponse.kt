/*
 * Holds one page of domain results with its paging counters: page size, page count, current page
 * and total item count.
 */
package us.gallelor.android.data.dto

class DomainsPageResponse(
        var domains: Array<DomainResponse>? = null,
        var per_page: Int? = null,
        var page_count: Int? = null,
        var page: Int? = null,
        var item_count: Int? = null
) {

    override fun toString(): String {
        // Prints only how many domains there are, or null when the array is absent, never the
        // elements themselves.
        return "DomainsPageResponse(domains=${domains?.size}, per_page=$per_page, page_count=$page_count, page=$page, item_count=$item_count)"
    }
}
