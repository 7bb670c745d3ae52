/*
 * Splits the inbox screen into a passive View, which only shows, hides and reports widget state,
 * and a Presenter, which loads an inbox and its comments by id.
 */
package us.gallelor.android.ui.inbox

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Inbox

/**
 * Contract between the inbox screen and its presenter.
 */
interface InboxMVP {

    interface View {
        fun showInbox(inbox: Inbox)
        fun showComments(comments: List<Comment>)
        /**
         * Takes the loaded comments so the sorting menu can depend on them, such as whether any
         * are unread.
         */
        fun setSortingMenu(comments: List<Comment>)

        /**
         * Both loads share the main progress, so whichever finishes first hides it.
         */
        fun showMainProgress()
        fun hideMainProgress()

        fun showInboxLoading()
        fun hideInboxLoading()
        fun showInboxError()
        fun hideInboxError()

        fun showCommentsLoading()
        fun hideCommentsLoading()
        fun showCommentsError()
        fun hideCommentsError()

        fun onReplyComment(comment: Comment, index: Int)

        /**
         * Marks the screen's result as OK once the inbox was marked read.
         */
        fun setResult()

        fun noConnectionEmpty(): Boolean
        fun showNetworkError()
    }

    /**
     * Both loads take the same inbox id, and cancelSubscription stops whatever work is still
     * running.
     */
    interface Presenter {
        fun loadInbox(inboxId: Long)
        fun loadComments(inboxId: Long)
        fun cancelSubscription()
    }
}
