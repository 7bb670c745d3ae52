/*
 * Holds a domain's name, prefix, logo, reader count, subscription flag and id. Only logo_url may
 * be null; the rest default to empty, zero or false.
 */
package us.gallelor.android.data.dto

class DomainResponse(
        var logo_url: String? = null,
        var name: String = "",
        var readers_count: Int = 0,
        var is_subscribed: Boolean = false,
        var prefix: String = "",
        var id: Long = 0
) {
    override fun toString(): String {
        return "DomainResponse(logo_url=$logo_url, name=$name, readers_count=$readers_count, is_subscribed=$is_subscribed, prefix=$prefix, id=$id)"
    }
}
