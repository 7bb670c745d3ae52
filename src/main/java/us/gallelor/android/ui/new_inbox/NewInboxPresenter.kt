/*
 * Drives the new-inbox screen through two interactors: one uploads a photo and the other submits
 * the inbox. Each request first clears the error, shows loading and locks the buttons. It then
 * hands the interactor a new subscriber that holds the view as it was at call time. That
 * subscriber reports the result, unlocks the buttons and unsubscribes the interactor when the
 * stream fails or completes. unsubscribe cancels whatever is still running.
 */
package us.gallelor.android.ui.new_inbox

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewInbox
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class NewInboxPresenter(private val uploadPhoto: Interactor<String, MediaUpload>,
                        private val submitNewInbox: Interactor<NewInbox, Inbox>)
: BasePresenter<NewInboxMVP.View>(), NewInboxMVP.Presenter {

    override fun uploadPhoto(photoUrl: String) {
        view?.hideError()
        view?.showLoading()
        view?.lockButtons()
        // The input is set on the interactor first, because execute receives only the subscriber.
        uploadPhoto.updateParameter(photoUrl)
        // The subscriber captures the current view reference, so it keeps calling that view even
        // if the presenter's view changes later.
        uploadPhoto.execute(UploadSubscriber(uploadPhoto, view))
    }


    override fun submitInbox(newInbox: NewInbox) {
        view?.hideError()
        view?.showLoading()
        view?.lockButtons()
        submitNewInbox.updateParameter(newInbox)
        submitNewInbox.execute(SubmitInboxSubscriber(submitNewInbox, view))
    }

    override fun unsubscribe() {
        // Each interactor is unsubscribed only if it is not already, so calling this with nothing
        // pending does nothing.
        if (!uploadPhoto.isUnsubscribed) {
            uploadPhoto.unsubscribe()
        }
        if (!submitNewInbox.isUnsubscribed) {
            submitNewInbox.unsubscribe()
        }
    }

    class UploadSubscriber(private val uploadInteractor: Interactor<String, MediaUpload>, private val view: NewInboxMVP.View?) : Subscriber<MediaUpload>() {

        /**
         * Loading ends and the buttons unlock on the first upload result, before the view receives
         * its media value.
         */
        override fun onNext(media: MediaUpload) {
            view?.hideLoading()
            view?.unlockButtons()
            view?.setImage(media.media)
        }

        /**
         * RxJava does not call onCompleted after onError, so the interactor is released here as
         * well.
         */
        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            view?.hideLoading()
            view?.showError()
            view?.unlockButtons()
            uploadInteractor.unsubscribe()
        }

        /**
         * Completion only releases the interactor; all view updates happen in onNext or onError.
         */
        override fun onCompleted() {
            uploadInteractor.unsubscribe()
        }
    }

    class SubmitInboxSubscriber(private val submitInboxInteractor: Interactor<NewInbox, Inbox>, private val view: NewInboxMVP.View?) : Subscriber<Inbox>() {

        override fun onNext(inbox: Inbox) {
            // Records the event with the new inbox's id as a string before the view is updated and
            // closed.
            AnalyticsWrapper.trackEvent("inbox written", mapOf(Pair("inboxId", inbox.id.toString())))
            view?.hideLoading()
            view?.unlockButtons()
            view?.showSuccess()
            view?.closeWindow()
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            view?.hideLoading()
            view?.unlockButtons()
            view?.showError()
            submitInboxInteractor.unsubscribe()
        }

        override fun onCompleted() {
            submitInboxInteractor.unsubscribe()
        }
    }

}
