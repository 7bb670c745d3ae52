/*
 * Contract for one notification row. The Presenter receives user actions (vote, expand, collapse,
 * reply, ignore) and is attached with takeView and released with dropView. The View shows pending
 * votes, toggles the preview and opens a reply.
 */
package us.gallelor.android.ui.notifications

import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.UnsubscribeParams

interface NotificationItemMVP {
    interface View {

        fun showPendingDownVote()

        fun showPendingUpVote()

        fun collapsePreview()

        fun expandPreview(notification: Notification)

        fun reply(parentId: Long, username: String, postId: Long)
    }

    interface Presenter {

        fun takeView(view: View?)

        fun dropView()

        fun voteUpComment(notifId: Long?, commentId: Long?, userVote: Int)

        fun voteDownComment(notifId: Long?, commentId: Long?, userVote: Int)

        fun collapse()

        fun expand(notification: Notification)

        fun reply(parentId:Long, username: String, postId:Long)

        fun ignoreNotifications(params: UnsubscribeParams?, href: String?)
    }
}
