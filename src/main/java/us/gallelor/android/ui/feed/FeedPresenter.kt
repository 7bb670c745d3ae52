/*
 * Loads posts through an Interactor that takes a (fromPull, page) pair, observes the results on
 * the ui Scheduler and turns each result into view state calls. loadPosts resets the view, sets
 * the parameter, drops any earlier subscription and starts a new one. FeedSubscriber then hides or
 * shows the loading, empty and error states and asks the view to allow paging again. The single
 * subscription field is shared by loadPosts, cancelSubscription and onCompleted.
 */
package us.gallelor.android.ui.feed

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import us.gallelor.android.data.entity.Post
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

open class FeedPresenter<T: FeedMVP.View>(private val getFeed: Interactor<Pair<Boolean, Int>, List<Post>>, val ui: Scheduler)
    : BasePresenter<T>(), FeedMVP.Presenter {

    var subscription: Subscription? = null

    override fun loadPosts(fromPull: Boolean, page: Int) {
        prepareForLoading()
        // The pair is set before getObservable is requested below.
        getFeed.updateParameter(Pair(fromPull, page))
        // The previous subscription is unsubscribed before being replaced, so an earlier load
        // cannot deliver.
        unsubscribe()
        subscription = buildSubscription(getFeed.getObservable(), FeedSubscriber(this))
    }

    override fun cancelSubscription() {
        unsubscribe()
    }

    /**
     * Does nothing when no load has started or the subscription has already ended.
     */
    override fun unsubscribe() {
        subscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    fun buildSubscription(observable: Observable<List<Post>>, subscriber: Subscriber<List<Post>>): Subscription {
        // observeOn moves only the subscriber's callbacks onto ui.
        return observable.observeOn(ui).subscribe(subscriber)
    }

    /**
     * Handle any presentation operations when methods
     * to load information begin.
     */
    private fun prepareForLoading() {
        view?.showLoading()
        view?.hideEmpty()
        view?.hideError()
    }

    class FeedSubscriber<T>(val presenter: FeedPresenter<T>) : Subscriber<List<Post>>() where T : FeedMVP.View {
        override fun onNext(posts: List<Post>?) {
            // A null list is treated like an empty one.
            posts?.let {
                if (it.isEmpty()) {
                    presenter.view?.hideLoading()
                    presenter.view?.showEmpty()
                } else {
                    presenter.view?.hideLoading()
                    presenter.view?.hideEmpty()
                    presenter.view?.showPosts(posts)
                }
            } ?: run {
                presenter.view?.hideLoading()
                presenter.view?.showEmpty()
            }

            // Runs after every list, empty or not, so paging is allowed again; onError never
            // reaches this call.
            presenter.view?.setLoading()
        }

        override fun onError(e: Throwable?) {
            Timber.e(e?.message)
            presenter.view?.showError()
            presenter.view?.hideLoading()
        }

        override fun onCompleted() {
            presenter.view?.hideLoading()
            // Releases the finished subscription, so a later unsubscribe finds it already ended.
            presenter.unsubscribe()
        }
    }
}
