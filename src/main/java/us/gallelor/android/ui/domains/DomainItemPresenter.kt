/*
 * Presents one domain item: subscribe and unsubscribe run through Interactor objects, and the post
 * preview comes from an observable delivered on the ui scheduler. The View is nullable between
 * takeView and dropView, so every callback uses safe calls and does nothing once it is gone. Only
 * the preview keeps a Subscription; the interactors are ended on finish, on failure, or in
 * dropView.
 */
package us.gallelor.android.ui.domains

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.Post
import us.gallelor.android.domain.interactors.Interactor

class DomainItemPresenter(private val subscribe: Interactor<Pair<Domain, Long>, Boolean>,
                          private val unsubscribe: Interactor<Pair<Domain, Long>, Boolean>,
                          private val domainPreview: Interactor<String, List<Post>>,
                          val ui: Scheduler) : DomainItemMVP.Presenter {

    private var view: DomainItemMVP.View? = null
    /**
     * Holds the latest preview request so hideDomainPreview can cancel it.
     */
    private var subscription: Subscription? = null

    override fun takeView(view: DomainItemMVP.View?) {
        this.view = view
    }

    override fun subscribeDomain(domain: Domain, id: Long) {
        view?.showPendingSubscribe()
        // The parameter is set before execute so this request carries the clicked domain and id.
        subscribe.updateParameter(Pair(domain, id))
        subscribe.execute(object : Subscriber<Boolean>() {
            override fun onNext(success: Boolean) { }

            override fun onError(e: Throwable?) {
                Timber.e(e?.message)
                subscribe.unsubscribe()
            }

            override fun onCompleted() {
                subscribe.unsubscribe()
            }
        })
    }

    override fun unsubscribeDomain(domain: Domain, id: Long) {
        view?.showPendingUnsubscribe()
        unsubscribe.updateParameter(Pair(domain, id))
        unsubscribe.execute(object : Subscriber<Boolean>() {
            // false means the domain is no longer subscribed, so the id goes out as removed; true,
            // for example for id 7, sends the cancel broadcast for 7.
            override fun onNext(stillSubscribed: Boolean) {
                if (!stillSubscribed) {
                    view?.sendRemovedBroadcast(id)
                } else {
                    view?.sendCancelBroadcast(id)
                }
            }

            override fun onError(e: Throwable?) {
                Timber.e(e?.message)
                // A failed unsubscribe is reported with the same cancel broadcast as a true
                // result.
                view?.sendCancelBroadcast(id)
                unsubscribe.unsubscribe()
            }

            override fun onCompleted() {
                unsubscribe.unsubscribe()
            }
        })
    }

    override fun showDomainPreview() {
        view?.expand()
        view?.hideAccessError()
        view?.hideError()
        view?.showPreviewLoading()
        subscription = buildSubscription(domainPreview.getObservable(), object : Subscriber<List<Post>>() {
            override fun onNext(posts: List<Post>) {
                view?.hidePreviewLoading()
                view?.hideEmptyPreview()
                if (posts.isNotEmpty()) {
                    view?.showPosts(posts)
                } else {
                    view?.showEmptyPreview()
                }
            }

            override fun onError(e: Throwable?) {
                Timber.e(e?.message)
                // Only an HTTP-kind RetrofitException shows the access error; any other failure
                // shows the generic error, and both end with the empty preview.
                if (e is RetrofitException && e.kind == RetrofitException.Kind.HTTP) {
                    view?.showAccessError()
                } else {
                    view?.showError()
                }
                view?.hidePreviewLoading()
                view?.showEmptyPreview()
            }

            override fun onCompleted() {
                subscription?.unsubscribe()
            }
        })
    }

    override fun hideDomainPreview() {
        view?.collapse()
        // Cancels only a preview still in flight; collapsing before any preview, or collapsing
        // twice, leaves the subscription alone.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription?.unsubscribe()
        }
    }

    fun buildSubscription(observable: Observable<List<Post>>, subscriber: Subscriber<List<Post>>): Subscription {
        // Results are observed on the ui scheduler so the View methods run there.
        return observable
                .observeOn(ui)
                .subscribe(subscriber)
    }

    override fun dropView() {
        view = null
        if (!subscribe.isUnsubscribed)
            subscribe.unsubscribe()
        if (!unsubscribe.isUnsubscribed)
            unsubscribe.unsubscribe()
    }
}
