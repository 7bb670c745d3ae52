/*
 * Models a post as it arrives inside a notification. Every property is nullable and defaults to
 * null, so partial data can be held. All properties except is_hidden are var and can be reassigned
 * after construction. A plain class only gets the identity-based default toString, so the override
 * here gives readable output and prints the tags array by its contents.
 */
package us.gallelor.android.data.dto

import java.util.Arrays

/**
 * The ids and timestamps are Longs and the counts and votes are Ints, with no unit or range
 * enforced. Nothing ties rating, user_vote and vote_weight together, so keeping them consistent
 * depends on the data supplied.
 */
class NotificationPostResponse(var rating: Int? = null,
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
                               val is_hidden: Boolean? = null) {

    // Lists every constructor property in declaration order, so a property added to the
    // constructor must also be added here or it will be missing from the text.
    override fun toString(): String {
        // Arrays.toString prints the array's contents, whereas putting the array straight into the
        // string would give only its type and hash; a null tags value prints as null.
        return "NotificationPostResponse(rating=$rating, domain=$domain, " +
                "unread_comments_count=$unread_comments_count, in_favourites=$in_favourites, title=$title, " +
                "estimate=$estimate, data=$data, golden=$golden, id=$id, pinned=$pinned, user_vote=$user_vote, " +
                "can_ban=$can_ban, url_slug=$url_slug, tags=${Arrays.toString(tags)}, " +
                "main_image_url=$main_image_url, user=$user, favourites_count=$favourites_count, " +
                "in_interests=$in_interests, created=$created, changed=$changed, vote_weight=$vote_weight, " +
                "comments_count=$comments_count, has_subscribed=$has_subscribed, is_hidden=$is_hidden)"
    }
}
