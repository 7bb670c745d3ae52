/*
 * Holds an error's nullable description, location and name, all defaulting null.
 */
package us.gallelor.android.data.dto

data class Errors(
        var description: Description? = null,
        var location: String? = null,
        var name: String? = null)
