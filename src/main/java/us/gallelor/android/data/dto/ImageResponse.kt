/*
 * Holds an image url, non-null with an empty default, plus a nullable size and animation flag.
 */
package us.gallelor.android.data.dto

class ImageResponse(
        var url: String = "",
        var width: Int? = null,
        var height: Int? = null,
        var is_animated: Boolean? = null
) {
    override fun toString(): String {
        return "ImageResponse(url=$url, width=$width, height=$height, is_animated=$is_animated)"
    }
}
