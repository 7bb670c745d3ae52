/*
 * Holds a related post's url, rating, domain, id and title as mutable nullable properties, and
 * toString prints all five with nulls shown as null.
 */
package us.gallelor.android.data.dto

class RelatedPostResponse(
    var url: String? = null,
    var rating: Int? = null,
    var domain: DegenerateDomainResponse? = null,
    var id: Long? = null,
    var title: String? = null,
) {
    override fun toString(): String {
        return "RelatedPostResponse(url=$url, rating=$rating, domain=$domain, id=$id, title=$title)"
    }
}
