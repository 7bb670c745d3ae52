/*
 * Common type for post payloads, whose implementers expose only a nullable type string.
 */
package us.gallelor.android.data.dto

interface PostDataResponse {
    val type: String?
}
