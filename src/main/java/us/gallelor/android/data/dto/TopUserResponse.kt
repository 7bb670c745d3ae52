/*
 * Carries one user's login, rating, vote weight and id, every field nullable; toString prints all
 * four for logging.
 */
package us.gallelor.android.data.dto

class TopUserResponse (
    val login: String? = null,

    val rating: Int? = null,

    val vote_weight: Int? = null,

    val id: Long? = null
)
{

    override fun toString(): String {
        return "TopUserResponse(login=$login, rating=$rating, vote_weight=$vote_weight, id=$id)"
    }


}
