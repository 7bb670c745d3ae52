/*
 * Contract for the new-comment screen. The presenter uploads a photo or submits a comment to a
 * post or inbox, and drives the view's loading, error, button-lock and close states.
 */
package us.gallelor.android.ui.new_comment

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.NewComment

interface NewCommentMVP {
  interface View {

    fun showSuccess()
    fun showError()
    fun showAccessError()
    fun hideError()
    fun showLoading()
    fun hideLoading()
    fun closeWindow(comment: Comment?)
    fun setLink(link: String)
    fun setImage(url: String?)
    fun lockButtons()
    fun unlockButtons()
  }

  interface Presenter {
    fun uploadPhoto(photoUrl: String)
    fun submitPostComment(postId: Long, newComment: NewComment)
    fun submitInboxComment(inboxId: Long, newComment: NewComment)
  }
}
