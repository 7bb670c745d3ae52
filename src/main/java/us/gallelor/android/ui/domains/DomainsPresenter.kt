/*
 * Presents the domain list screen with three sources: the paged list load, the subscribed domains,
 * and a paged search. The list load and the search each keep their Subscription, observed on the
 * ui scheduler, so a new request cancels the one before it; the subscribed load runs through its
 * interactor's execute. unsubscribe stops all three, and subclasses can hook each list result
 * through doOnNext.
 */
package us.gallelor.android.ui.domains

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

open class DomainsPresenter<T : DomainsMVP.View>(
        protected val getDomains: Interactor<Pair<Boolean, Int>, List<Domain>>,
        protected val getSubscribedDomains: Interactor<Void, List<Domain>>,
        protected val searchDomains: Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>>,
        protected val ui: Scheduler) : BasePresenter<T>(), DomainsMVP.Presenter {

    /**
     * The latest paged list load; replaced on each loadDomains call.
     */
    private var domainSubscription: Subscription? = null

    /** The running search; the interactor's unsubscribe does not reach it. */
    private var searchSubscription: Subscription? = null

    override fun loadDomains(fromPull: Boolean, page: Int) {
        view?.hideLoadingError()
        view?.showLoading()
        // The parameter is set before getObservable is called, so the observable is taken after
        // the new page and pull flag are in place.
        getDomains.updateParameter(Pair(fromPull, page))
        // Kept so unsubscribeSubscription can cancel a running load; a new load cancels the
        // previous one before replacing the reference.
        unsubscribeSubscription()
        domainSubscription = buildSubscription(getDomains.getObservable(),
                DomainsPresenter.DomainsSubscriber(this))
    }

    override fun cancelSubscription() {
        // Ends all sources, not only the list load that unsubscribeSubscription stops.
        unsubscribe()
    }

    override fun unsubscribeSubscription() {
        if (domainSubscription != null && !domainSubscription!!.isUnsubscribed) {
            domainSubscription!!.unsubscribe()
        }
    }

    override fun loadSubscribedDomains(queryFilter: String) {
        view?.hideLoadingError()
        view?.showLoading()
        getSubscribedDomains.execute(object : Subscriber<List<Domain>>() {
            override fun onNext(domains: List<Domain>) {
                view?.hideLoading()
                // An empty subscribed list calls selectAll instead of showing domains; the filter
                // is applied only to a non-empty list with a non-empty query.
                if (domains.isEmpty()) {
                    view?.selectAll()
                } else {
                    view?.showSubscribedDomains(domains)
                    if (queryFilter.isNotEmpty()) {
                        view?.filterSubscribedDomains(queryFilter)
                    }
                }
            }
            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideLoading()
                view?.showLoadingError()
                getSubscribedDomains.unsubscribe()
            }

            override fun onCompleted() {
                getSubscribedDomains.unsubscribe()
            }
        })
    }

    override fun searchDomains(query: String?, page: Int) {
        // A null query starts nothing and leaves the view as it was.
        query ?: return
        view?.hideLoadingError()
        view?.showLoading()
        searchDomains.updateParameter(Pair(query, page))
        // An earlier search (or page) stops here, so its results no longer reach the view.
        searchSubscription?.unsubscribe()
        // The page is fixed into the subscriber, so its results are shown as that page.
        searchSubscription = buildSearchSubscription(searchDomains.getObservable(), SearchSubscriber(view, page))
    }

    /**
     * Empty hook, run by DomainsSubscriber before each list result reaches the view.
     */
    protected open fun doOnNext() {}

    fun buildSubscription(observable: Observable<List<Domain>>, subscriber: Subscriber<List<Domain>>): Subscription {
        return observable
                .observeOn(ui)
                .subscribe(subscriber)
    }

    fun buildSearchSubscription(observable: Observable<Pair<List<Domain>, Boolean>>,
                                subscriber: Subscriber<Pair<List<Domain>, Boolean>>): Subscription {
        return observable
                .observeOn(ui)
                .subscribe(subscriber)
    }

    /**
     * Stops all three sources: the tracked list load, the subscribed domains and the search.
     */
    override fun unsubscribe() {
        if (domainSubscription != null && !domainSubscription!!.isUnsubscribed) {
            domainSubscription!!.unsubscribe()
        }
        if (!getSubscribedDomains.isUnsubscribed)
            getSubscribedDomains.unsubscribe()
        if (!searchDomains.isUnsubscribed)
            searchDomains.unsubscribe()
        searchSubscription?.unsubscribe()
    }

    /**
     * Reads presenter.view at each event, so it follows view changes made while the load runs.
     */
    class DomainsSubscriber<T: DomainsMVP.View>(val presenter: DomainsPresenter<T>) :
            Subscriber<List<Domain>>() {
        override fun onNext(domains: List<Domain>) {
            presenter.doOnNext()
            presenter.view?.hideLoading()
            presenter.view?.showDomains(domains)
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            presenter.view?.hideLoading()
            presenter.view?.showLoadingError()
        }

        /**
         * hideLoading also runs on completion, which covers a stream that completes without
         * emitting.
         */
        override fun onCompleted() {
            presenter.view?.hideLoading()
        }
    }

    /**
     * Keeps the view reference from when the search started rather than reading it from the
     * presenter later.
     */
    class SearchSubscriber(val view: DomainsMVP.View?, val page: Int): Subscriber<Pair<List<Domain>, Boolean>>() {
        override fun onNext(result: Pair<List<Domain>, Boolean>) {
            // The Pair splits into the page's domains and the hasMore flag passed to
            // showSearchResults.
            val (domains, hasMore) = result
            view?.hideLoading()
            view?.showSearchResults(page, domains, hasMore)
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            view?.hideLoading()
            view?.showLoadingError()
        }

        override fun onCompleted() {
            view?.hideLoading()
        }
    }
}
