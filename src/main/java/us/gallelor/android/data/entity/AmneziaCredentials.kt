/*
 * Pairs an optional username with an optional email; either may be null.
 */
package us.gallelor.android.data.entity

data class AmneziaCredentials(
    val username: String?,
    val email: String?
)
