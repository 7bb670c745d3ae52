/*
 * Mutable builder whose fields start non-null, so build always fills every SimpleDomain field.
 */
package us.gallelor.android.data.entity

class SimpleDomainBuilder() {
    var id: Long = 0
    var readers: Int = 0
    var subscribed: Boolean = false
    var title: String = ""
    var url: String = ""
    var prefix: String = ""
    var logoUrl: String = ""
    fun build(): SimpleDomain {
        // Arguments are positional, so this order must match SimpleDomain's constructor or
        // same-typed strings get swapped.
        return SimpleDomain(title, url, readers, subscribed, prefix, logoUrl, id)
    }
}
