/*
 * Holds one post's counts, flags, author, domain, tags, links and a payload that can take several
 * forms. Every field except is_hidden is a var, so it can be reassigned after construction, and
 * each field is nullable and null by default. As a plain class with no equals override, it
 * compares by identity, not by content.
 */
package us.gallelor.android.data.dto

class PostResponse(
    var rating: Int? = null,
    var domain: SimpleDomainResponse? = null,
    var unread_comments_count: Int? = null,
    var in_favourites: Boolean? = null,
    var title: String? = null,
    var estimate: Int? = null,
    var data: PostDataResponse? = null,
    var golden: Boolean? = null,
    var id: Long? = null,
    var pinned: Boolean? = null,
    var user_vote: Int? = null,
    var can_ban: Boolean? = null,
    var _links: Array<HyperLinkResponse>? = null,
    var url_slug: String? = null,
    var tags: Array<String>? = null,
    var main_image_url: String? = null,
    var user: UserResponse? = null,
    var favourites_count: Int? = null,
    var in_interests: Boolean? = null,
    var created: Long? = null,
    var changed: Long? = null,
    var vote_weight: Int? = null,
    var comments_count: Int? = null,
    var has_subscribed: Boolean? = null,
    val is_hidden: Boolean? = null
) {
    /**
     * Arrays are printed with contentToString, because an array's own toString shows only its type
     * and hash code.
     */
    override fun toString(): String {
        return "PostResponse(rating=$rating, domain=$domain, unread_comments_count=$unread_comments_count, " +
                "in_favourites=$in_favourites, title=$title, data=$data, " +
                "golden=$golden, id=$id, pinned=$pinned, user_vote=$user_vote, can_ban=$can_ban, " +
                "_links=${_links?.contentToString()}, url_slug=$url_slug, " +
                "tags=${tags?.contentToString()}, main_image_url=$main_image_url, " +
                "user=$user, favourites_count=$favourites_count, in_interests=$in_interests, " +
                "created=$created, changed=$changed, vote_weight=$vote_weight, " +
                "comments_count=$comments_count, has_subscribed=$has_subscribed)"
    }
}
