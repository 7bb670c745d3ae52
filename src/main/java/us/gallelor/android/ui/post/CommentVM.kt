/*
 * Observable view state for one comment row. Each setter calls notifyChange, so every bound
 * property, the icons included, is read again. The vote and toggle icons are worked out on each
 * read from the comment plus the pending, collapsed and menu flags.
 */
package us.gallelor.android.ui.post

import android.databinding.BaseObservable

import us.gallelor.android.R
import us.gallelor.android.data.entity.Comment

class CommentVM(
        val comment: Comment,
        var hasDescendants: Boolean = false,
        var children: Int = 0,
        private var threadCollapsed: Boolean = false,
        private var pendingVote: Boolean = false,
        val isInbox: Boolean = false,
        val collapseEnabled: Boolean = true,
        private var menuShown: Boolean = false) : BaseObservable() {

    fun threadCollapsed() = threadCollapsed
    fun setThreadCollapsed(collapsed: Boolean) {
        threadCollapsed = collapsed
        notifyChange()
    }

    fun menuShown() = menuShown
    fun setMenuShown(shown: Boolean) {
        menuShown = shown
        notifyChange()
    }

    var isPendingVote: Boolean
        get() = pendingVote
        set(pending) {
            pendingVote = pending
            notifyChange()
        }

    val voteUpIcon
        get() = when {
            // The voted icon needs a positive user vote and no pending vote: userVote 1 gives
            // ic_up_voted, but once pending is set it gives ic_up_pending.
            comment.userVote != null && comment.userVote!! > 0 && !isPendingVote
                -> R.drawable.ic_up_voted
            !isPendingVote -> R.drawable.ic_up
            else -> R.drawable.ic_up_pending
        }

    val voteDownIcon
        get() = when {
            comment.userVote != null && comment.userVote!! < 0 && !isPendingVote
                -> R.drawable.ic_down_voted
            !isPendingVote -> R.drawable.ic_down
            else -> R.drawable.ic_down_pending
        }

    fun toggleVisible(): Boolean {
        // With collapse disabled the toggle is always hidden. Otherwise an open menu hides it, and
        // an expanded row shows it only when the row has descendants.
        return if (collapseEnabled) {
            when {
                threadCollapsed -> !menuShown()
                else -> !menuShown() && hasDescendants
            }
        } else {
            false
        }
    }

    fun getToggleIcon(): Int {
        // An unread value of null counts as read and gets the plain icons.
        return when (comment.unread) {
            true -> when (threadCollapsed) {
                false -> R.drawable.comment_toggle_expanded_unread
                true -> R.drawable.comment_toggle_collapsed_unread
            }
            else -> when (threadCollapsed) {
                false -> R.drawable.comment_toggle_expanded
                true -> R.drawable.comment_toggle_collapsed
            }
        }
    }
}
