/*
 * matches() requires the whole string to fit the pattern, so text around an address fails.
 */
package us.gallelor.android.ui.registration

import android.util.Patterns

/**
 * Checks an e-mail address against the platform's address pattern; null is not valid.
 */
class EmailValidator {
    fun isVaild(email: String?): Boolean {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
