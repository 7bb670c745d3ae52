/*
 * Describes embedded media. provider and id are non-null with empty defaults. start_time, width,
 * height and the other fields are nullable, so an absent value stays distinct from zero.
 */
package us.gallelor.android.data.dto

class EmbedResponse(
        var description: String? = null,
        var title: String? = null,
        var start_time: Int? = null,
        var width: Int? = null,
        var height: Int? = null,
        var provider: String = "",
        var id: String = "",
        var date_uploaded: String? = null,
        var is_animated: Boolean? = null
) {
    override fun toString(): String {
        return "EmbedResponse(description=$description, title=$title, start_time=$start_time, width=$width, height=$height, provider=$provider, id=$id, date_uploaded=$date_uploaded, is_animated=$is_animated)"
    }
}
