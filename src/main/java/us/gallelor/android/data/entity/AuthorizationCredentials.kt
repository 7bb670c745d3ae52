/*
 * Holds a non-null username and password, compared by value as a data class.
 */
package us.gallelor.android.data.entity

data class AuthorizationCredentials(val username: String, val password: String)
