/*
 * Presenter whose two openLink overloads hand a url to the router. If the router is null, neither
 * overload opens anything. The class is open, so subclasses inherit both.
 */
package us.gallelor.android.ui.feed.adapters

import kotlin.Pair
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.main_activity.Router

open class LinkItemPresenter(vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?) : BaseFeedPresenter(vote, router) {

    fun openLink(post: Post) {
        // Only LinkPostData with a non-null link opens anything. The `!!` relies on this check
        // just above.
        if (post.data is LinkPostData && post.data.link != null) {
            router?.openLink(post.data.link!!.url)
        }
    }

    fun openLink(url: String) {
        router?.openLink(url)
    }
}
