/*
 * Immutable wrapper around a list of permission strings, compared by content.
 */
package us.gallelor.android.data.entity

data class DomainPermissions constructor(
    val permissions: List<String>
)
