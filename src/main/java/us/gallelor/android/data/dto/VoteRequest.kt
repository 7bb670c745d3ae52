/*
 * Holds one required, non-null vote value; toString prints it for logging.
 */
package us.gallelor.android.data.dto

class VoteRequest (
    val vote: Int)
{

    override fun toString(): String {
        return "VoteRequest(vote=$vote)"
    }

}
