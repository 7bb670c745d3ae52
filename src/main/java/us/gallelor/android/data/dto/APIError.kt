/*
 * Holds an error status and a nullable array of errors.
 */
package us.gallelor.android.data.dto

import java.util.Arrays

class APIError(
        val status: String? = null,
        val errors: Array<Errors>? = null
) {
    override fun toString(): String {
        // Arrays.toString prints the array's elements rather than its identity.
        return "APIError(status=$status, errors=${Arrays.toString(errors)})"
    }
}
