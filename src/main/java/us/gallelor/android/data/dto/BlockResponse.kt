/*
 * A common supertype for blocks that exposes only their type string.
 */
package us.gallelor.android.data.dto

interface BlockResponse {
    val type: String?
}
