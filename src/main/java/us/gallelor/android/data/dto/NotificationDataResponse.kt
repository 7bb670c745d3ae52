/*
 * Bundles the optional objects and values that a notification can carry. Every part defaults to
 * null and nothing here checks which parts are set, so any combination, including all null, can be
 * built.
 */
package us.gallelor.android.data.dto

class NotificationDataResponse(val comment: CommentResponse? = null,
                               val post: NotificationPostResponse? = null,
                               val domain: DomainResponse? = null,
                               val parent_comment: CommentResponse? = null,
                               val election: ElectionResponse? = null,
                               val permission: String? = null,
                               val comments_count: Int? = null) {

    /**
     * Builds the text from each nested object's own toString, so the output depends on those
     * classes, and a field that is null prints as null.
     */
    override fun toString(): String {
        return "NotificationDataResponse(comment=$comment, post=$post, domain=$domain, " +
                "parent_comment=$parent_comment, election=$election, permission=$permission, " +
                "comments_count=$comments_count)"
    }
}
