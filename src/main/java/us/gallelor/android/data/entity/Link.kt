/*
 * Common link shape: a required URL and optional thumbnails.
 */
package us.gallelor.android.data.entity

interface Link {
  val url: String
  val thumbnails: Thumbnails?
}
