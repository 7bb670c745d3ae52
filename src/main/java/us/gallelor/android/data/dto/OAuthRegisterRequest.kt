/*
 * Mutable holder for an access token, username and provider, all nullable.
 */
package us.gallelor.android.data.dto

class OAuthRegisterRequest (
    var access_token: String? = null,
    var username: String? = null,
    var provider: String? = null
)
