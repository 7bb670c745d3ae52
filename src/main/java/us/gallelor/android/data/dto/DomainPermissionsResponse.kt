/*
 * Wraps an optional array of permission strings.
 */
package us.gallelor.android.data.dto

/**
 * A data class compares an Array property by reference, so two instances holding equal contents in
 * separate arrays are not equal.
 */
data class DomainPermissionsResponse(val permissions: Array<String>? = null)
