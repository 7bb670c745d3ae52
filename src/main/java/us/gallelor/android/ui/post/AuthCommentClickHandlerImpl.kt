/*
 * Handles comment actions for a signed-in user: reply and share go to the view, and votes go to
 * the presenter.
 */
package us.gallelor.android.ui.post

class AuthCommentClickHandlerImpl(private val presenter: PostMVP.Presenter?, private val view: PostMVP.View?) : CommentClickHandler {

    override fun onReplyClick(vm: CommentVM, index: Int) {
        view?.onReplyComment(vm.comment, index)
    }

    override fun onShareClick(vm: CommentVM) {
        view?.onShareComment(vm.comment.id)
    }

    override fun onVoteUpClick(vm: CommentVM) {
        presenter?.voteUpComment(vm)
        // Marks the vote pending so both vote icons switch to their pending state, and closes the
        // menu, even when presenter is null.
        vm.isPendingVote = true
        vm.setMenuShown(false)
    }

    override fun onVoteDownClick(vm: CommentVM) {
        presenter?.voteDownComment(vm)
        vm.isPendingVote = true
        vm.setMenuShown(false)
    }
}
