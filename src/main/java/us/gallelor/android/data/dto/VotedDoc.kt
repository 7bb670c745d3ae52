/*
 * Holds a voted item's rating, id and up and down counts, all nullable; toString prints them under
 * the VotedPost label.
 */
package us.gallelor.android.data.dto

class VotedDoc (
    val rating: Int? = null,

    val id: Long? = null,

    val votes_up: Int? = null,

    val votes_down: Int? = null
) {

    override fun toString(): String {
        return "VotedPost(rating=$rating, id=$id, votes_up=$votes_up, votes_down=$votes_down)"
    }


}
