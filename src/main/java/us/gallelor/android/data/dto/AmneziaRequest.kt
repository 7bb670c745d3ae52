/*
 * Holds an optional username and email, both defaulting to null.
 */
package us.gallelor.android.data.dto

class AmneziaRequest(
        var username: String? = null,
        var email: String? = null
)
