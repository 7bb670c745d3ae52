/*
 * String constants for thirteen notification kinds, ranging from comments and mentions to bans and
 * elections. They are plain strings rather than an enum, so nothing here restricts a variable to
 * these values.
 */
package us.gallelor.android.data.entity;

public interface NotificationType {
	String NEW_COMMENT = "new_comment";
	String POST_FROM_SUBSCRIBED_USER = "post_from_subscribed_user";
	String SUBSCRIBED_TO_POST = "subscribed_to_post";
	String GIVEN_GOLD = "given_gold";
	String POST_BECAME_GOLD = "post_became_gold";
	String PERMISSION_GRANT = "permission_grant";
	String BAN = "ban";
	String UNBAN = "unban";
	String COMMENT_ANSWER = "comment_answer";
	String ELECTION_NOMINATION_START = "election_nomination_start";
	String ELECTION_VOTING_START = "election_voting_start";
	String PRESIDENT_ELECTED = "president_elected";
	String MENTION = "mention";
}
