/*
 * Related-post record in which only id is required; every other field may be null.
 */
package us.gallelor.android.data.entity

data class RelatedPost(
        val url: String?,
        val rating: Int?,
        val domain: DegenerateDomain?,
        val id: Long,
        val title: String?) {

}
