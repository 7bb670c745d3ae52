/*
 * Wraps a nullable array of tag strings, which is null when not supplied.
 */
package us.gallelor.android.data.dto

data class TagsResponse(val tags: Array<String>? = null)
