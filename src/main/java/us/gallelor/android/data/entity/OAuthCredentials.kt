/*
 * Carries an OAuth token with its AuthProvider; the username may be null.
 */
package us.gallelor.android.data.entity

data class OAuthCredentials(
    val username: String? = null,
    val token: String,
    val provider: AuthProvider
)
