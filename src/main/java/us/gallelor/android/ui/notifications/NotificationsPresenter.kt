/*
 * Loads a page of notifications through an interactor and drives the view's loading, empty, error
 * and list states from the result. loadNotifications resets the view, passes the pull flag and
 * page as the interactor's parameter, and drops any earlier subscription. It then subscribes a
 * NotificationsSubscriber on the ui scheduler. A non-empty list makes the subscriber call
 * markAllAsRead, which sends the mark-as-read request once per presenter unless that request
 * fails.
 */
package us.gallelor.android.ui.notifications

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import us.gallelor.android.data.entity.Notification
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class NotificationsPresenter
constructor(
        val getNotifications: Interactor<Pair<Boolean, Int>, List<Notification>>,
        val markAsRead: Interactor<Void, Boolean>,
        val ui: Scheduler
) : BasePresenter<NotificationsMVP.View>(), NotificationsMVP.Presenter {

    // The current load's subscription, kept so a new load, cancelSubscription or the subscriber's
    // onCompleted can stop it.
    var subscription: Subscription? = null
    // Set before the request starts, so later non-empty pages do not send it again while it is
    // pending. Reset only in onError, so a failed attempt is retried on the next non-empty result.
    private var marked: Boolean = false

    override fun loadNotifications(fromPull: Boolean, page: Int) {
        prepareForLoading()

        getNotifications.updateParameter(Pair(fromPull, page))

        // The previous subscription is unsubscribed before being overwritten, so a reload while
        // one is in flight stops the old one.
        unsubscribe()
        subscription = buildSubscription(getNotifications.getObservable(),
                NotificationsSubscriber(this))
    }

    override fun cancelSubscription() {
        unsubscribe()
    }

    override fun unsubscribe() {
        subscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    // observeOn(ui) delivers the subscriber's callbacks on the ui scheduler, so the view methods
    // they call run there.
    fun buildSubscription(observable: Observable<List<Notification>>,
                          subscriber: Subscriber<List<Notification>>): Subscription {
        return observable
                .observeOn(ui)
                .subscribe(subscriber)
    }

    class NotificationsSubscriber
    constructor(val presenter: NotificationsPresenter) : Subscriber<List<Notification>>() {
        private var initial: Boolean = true

        override fun onNext(notifications: List<Notification>) {
            // An empty page shows the empty state and skips marking, since nothing was displayed.
            if (!notifications.isEmpty()) {
                presenter.view?.let {
                    it.hideLoading()
                    it.hideEmpty()
                    it.showNotifications(notifications)
                }
                presenter.markAllAsRead()
            } else {
                presenter.view?.let {
                    it.hideLoading()
                    it.showEmpty()
                }
            }


        }

        override fun onError(e: Throwable?) {
            Timber.e(e?.message)
            presenter.view?.let {
                it.showError()
                it.hideLoading()
            }
        }

        // Releases the presenter's stored subscription after hiding the loading indicator.
        override fun onCompleted() {
            presenter.view?.hideLoading()
            presenter.unsubscribe()
        }
    }

    fun markAllAsRead() {
        if (!marked) {
            marked = true
            markAsRead.execute(object : Subscriber<Boolean>() {
                override fun onNext(success: Boolean) {
                    view?.markAllNotificationsAsRead()
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e, e?.message)
                    // Inside this object, unsubscribe() is the subscriber's own member, not the
                    // presenter's, so it ends only the marking request.
                    unsubscribe()
                    marked = false
                }

                override fun onCompleted() {
                    unsubscribe()
                }
            })

        }
    }

    private fun prepareForLoading() {
        view?.showLoading()
        view?.hideError()
        view?.hideEmpty()
    }
}
