/*
 * Holds optional image variants for one thumbnail, one per width plus the original, any of which
 * may be null; equals is not overridden, so equality is object identity.
 */
package us.gallelor.android.data.dto

class ThumbnailResponse (
    var width_120: ImageResponse? = null,

    var original: ImageResponse? = null,

    var width_500: ImageResponse? = null,

    var width_330: ImageResponse? = null,

    var width_700: ImageResponse? = null
) {

    override fun toString(): String {
        return "ThumbnailResponse(width_120=$width_120, original=$original, width_500=$width_500, width_330=$width_330, width_700=$width_700)"
    }


}
