/*
 * Minimal domain reference holding an optional prefix and a required numeric id.
 */
package us.gallelor.android.data.entity

data class DegenerateDomain(
        val prefix: String?,
        val id: Long)
