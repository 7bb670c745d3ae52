/*
 * Mutable counterpart of Media whose build call copies every current property into a new Media, so
 * any unset properties pass their defaults.
 */
package us.gallelor.android.data.entity

class MediaBuilder {
    var thumbnails: Thumbnails? = null
    var url = ""
    var video: String? = null
    var width: Int? = null
    var height: Int? = null
    var animated: Boolean = false
    var type = ""

    fun build(): Media {
        return Media(thumbnails, url, video, width, height, animated, type)
    }
}
