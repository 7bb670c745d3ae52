/*
 * String constants naming ban reasons. As compile-time constants they are inlined into the classes
 * that use them, which must be recompiled when a value changes.
 */
package us.gallelor.android.data.entity;

public interface BanType {
    String NO_ACL = "not_in_acl";
    String KARMA_LIMIT = "karma_limit";
    String PRO_USERS = "only_pro_users";
    String DOCS_LIMIT = "docs_count_limit";
    String EXP_LIMIT = "experience_limit";
    String SELF = "self_voting";
    String LATE = "too_late_for_voting";
    String BANNED = "banned";
		String INACTIVE_USER = "inactive_user";
}
