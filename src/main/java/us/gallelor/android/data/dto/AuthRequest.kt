/*
 * Carries a username and password, both nullable and defaulting to null.
 */
package us.gallelor.android.data.dto

class AuthRequest(
        var username: String? = null,
        var password: String? = null
)
