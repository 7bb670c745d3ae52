/*
 * A Block describing an image: required URL and type, plus optional thumbnails, caption text,
 * alignment, size, video source and animation flag.
 */
package us.gallelor.android.data.entity

data class ImageBlock(val thumbnails: Thumbnails?,
                      val url: String,
                      val text: String?,
                      val align: String?,
                      val width: Int?,
                      val height: Int?,
                      val video: String?,
                      override val type: String,
                      val animated: Boolean?) : Block
