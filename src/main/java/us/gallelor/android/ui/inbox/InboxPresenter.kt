/*
 * Drives the inbox screen with three interactors: one loads the inbox, one loads its comments, and
 * one marks the inbox read from the inbox subscriber. Each call first sets the interactor's
 * parameter and then executes it with a subscriber. The subscriber updates the view through view?.
 * calls, so a null view skips the updates. An interactor is unsubscribed as soon as its stream
 * completes or fails, and unsubscribe cancels any that are still active.
 */
package us.gallelor.android.ui.inbox

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class InboxPresenter(
    private val getInbox: Interactor<Long, Inbox>,
    private val getInboxComments: Interactor<Long, List<Comment>>,
    private val markInboxAsRead: Interactor<Long, Boolean>
) : BasePresenter<InboxMVP.View>(), InboxMVP.Presenter {

    override fun loadInbox(inboxId: Long) {
        view?.hideInboxError()
        view?.showMainProgress()
        view?.showInboxLoading()

        // The interactors are constructor fields reused on every call, so the parameter must be
        // set before each execute.
        getInbox.updateParameter(inboxId)
        getInbox.execute(object : Subscriber<Inbox>() {
            override fun onNext(inbox: Inbox) {
                view?.hideInboxLoading()
                view?.showInbox(inbox)
                view?.hideMainProgress()
                // The inbox is marked read only once it has loaded.
                markAsRead(inboxId)
            }

            override fun onCompleted() {
                // Every terminal event, completion or error, unsubscribes, so a finished
                // interactor is skipped by the isUnsubscribed checks in unsubscribe.
                getInbox.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideInboxLoading()
                view?.showInboxError()
                view?.hideMainProgress()
                getInbox.unsubscribe()
            }
        })
    }

    override fun loadComments(inboxId: Long) {
        view?.hideCommentsError()
        view?.showMainProgress()
        view?.showCommentsLoading()

        getInboxComments.updateParameter(inboxId)
        getInboxComments.execute(object : Subscriber<List<Comment>>() {
            override fun onNext(comments: List<Comment>) {
                view?.hideCommentsLoading()
                view?.showComments(comments)
                view?.setSortingMenu(comments)
                // The main progress hides here even if the inbox load is still showing its own
                // indicator.
                view?.hideMainProgress()
            }

            override fun onCompleted() {
                getInboxComments.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideCommentsLoading()
                view?.showCommentsError()
                view?.hideMainProgress()
                getInboxComments.unsubscribe()
            }
        })
    }

    /**
     * A successful mark sets the OK result, so the caller refreshes its unread counters.
     */
    private fun markAsRead(inboxId: Long) {
        markInboxAsRead.updateParameter(inboxId)
        markInboxAsRead.execute(object : Subscriber<Boolean>() {
            override fun onNext(success: Boolean) {
                // A false result or an error leaves the result unset and shows nothing to the
                // user; errors are only logged.
                if (success) view?.setResult()
            }

            override fun onCompleted() {
                markInboxAsRead.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                markInboxAsRead.unsubscribe()
            }
        })
    }

    override fun cancelSubscription() {
        unsubscribe()
    }

    override fun unsubscribe() {
        // Each interactor is checked first, so one that already finished is not unsubscribed a
        // second time.
        if (!getInbox.isUnsubscribed) getInbox.unsubscribe()
        if (!getInboxComments.isUnsubscribed) getInboxComments.unsubscribe()
        if (!markInboxAsRead.isUnsubscribed) markInboxAsRead.unsubscribe()
    }
}
