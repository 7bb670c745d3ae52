/*
 * Comment actions for a signed-out user: sharing works, while reply and both votes only ask the
 * presenter to show the sign-in prompt.
 */
package us.gallelor.android.ui.post

class FreeCommentClickHandler(private val presenter: PostMVP.Presenter?, private val view: PostMVP.View?) : CommentClickHandler {

    override fun onReplyClick(vm: CommentVM, index: Int) {
        presenter?.showNeedAuth()
    }

    override fun onShareClick(vm: CommentVM) {
        view?.onShareComment(vm.comment.id)
    }

    override fun onVoteUpClick(vm: CommentVM) {
        presenter?.showNeedAuth()
    }

    override fun onVoteDownClick(vm: CommentVM) {
        presenter?.showNeedAuth()
    }
}
