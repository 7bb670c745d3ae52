/*
 * Presenter for one notification row. It holds an optional view, a vote interactor and an ignore
 * interactor. Each vote computes a target value from the current userVote, stores it as the
 * interactor parameter and then executes. Each request's subscriber unsubscribes its interactor
 * when it finishes or fails. dropView detaches the view and cancels a running vote.
 */
package us.gallelor.android.ui.notifications

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.domain.interactors.Interactor

/* Presenter */
open class NotificationItemPresenter constructor(
        private val vote : Interactor<Triple<Long, Long, Int>, Boolean>,
        private val ignore: Interactor<Pair<UnsubscribeParams, String>, Boolean>
) : NotificationItemMVP.Presenter {

    /**
     * Null between dropView and takeView; every view call uses ?. and does nothing then.
     */
    private var view: NotificationItemMVP.View? = null

    override fun takeView(view: NotificationItemMVP.View?) {
        this.view = view
    }

    override fun dropView() {
        view = null
        // Only the vote interactor is cancelled here; an ignore request keeps running.
        if(!vote.isUnsubscribed){
            vote.unsubscribe()
        }
    }

    override fun voteUpComment(notifId: Long?, commentId: Long?, userVote: Int) {
        if(notifId != null && commentId != null) {
            view?.showPendingUpVote()
            // Toggle rule: an existing up vote is cleared to 0, and anything else becomes 1, so -1
            // goes to 1.
            if (userVote > 0) {
                vote.updateParameter(Triple(notifId, commentId, 0))
                vote.execute(VoteSubscriber(vote))
            } else {
                vote.updateParameter(Triple(notifId, commentId, 1))
                vote.execute(VoteSubscriber(vote))
            }
        }
    }

    override fun voteDownComment(notifId: Long?, commentId: Long?, userVote: Int) {
        if(notifId != null && commentId != null) {
            view?.showPendingDownVote()
            // Mirror of the up rule: a down vote is cleared to 0, and anything else becomes -1.
            if (userVote < 0) {
                vote.updateParameter(Triple(notifId, commentId, 0))
                vote.execute(VoteSubscriber(vote))
            } else {
                vote.updateParameter(Triple(notifId, commentId, -1))
                vote.execute(VoteSubscriber(vote))
            }
        }
    }

    override fun collapse() {
        view?.collapsePreview()
    }

    override fun expand(notification: Notification) {
        view?.expandPreview(notification)
    }

    override fun reply(parentId: Long, username: String, postId: Long) {
        view?.reply(parentId, username, postId)
    }

    override fun ignoreNotifications(params: UnsubscribeParams?, href: String?) {
        // If params or href is null, nothing happens.
        if(params != null && href != null) {
            ignore.updateParameter(Pair(params, href))
            ignore.execute(object : Subscriber<Boolean>() {
                override fun onNext(ignored: Boolean) {

                }

                override fun onError(e: Throwable?) {
                    Timber.e(e, e?.message)
                    ignore.unsubscribe()
                }

                override fun onCompleted() {
                    ignore.unsubscribe()
                }
            })
        }
    }

    /**
     * Nested, not inner, so it holds no reference to the presenter; the Boolean result is ignored.
     */
    private class VoteSubscriber(private val vote: Interactor<Triple<Long, Long, Int>, Boolean>) : Subscriber<Boolean>(){
        override fun onNext(t: Boolean?) {

        }

        override fun onError(e: Throwable?) {
            Timber.e(e?.message)
            vote.unsubscribe()
        }

        override fun onCompleted() {
            vote.unsubscribe()
        }
    }

}
