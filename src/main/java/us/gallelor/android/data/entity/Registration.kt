/*
 * Holds the username, password, gender and email for a new account; all four are non-null strings.
 */
package us.gallelor.android.data.entity

data class Registration(val username: String,
                        val password: String,
                        val gender: String,
                        val email: String)
