/*
 * Holds a link's href, params, method and rel, all nullable, defaulting null.
 */
package us.gallelor.android.data.dto

data class HyperLinkResponse (
    var href: String? = null,
    var params: UnsubscribeParamsDto? = null,
    var method: String? = null,
    var rel: String? = null
)
