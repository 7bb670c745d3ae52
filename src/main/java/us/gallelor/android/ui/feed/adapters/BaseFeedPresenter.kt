/*
 * Shared presenter logic for feed items: it sends votes, maps vote failures to view messages, and
 * sends navigation requests to the Router. Calls flow from the view to voteUpPost or voteDownPost,
 * which set the interactor's parameter and then execute it with a new subscriber. On completion or
 * error the subscriber unsubscribes the interactor. The view is held from takeView until dropView,
 * and dropView also cancels any vote still running. Navigation methods are no-ops when the router
 * is null, and some also skip null arguments.
 */
package us.gallelor.android.ui.feed.adapters

import rx.Subscriber
import timber.log.Timber
import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.dto.APIError
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.main_activity.Router

/**
 * Shared presenter for feed items; one vote interactor serves every vote from this presenter.
 */
abstract class BaseFeedPresenter(private val vote: Interactor<Pair<Long, Int>, Boolean>,
                                 val router: Router?) : FeedItemMVP.Presenter {


    /**
     * Null outside takeView/dropView, so every callback uses safe calls and a late response after
     * dropView shows nothing.
     */
    private var view: FeedItemMVP.View? = null
    /**
     * A new subscriber for each vote, since one that is unsubscribed cannot receive again; the
     * interactor is unsubscribed once each request ends.
     */
    private fun newVoteSubscriber() = object : Subscriber<Boolean>() {
        override fun onNext(t: Boolean?) {

        }

        override fun onCompleted() {
            vote.unsubscribe()
        }

        override fun onError(e: Throwable?) {
            Timber.e(e?.message)
            // HTTP errors are split on the API error: an "inactive_user" code gets its own message,
            // and any other HTTP error is shown as a vote ban.
            if (e is RetrofitException && e.kind == RetrofitException.Kind.HTTP) {
                // An error body whose errors list contains code "inactive_user" gives the inactive
                // message; a null body or a missing code falls through to the ban message.
                if (e.getErrorBodyAsAPIError<APIError>()?.errors?.any { it.description?.code == "inactive_user" } == true) {
                    view?.showInactiveVoteError()
                } else {
                    view?.showVoteBanError()
                }
            } else {
                view?.showVoteError()
            }
            // Runs on every error path, so the pending vote UI is cleared whichever message is
            // shown.
            view?.resetPendingVoteStatus()
            vote.unsubscribe()
        }
    }


    override fun takeView(view: FeedItemMVP.View?) {
        this.view = view
    }

    override fun dropView() {
        this.view = null
        // Cancels a vote still in flight so its subscriber cannot call a view that has just been
        // released.
        if (!vote.isUnsubscribed)
            vote.unsubscribe()
    }

    override fun voteUpPost(id: Long?, userVote: Int) {

        if (id == null) return

        view?.showPendingUpVote()
        // Works as a toggle: userVote 1 sends (id, 0) to clear the upvote, and userVote 0 or -1
        // sends (id, 1).
        if (userVote > 0) {
            AnalyticsWrapper.disLikePost(id)
            AnalyticsWrapper.trackEvent("dislike post", mapOf(Pair("postId", id.toString())))
            vote.updateParameter(Pair(id, 0))
            vote.execute(newVoteSubscriber())
        } else {
            AnalyticsWrapper.likePost(id)
            AnalyticsWrapper.trackEvent("like post", mapOf(Pair("postId", id.toString())))
            vote.updateParameter(Pair(id, 1))
            vote.execute(newVoteSubscriber())
        }
    }

    override fun voteDownPost(id: Long?, userVote: Int) {

        if (id == null) return

        view?.showPendingDownVote()
        // Mirrors voteUpPost: userVote -1 sends (id, 0) to clear the downvote, and userVote 0 or 1
        // sends (id, -1).
        if (userVote < 0) {
            AnalyticsWrapper.likePost(id)
            AnalyticsWrapper.trackEvent("like post", mapOf(Pair("postId", id.toString())))
            vote.updateParameter(Pair(id, 0))
            vote.execute(newVoteSubscriber())
        } else {
            AnalyticsWrapper.disLikePost(id)
            AnalyticsWrapper.trackEvent("dislike post", mapOf(Pair("postId", id.toString())))
            vote.updateParameter(Pair(id, -1))
            vote.execute(newVoteSubscriber())
        }
    }

    override fun sharePost(post: Post) {
        // A post without an id is not shared.
        if (post.id != null)
            router?.shareLink(post)
    }

    override fun openImage(url: String?) {
        url ?: return
        router?.openImage(url)
    }

    override fun openGalleryImage(urls: List<String>?, index: Int?) {
        // Only routes when both the list and the index are present.
        urls?.let { index?.let { router?.openGalleryImage(urls, index) } }
    }

    override fun openPost(postId: Long) {
        router?.openPost(postId)
    }

    override fun openFreePost(postId: Long) {
        router?.openFreePost(postId)
    }

    override fun openDomain(domain: SimpleDomain) {
        router?.showDomainFeed(domain)
    }

    override fun openFreeDomain(domain: SimpleDomain) {
        router?.showFreeDomainFeed(domain)
    }

    override fun showNeedAuth() {
        router?.showNeedAuth()
    }
}
