/*
 * Pairs a required VotedDoc for a post with an optional value; toString prints the post under the
 * label doc.
 */
package us.gallelor.android.data.dto

class VotePostResponse (
    val post: VotedDoc,

    val value: Int? = null) {

    override fun toString(): String {
        return "VotePostResponse(doc=$post, value=$value)"
    }


}
