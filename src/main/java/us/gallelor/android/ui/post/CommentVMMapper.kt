/*
 * Turns a flat comment list into row view models, flagging rows that have replies and capping
 * depth. List mapping records whether collapsing is enabled, and later single-comment maps reuse
 * that setting.
 */
package us.gallelor.android.ui.post

import us.gallelor.android.core.THREAD_THRESHOLD
import us.gallelor.android.data.entity.Comment

class CommentVMMapper(private val inbox: Boolean = false) {
    private var collapseEnabled = false

    fun map(comments: List<Comment>): List<CommentVM> {
        return comments.mapIndexed { i, it ->
            val hasChildren = when (i < comments.size - 1) {
                true -> it.level ?: 0 < comments[i + 1].level ?: 0
                false -> false
            }
            // Writes the capped level back into the Comment itself.
            it.level = normalizeLevel(it)
            CommentVM(it, hasChildren, isInbox = inbox, collapseEnabled = comments.size > THREAD_THRESHOLD).apply {
                this@CommentVMMapper.collapseEnabled = comments.size > THREAD_THRESHOLD
            }
        }
    }

    fun map(comment: Comment) = CommentVM(comment, isInbox = inbox, collapseEnabled = collapseEnabled)

    fun hasUnread(comments: List<Comment>): Boolean {
        val hasUnread = comments.any { it.unread == true }
        val hasOnlyUnread = comments.all { it.unread == true }
        return hasUnread && !hasOnlyUnread
    }

    // Caps the nesting level at 10
    fun normalizeLevel(comment: Comment): Int {
        return if (comment.level ?: 0 < 11) {
            comment.level ?: 0
        } else 10
    }
}
