/*
 * Comment tap callbacks; each implementation decides what every action does.
 */
package us.gallelor.android.ui.post

interface CommentClickHandler {
    fun onReplyClick(vm: CommentVM, index: Int)
    fun onShareClick(vm: CommentVM)
    fun onVoteUpClick(vm: CommentVM)
    fun onVoteDownClick(vm: CommentVM)
}
