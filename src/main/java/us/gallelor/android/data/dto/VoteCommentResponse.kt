/*
 * Pairs a required VotedDoc for a comment with an optional vote value.
 */
package us.gallelor.android.data.dto

class VoteCommentResponse (
    val comment: VotedDoc,

    val value: Int? = null
) {

    override fun toString(): String {
        return "VoteCommentResponse(comment=$comment, value=$value)"
    }


}
