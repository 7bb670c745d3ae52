/*
 * Common contract for post payloads, each of which exposes a type string.
 */
package us.gallelor.android.data.entity

interface PostData {
    val type: String
}
