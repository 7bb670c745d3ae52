/*
 * Declares the post screen's view and presenter contracts. The presenter loads a post, its
 * comments and its permissions by id and carries out user actions. It reports back through View
 * callbacks, mostly show/hide pairs for loading and error states and success/error pairs for the
 * ignore and report actions.
 */
package us.gallelor.android.ui.post

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.PostPermissions

interface PostMVP {

    interface View {
        fun showPostLoading()
        fun hidePostLoading()
        fun showPost(post: Post)
        fun hidePostError()
        fun showPostError()

        fun showCommentsLoading()
        fun hideCommentsLoading()
        fun showComments(comments: List<Comment>)
        fun hideCommentsError()
        fun showCommentsError()

        fun hideMainProgress(absolute: Boolean)
        fun showMainProgress()

        fun updateToolbar(post: Post)

        fun prepareContextMenu(post: Post)

        fun showIgnorePostSuccess()
        fun showIgnorePostError()

        fun showIgnoreDomainSuccess()
        fun showIgnoreDomainError()

        fun showIgnoreUserSuccess()
        fun showIgnoreUserError()

        fun postDeleted()
        fun postNotPublished()

        fun enableFab(permissions: PostPermissions?)
        fun enableVote(permissions: PostPermissions?)

        fun showNetworkError()
        fun noConnectionEmpty(): Boolean
        fun setResultCancel()

        fun showNeedAuth()

        fun onShareComment(commentId: Long?)

        fun updateComment(comment: Comment)

        fun showReportSuccess()
        fun showReportError()

        fun onReplyComment(comment: Comment, index: Int)
        fun showBannedSelfVoting()
        fun showPendingMy(post: Post)
        fun showPendingVotePost(post: Post)
        fun showPendingFav(post: Post)
        fun setResultOk()
        fun setSortingMenu(comments: List<Comment>)
    }

    interface Presenter {
        /**
         * The post and its comments load by the same id through separate calls, so either can be
         * requested alone.
         */
        fun loadPost(postId: Long)
        fun loadComments(postId: Long)
        fun removeFromMy(post: Post)
        fun addToMy(post: Post)
        fun removeFromFav(post: Post)
        fun addToFav(post: Post)
        fun voteUpPost(post: Post)
        fun voteDownPost(post: Post)
        /**
         * These ids are nullable, so implementations receive a missing id as null.
         */
        fun ignoreDomain(domainId: Long?)
        fun ignorePost(postId: Long?)
        /**
         * Takes both the post id and the user id.
         */
        fun ignoreUser(postId: Long?, userId: Long?)
        fun cancelSubscription()
        fun reportPost(postId: Long?)
        /**
         * FreePostClickHandler calls this for each action that needs a signed-in user.
         */
        fun showNeedAuth()
        /**
         * Comment votes take a CommentVM, while post votes take the Post itself.
         */
        fun voteUpComment(commentVM: CommentVM)
        fun voteDownComment(commentVM: CommentVM)
        fun checkPermissions(postId: Long)
    }
}
