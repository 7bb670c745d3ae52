/*
 * Holds one comment's body, author, post, timestamps, ordering values, tree level, rating and vote
 * state, and permission flags. Every field is nullable and defaults to null, so construction never
 * fails for missing values.
 */
package us.gallelor.android.data.dto

/**
 * Only rating and user_vote are var, so only they can be reassigned after construction. Since
 * equals is not overridden, two instances compare by identity.
 */
class CommentResponse(
        val body: String? = null,
        var rating: Int? = null,
        val unread: Boolean? = null,
        val can_edit: Boolean? = null,
        val deleted: Boolean? = null,
        val can_moderate: Boolean? = null,
        val created: Long? = null,
        val vote_weight: Int? = null,
        val rating_order: Int? = null,
        val can_remove_comment_threads: Boolean? = null,
        var user_vote: Int? = null,
        val hidden_rating_time_to_show: Long? = null,
        val can_ban: Boolean? = null,
        val parent_id: Long? = null,
        val can_delete: Boolean? = null,
        val date_order: Int? = null,
        val user: UserResponse? = null,
        val id: Long? = null,
        val tree_level: Int? = null,
        val post: NotificationPostResponse? = null,
        val snippet: String? = null
) {
    /**
     * Lists all twenty-one fields, so nested user and post objects print through their own
     * toString.
     */
    override fun toString(): String {
        return "CommentResponse(body=$body, rating=$rating, unread=$unread, can_edit=$can_edit, deleted=$deleted, can_moderate=$can_moderate, created=$created, vote_weight=$vote_weight, rating_order=$rating_order, can_remove_comment_threads=$can_remove_comment_threads, user_vote=$user_vote, hidden_rating_time_to_show=$hidden_rating_time_to_show, can_ban=$can_ban, parent_id=$parent_id, can_delete=$can_delete, date_order=$date_order, user=$user, id=$id, tree_level=$tree_level, post=$post, snippet=$snippet)"
    }
}
