/*
 * Runs the new-comment screen's three background operations: uploading a photo, submitting a
 * comment to a post, and submitting a comment to an inbox. Each public method clears the error,
 * locks the buttons and shows loading on the attached view. It then stores its argument in the
 * interactor with updateParameter and executes it with a subscriber. That subscriber reverses
 * those view states on a result or an error. Subscribers keep the view that was attached when the
 * call began, and each unsubscribes its interactor on completion or error.
 */
package us.gallelor.android.ui.new_comment

import kotlin.Pair

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewComment
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class NewCommentPresenter(
    private val uploadPhoto: Interactor<String, MediaUpload>,
    private val submitPostComment: Interactor<Pair<Long, NewComment>, Comment>,
    private val submitInboxComment: Interactor<Pair<Long, NewComment>, Comment>
    ) : BasePresenter<NewCommentMVP.View>(), NewCommentMVP.Presenter {

    override fun uploadPhoto(photoUrl: String) {
        view?.hideError()
        view?.lockButtons()
        view?.showLoading()
        uploadPhoto.updateParameter(photoUrl)
        uploadPhoto.execute(UploadSubscriber(uploadPhoto, view))
    }

    override fun submitPostComment(postId: Long, newComment: NewComment) {
        view?.hideError()
        view?.lockButtons()
        view?.showLoading()
        submitPostComment.updateParameter(Pair(postId, newComment))
        submitPostComment.execute(SubmitSubscriber(submitPostComment, view))
    }

    override fun submitInboxComment(inboxId: Long, newComment: NewComment) {
        view?.hideError()
        view?.lockButtons()
        view?.showLoading()
        submitInboxComment.updateParameter(Pair(inboxId, newComment))
        submitInboxComment.execute(SubmitSubscriber(submitInboxComment, view))
    }

    /**
     * Stops all three interactors, skipping any that report they are already unsubscribed.
     */
    override fun unsubscribe() {
        if (!uploadPhoto.isUnsubscribed){
            uploadPhoto.unsubscribe()
        }
        if (!submitPostComment.isUnsubscribed) {
            submitPostComment.unsubscribe()
        }
        if (!submitInboxComment.isUnsubscribed) {
            submitInboxComment.unsubscribe()
        }
    }

    class UploadSubscriber(
        private val uploadInteractor: Interactor<String, MediaUpload>,
        private val view: NewCommentMVP.View?
    ) : Subscriber<MediaUpload>() {
        override fun onNext(mediaUpload: MediaUpload) {
            view?.hideLoading()
            view?.unlockButtons()
            // The uploaded media value goes to the view, which may receive null.
            view?.setImage(mediaUpload.media)
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            view?.hideLoading()
            view?.unlockButtons()
            view?.showError()
            // On error, onCompleted is not called, so the interactor is unsubscribed here as well.
            uploadInteractor.unsubscribe()
        }

        override fun onCompleted() {
            uploadInteractor.unsubscribe()
        }
    }

    class SubmitSubscriber(
        private val submitInteractor: Interactor<Pair<Long, NewComment>, Comment>,
        private val view: NewCommentMVP.View?
    ) : Subscriber<Comment>() {
        override fun onNext(comment: Comment) {
            // A null id is recorded as 0 for writeComment, while the string template in trackEvent
            // turns the same null into "null".
            AnalyticsWrapper.writeComment(comment.id ?: 0)
            AnalyticsWrapper.trackEvent(
                "written comment",
                mapOf(Pair("commentId", "${comment.id}"))
            )
            view?.hideLoading()
            view?.unlockButtons()
            view?.showSuccess()
            // After a success, the window is closed with the new comment.
            view?.closeWindow(comment)
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            view?.hideLoading()
            view?.unlockButtons()
            // An HTTP-kind RetrofitException means the server replied with an error status. It is
            // shown as an access error and the window closes with no comment. Any other failure
            // shows the generic error and leaves the window open.
            if (e is RetrofitException && e.kind == RetrofitException.Kind.HTTP) {
                view?.showAccessError()
                view?.closeWindow(null)
            } else {
                view?.showError()
            }
            submitInteractor.unsubscribe()
        }

        override fun onCompleted() {
            submitInteractor.unsubscribe()
        }

    }
}
