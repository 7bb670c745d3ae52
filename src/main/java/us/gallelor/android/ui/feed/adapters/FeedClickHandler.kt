/*
 * Contract for turning feed item clicks into actions, with an implementation passed in for each
 * user state. Each method takes the presenter or router to act on, not a stored one, so a single
 * handler can serve many items. Link and play clicks need a LinkItemPresenter. The three
 * onFabClick overloads differ only in how the target feed is given.
 */
package us.gallelor.android.ui.feed.adapters

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.GalleryImage
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.ui.main_activity.Router

interface FeedClickHandler {
    fun openPost(presenter: FeedItemMVP.Presenter, postId: Long)
    fun openDomain(presenter: FeedItemMVP.Presenter, domain: SimpleDomain)
    fun onShareClick(presenter: FeedItemMVP.Presenter, post: Post)
    fun onUpClick(presenter: FeedItemMVP.Presenter, post: Post)
    fun onDownClick(presenter: FeedItemMVP.Presenter, post: Post)
    /**
     * The overloads let a click open either a whole post or a bare URL, such as an embedded
     * video's address.
     */
    fun onLinkClick(presenter: LinkItemPresenter, post: Post)
    fun onLinkClick(presenter: LinkItemPresenter, url: String)
    fun onImageClick(presenter: FeedItemMVP.Presenter, url: String?)
    fun onGalleryImageClick(presenter: FeedItemMVP.Presenter, urls: List<GalleryImage>?, index: Int?)
    fun onPlayClick(presenter: LinkItemPresenter, vm: FeedPostVM)
    fun onPlayYoutubeClick(presenter: LinkItemPresenter, vm: FeedPostVM)
    /**
     * The router parameter defaults to null; implementations that route through it then do
     * nothing.
     */
    fun onFabClick(router: Router? = null, allFeed: Boolean)
    fun onFabClick(router: Router? = null, domain: Domain?)
    fun onFabClick(router: Router? = null, simpleDomain: SimpleDomain?)
}
