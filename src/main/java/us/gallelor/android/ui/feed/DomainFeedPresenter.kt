package us.gallelor.android.ui.feed

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import us.gallelor.android.data.entity.DomainPermissions
import us.gallelor.android.data.entity.Post
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

/**
 * Presenter for a domain feed; it prepends the pinned post to page 1 and uses a domain permission
 * check to decide whether the FAB is enabled.
 */
class DomainFeedPresenter(
        private val getPinned: Interactor<Void, Post>,
        private val getFeed: Interactor<Triple<Boolean, Int, Long?>, List<Post>>,
        private val checkDomainPermission: Interactor<Long, DomainPermissions>,
        private val ui: Scheduler
) : BasePresenter<DomainFeedMVP.View>(),
        DomainFeedMVP.Presenter {

    var subscription: Subscription? = null

    private var pinnedPost: Post? = null

    /**
     * The feed call receives the pinned post id, or null when no pinned post is held.
     */
    override fun loadPosts(fromPull: Boolean, page: Int) {
        prepareForLoading()

        // Page 1 asks for the pinned post first, so the feed call can leave it out and the
        // subscriber can put it on top; later pages keep the one already held.
        if (page == 1) {
            getPinned.execute(PinnedSubscriber(this, fromPull))
        } else {
            loadFeed(fromPull, page)
        }
    }

    private fun loadFeed(fromPull: Boolean, page: Int) {
        getFeed.updateParameter(Triple(fromPull, page, pinnedPost?.id))

        // The returned subscription is kept in a public field; a previous one is released here,
        // and unsubscribe() releases it along with the interactors.
        subscription?.unsubscribe()
        subscription = buildSubscription(
                getFeed.getObservable(),
                DomainFeedSubscriber(this, page)
        )
    }

    override fun cancelSubscription() {
        unsubscribe()
    }

    /**
     * A null domainId does nothing, so the FAB state stays unchanged.
     */
    override fun checkPermissions(domainId: Long?){
        domainId?.let {
            checkDomainPermission.updateParameter(domainId)
            checkDomainPermission.execute(object : Subscriber<DomainPermissions>(){

                override fun onNext(permissions: DomainPermissions) {
                    view?.enableFab(permissions)
                }

                // On failure the FAB is still updated, with null permissions.
                override fun onError(error: Throwable?) {
                    Timber.e(error, error?.message)
                    view?.enableFab(null)
                    checkDomainPermission.unsubscribe()
                }

                override fun onCompleted() {
                    checkDomainPermission.unsubscribe()
                }

            })
        }

    }

    /**
     * Each interactor is checked first so that only active ones are unsubscribed.
     */
    override fun unsubscribe() {
        if (!getPinned.isUnsubscribed)
            getPinned.unsubscribe()
        if (!getFeed.isUnsubscribed)
            getFeed.unsubscribe()
        if (!checkDomainPermission.isUnsubscribed)
            checkDomainPermission.unsubscribe()
        subscription?.unsubscribe()
    }

    /**
     * Delivery is moved onto the injected ui scheduler so that view calls happen on that thread.
     */
    fun buildSubscription(observable: Observable<List<Post>>, subscriber: Subscriber<List<Post>>): Subscription {
        return observable
                .observeOn(ui)
                .subscribe(subscriber)
    }

    private fun prepareForLoading() {
        view?.showLoading()
        view?.hideEmpty()
        view?.hideError()
    }

    /**
     * Holds the domain's pinned post, then loads page 1; a domain without one (an error) still
     * gets its feed.
     */
    class PinnedSubscriber(val presenter: DomainFeedPresenter, val fromPull: Boolean) : Subscriber<Post>() {

        override fun onNext(post: Post) {
            presenter.pinnedPost = post
        }

        override fun onError(e: Throwable?) {
            Timber.e(e?.message)
            presenter.pinnedPost = null
            presenter.getPinned.unsubscribe()
            presenter.loadFeed(fromPull, 1)
        }

        override fun onCompleted() {
            presenter.getPinned.unsubscribe()
            presenter.loadFeed(fromPull, 1)
        }
    }

    /**
     * Page numbering starts at 1, and the pinned post is only added for that page.
     */
    class DomainFeedSubscriber(val presenter: DomainFeedPresenter, val page: Int) : Subscriber<List<Post>>() {

        override fun onNext(posts: List<Post>) {
            presenter.view?.hideLoading()
            if (posts.isNotEmpty()) {
                presenter.view?.hideEmpty()
                // If this is the first page of posts then add the pinned post
                if (page == 1 && presenter.pinnedPost != null) {
                    // Sized for the posts plus the pinned one, so the list never grows.
                    val newPosts = ArrayList<Post>(posts.size + 1)
                    newPosts.add(presenter.pinnedPost!!)
                    newPosts.addAll(posts)
                    presenter.view?.showPosts(newPosts)
                } else {
                    presenter.view?.showPosts(posts)
                }
            } else {
                // An empty result shows the empty state even when a pinned post exists.
                presenter.view?.showEmpty()
            }
            // As in the plain feed, every result releases the scroll listener for the next page.
            presenter.view?.setLoading()
        }

        /**
         * The loading indicator is hidden on error as well as on completion.
         */
        override fun onError(e: Throwable?) {
            Timber.e(e?.message)
            presenter.view?.showError()
            presenter.view?.hideLoading()
        }

        override fun onCompleted() {
            presenter.view?.hideLoading()
        }
    }
}
