/*
 * Loads inbox pages through the getInboxes interactor and turns the results into the view's
 * loading, empty, error and list states. loadInboxes puts the view into loading, sets the
 * interactor parameter to a (fromPull, page) pair, and subscribes an InboxesSubscriber to the
 * interactor's observable. The returned Subscription is kept in a field so the next load can
 * cancel it.
 */
package us.gallelor.android.ui.inboxes

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class InboxesPresenter(private val getInboxes: Interactor<Pair<Boolean, Int>, List<Inbox>>,
                       val ui: Scheduler) : BasePresenter<InboxesMVP.View>(), InboxesMVP.Presenter {

  private var subscription: Subscription? = null

  override fun loadInboxes(fromPull: Boolean, page: Int) {
    prepareForLoading()
    getInboxes.updateParameter(Pair(fromPull, page))
    // Updates are delivered on the ui scheduler given at construction, so view calls happen there.
    // A load still running is cancelled first, so its results no longer reach the view.
    subscription?.unsubscribe()
    subscription = buildSubscription(getInboxes.getObservable(), InboxesSubscriber(this))
  }

  override fun cancelSubscription() {
    unsubscribe()
  }

  override fun unsubscribe() {
    // The isUnsubscribed check skips the call when the interactor is already unsubscribed, so
    // repeated calls from onCompleted and cancelSubscription are harmless.
    if (!getInboxes.isUnsubscribed) getInboxes.unsubscribe()
  }

  fun buildSubscription(observable: Observable<List<Inbox>>, subscriber: Subscriber<List<Inbox>>): Subscription {
    return observable
        .observeOn(ui)
        .subscribe(subscriber)
  }

  private fun prepareForLoading() {
    view?.hideError()
    view?.hideEmpty()
    view?.showLoading()
  }

  class InboxesSubscriber(val presenter: InboxesPresenter) : Subscriber<List<Inbox>>() {
    private var initial = true

    /**
     * A non-empty list replaces the empty state with the inboxes, and an empty list shows the
     * empty state instead. Both branches hide the loading indicator.
     */
    override fun onNext(inboxes: List<Inbox>) {
      if (!inboxes.isEmpty()) {
        presenter.view?.hideLoading()
        presenter.view?.hideEmpty()
        presenter.view?.showInboxes(inboxes)
      } else {
        presenter.view?.hideLoading()
        presenter.view?.showEmpty()
      }
    }

    override fun onError(e: Throwable?) {
      Timber.e(e?.message)
      presenter.view?.showError()
      presenter.view?.hideLoading()
    }

    override fun onCompleted() {
      presenter.view?.hideLoading()
      presenter.unsubscribe()
    }
  }
}
