/*
 * Mutable pair of access token and provider, both nullable and null by default.
 */
package us.gallelor.android.data.dto

class OAuthRequest (
    var access_token: String? = null,
    var provider: String? = null
)
