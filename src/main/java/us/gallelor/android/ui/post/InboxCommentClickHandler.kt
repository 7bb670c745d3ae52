/*
 * Comment click handler for the inbox that forwards only replies, to the view when one exists;
 * share and vote calls throw IllegalStateException.
 */
package us.gallelor.android.ui.post

import us.gallelor.android.ui.inbox.InboxMVP

class InboxCommentClickHandler(private val view: InboxMVP.View?) : CommentClickHandler {
    override fun onShareClick(vm: CommentVM) {
        throw IllegalStateException()
    }

    override fun onReplyClick(vm: CommentVM, index: Int) {
        // With a null view, a reply does nothing.
        view?.onReplyComment(vm.comment, index)
    }

    override fun onVoteUpClick(vm: CommentVM) {
        throw IllegalStateException()
    }

    override fun onVoteDownClick(vm: CommentVM) {
        throw IllegalStateException()
    }

}
