/*
 * Mutable pair of an optional text prefix and a numeric id, both null unless set.
 */
package us.gallelor.android.data.dto

class DegenerateDomainResponse(
        var prefix: String? = null,
        var id: Long? = null
) {

    override fun toString(): String {
        // A null prefix prints as 'null' inside the quotes.
        return "DegenerateDomainResponse(prefix='$prefix', id=$id)"
    }
}
