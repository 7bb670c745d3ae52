/*
 * Domain record whose seven fields all default to null, so callers can supply any subset by name.
 */
package us.gallelor.android.data.entity

data class SimpleDomain(
        val title: String? = null,
        val url: String? = null,
        val readers: Int? = null,
        val subscribed: Boolean? = null,
        val prefix: String? = null,
        val logoUrl: String? = null,
        val id: Long? = null
)
