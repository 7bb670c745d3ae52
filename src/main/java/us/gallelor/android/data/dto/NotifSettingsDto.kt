/*
 * Holds one on/off flag per notification kind. Each flag is a nullable Boolean that defaults to
 * true, so a constructor call that leaves out a flag gets true, while null can still be passed
 * explicitly.
 */
package us.gallelor.android.data.dto

data class NotifSettingsDto(
        val election_voting_start: Boolean? = true,
        val comment_answer: Boolean? = true,
        val post_from_subscribed_user: Boolean? = true,
        val post_became_gold: Boolean? = true,
        val permission_grant: Boolean? = true,
        val subscribed_to_post: Boolean? = true,
        val given_gold: Boolean? = true,
        val mention: Boolean? = true,
        val president_elected: Boolean? = true,
        val new_comment: Boolean? = true,
        val ban: Boolean? = true,
        val unban: Boolean? = true,
        val election_nomination_start: Boolean? = true
)
