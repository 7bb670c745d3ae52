/*
 * Read-only snapshot of an election, with its id, state and candidate count and three Long end
 * values for the nomination, rule and vote phases.
 */
package us.gallelor.android.data.dto

class ElectionResponse(
        val nomination_ends_at: Long? = null,
        val state: String? = null,
        val rule_ends_at: Long? = null,
        val candidates_count: Int? = null,
        val vote_ends_at: Long? = null,
        val id: Long? = null
) {

    override fun toString(): String {
        return "ElectionResponse(nomination_ends_at=$nomination_ends_at, state=$state, rule_ends_at=$rule_ends_at, candidates_count=$candidates_count, vote_ends_at=$vote_ends_at, id=$id)"
    }
}
