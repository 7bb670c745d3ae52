/*
 * Carries registration fields as mutable nullable properties, all null until set.
 */
package us.gallelor.android.data.dto

class RegisterRequest(
        var username: String? = null,
        var gender: String? = null,
        var password: String? = null,
        var email: String? = null)
