/*
 * Drives the new-post screen by pairing each view action with an interactor. Each action first
 * updates the view (clears errors, shows progress, locks input), then sets the interactor's
 * parameter if it takes one, then calls execute with a subscriber that reports back to the view.
 * Domain lists go through DomainSubscriber. Searches go through SearchSubscriber, observed on the
 * ui scheduler through a subscription kept here and replaced on each new search. A successful post
 * also raises a per-domain counter, stored as a JSON map in a string preference.
 */
package us.gallelor.android.ui.new_post

import com.f2prateek.rx.preferences.Preference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewPost
import us.gallelor.android.data.entity.Post
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

open class NewPostPresenter constructor(private val getAllDomains: Interactor<Int, List<Domain>>,
                                   private val getSubscribedDomains: Interactor<Void, List<Domain>>,
                                   private val uploadPhoto: Interactor<String, MediaUpload>,
                                   private val submitPost: Interactor<Pair<String, NewPost>, Post>,
                                   private val domainCounter: Preference<String>,
                                   private val searchDomains: Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>>,
                                   protected val ui: Scheduler)
    : BasePresenter<NewPostMVP.View>(), NewPostMVP.Presenter {

    /** The running search; the interactor's unsubscribe does not reach it. */
    private var searchSubscription: Subscription? = null

    /**
     * The page is passed to the subscriber as well, so setDomains can tell the view which page the
     * list belongs to.
     */
    override fun getAllDomains(page: Int) {
        view?.hideError()
        view?.lockInput()
        view?.showLoading()
        getAllDomains.updateParameter(page)
        getAllDomains.execute(DomainSubscriber(view = view, interactor = getAllDomains, page = page))
    }

    override fun getSubscribedDomains() {
        view?.hideError()
        view?.lockInput()
        view?.showLoading()
        // No page is given, so DomainSubscriber reports these results as page 1.
        getSubscribedDomains.execute(DomainSubscriber(interactor = getSubscribedDomains, view = view))
    }

    override fun uploadPhoto(photoUrl: String) {
        view?.hideUploadError()
        view?.showUploadProgress()
        view?.lockButtons()
        uploadPhoto.updateParameter(photoUrl)
        // On success the view gets both URLs: the preview URL for display and the media URL stored
        // as the post's image.
        uploadPhoto.execute(object: Subscriber<MediaUpload>() {
            override fun onNext(media: MediaUpload) {
                view?.hideUploadProgress()
                view?.unlockButtons()
                view?.showUploadedPhoto(media.preview)
                view?.setImage(media.media)
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideUploadProgress()
                view?.unlockButtons()
                view?.showUploadError()
                // The upload interactor is released after a failure as well as after completion.
                uploadPhoto.unsubscribe()
            }

            override fun onCompleted() {
                uploadPhoto.unsubscribe()
            }
        })
    }

    override fun submitPost(domain: String, post: NewPost) {
        view?.showLoading()
        view?.hideError()
        view?.lockInput()
        submitPost.updateParameter(Pair(domain, post))
        submitPost.execute(object: Subscriber<Post>() {
            override fun onNext(t: Post?) {
                // If onNext receives null, the postId sent to analytics is the string "null".
                AnalyticsWrapper.trackEvent("post written", mapOf(
                        "postId" to t?.id.toString()))
                view?.hideLoading()
                view?.unlockInput()
                view?.showSuccess()
                view?.closeWindow()
                // The counter is raised only after the server has accepted the post.
                updateValues(domain)
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideLoading()
                view?.unlockInput()
                // Only HTTP-kind RetrofitExceptions are examined further. Any other failure, such
                // as a network error, shows the generic error.
                if (e is RetrofitException && e.getKind().equals(RetrofitException.Kind.HTTP)) {
                    val apiError = e.errorBodyAsAPIError
                    // An HTTP error without a parsable body or with an empty error list falls back
                    // to the generic error.
                    if (apiError != null && apiError.errors != null && apiError.errors.isNotEmpty()) {
                        // Only the first API error decides the outcome. A link URL field error
                        // shows the link error, "karma_limit" passes the actual and expected
                        // values to the karma error, and any other error shows an access error and
                        // closes the window.
                        if (apiError.errors[0].name == "data.link.url") {
                            view?.showLinkError()
                        } else if (apiError.errors[0].description?.code == "karma_limit") {
                            view?.showKarmaError(apiError.errors[0].description?.actual, apiError.errors[0].description?.expected)
                        } else {
                            view?.showAccessError()
                            view?.closeWindow()
                        }
                    } else {
                        view?.showError()
                    }
                } else {
                    view?.showError()
                }

                submitPost.unsubscribe()
            }

            override fun onCompleted() {
                submitPost.unsubscribe()
            }
        })
    }

    override fun searchDomains(query: String?, page: Int) {
        // A null query returns before the view or the interactor is touched, so no loading
        // indicator appears.
        query ?: return
        view?.hideError()
        view?.showLoading()
        searchDomains.updateParameter(Pair(query, page))
        // The search subscriber holds the presenter rather than a captured view, so results reach
        // whatever view is attached when they arrive.
        // An earlier search (or page) stops here, so its results no longer reach the view.
        searchSubscription?.unsubscribe()
        searchSubscription = buildSearchSubscription(observable = searchDomains.getObservable(),
                subscriber = SearchSubscriber(presenter = this, page = page))
    }

    /**
     * Each interactor that is still subscribed is released.
     */
    override fun unsubscribe() {
        if (!getAllDomains.isUnsubscribed) {
            getAllDomains.unsubscribe()
        }

        if (!getSubscribedDomains.isUnsubscribed) {
            getSubscribedDomains.unsubscribe()
        }

        if (!uploadPhoto.isUnsubscribed) {
            uploadPhoto.unsubscribe()
        }

        if (!submitPost.isUnsubscribed) {
            submitPost.unsubscribe()
        }

        if (!searchDomains.isUnsubscribed) {
            searchDomains.unsubscribe()
        }
    }

    // Increments the per-domain post counter kept as a JSON map in preferences
    fun updateValues(domain: String) {
        // Example: with the stored value {"a":2}, posting to "a" saves {"a":3}, and posting to "b"
        // saves {"a":2,"b":1}. The preference must already hold a JSON object string such as "{}"
        // before the first post.
        val gson: Gson = Gson()
        val type: Type = object : TypeToken<HashMap<String, Int>>(){}.type
        val domainMap: MutableMap<String, Int> = gson.fromJson(domainCounter.get()!!, type)
        if (domainMap.containsKey(domain)) {
            domainMap.put(domain, domainMap[domain]!! + 1)
        } else {
            domainMap.put(domain, 1)
        }
        domainCounter.set(gson.toJson(domainMap))
    }

    /**
     * Holds the view as it was when the request started, so results go to that view even if
     * another one attaches later. The page defaults to 1.
     */
    class DomainSubscriber<T> constructor(private val interactor: Interactor<T, List<Domain>>,
                                          private val view: NewPostMVP.View?,
                                          private val page: Int = 1) : Subscriber<List<Domain>>() {
        override fun onCompleted() {
            interactor.unsubscribe()
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            view?.hideLoading()
            view?.showError()
            view?.unlockInput()
            interactor.unsubscribe()
        }

        /**
         * onNext leaves the interactor subscribed, and onCompleted releases it afterwards.
         */
        override fun onNext(domains: List<Domain>) {
            view?.hideLoading()
            view?.unlockInput()
            view?.setDomains(domains, page)
        }
    }

    /**
     * Reaches the presenter's private searchDomains interactor to release it after the search
     * ends.
     */
    class SearchSubscriber constructor(private val presenter: NewPostPresenter,
                                          private val page: Int): Subscriber<Pair<List<Domain>, Boolean>>() {
        override fun onCompleted() {
            presenter.searchDomains.unsubscribe()
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            presenter.view?.hideLoading()
            presenter.view?.showError()
            presenter.searchDomains.unsubscribe()
        }

        override fun onNext(result: Pair<List<Domain>, Boolean>) {
            val domains: List<Domain> = result.first
            // The second element of the pair is passed to the view as the flag for whether more
            // pages exist.
            val hasMore: Boolean = result.second
            presenter.view?.hideLoading()
            presenter.view?.setSearchResults(domains, page, hasMore)
        }
    }

    /**
     * observeOn moves the subscriber's callbacks onto the ui scheduler. The thread on which the
     * work runs is left to the observable.
     */
    fun buildSearchSubscription(observable: Observable<Pair<List<Domain>, Boolean>>,
                                          subscriber: Subscriber<Pair<List<Domain>, Boolean>>): Subscription {
        return observable.observeOn(ui)
                .subscribe(subscriber)
    }
}
