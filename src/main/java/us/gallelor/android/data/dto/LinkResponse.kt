/*
 * Common interface for link payloads, exposing only a nullable type string.
 */
package us.gallelor.android.data.dto

interface LinkResponse {
    val type: String?
}
