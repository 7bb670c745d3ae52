/*
 * Image reference with optional dimensions and animation flag.
 */
package us.gallelor.android.data.entity

data class Image(val url: String, val width: Int?, val height: Int?, val animated: Boolean? = null) {
  /**
   * Null unless both sides are known; 300x200 gives 1.5.
   */
  val ratio: Float?
    get() = width?.let { width -> height?.let { height -> width.toFloat() / height.toFloat() } }
}
