/*
 * Read-only holder for a single optional count, which is null when absent.
 */
package us.gallelor.android.data.dto

class CountResponse(val count: Int? = null) {

    override fun toString(): String {
        return "CountResponse(count=$count)"
    }
}
