/*
 * Handles feed item clicks for a user who is not signed in. Sharing, links, images and post or
 * domain navigation pass straight to the presenter or router. Voting and every floating action
 * button overload only show the sign-in prompt. Each method forwards its arguments and returns, so
 * the handler keeps no state.
 */
package us.gallelor.android.ui.feed.adapters

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.EmbedLink
import us.gallelor.android.data.entity.GalleryImage
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.ui.main_activity.Router

class FreeFeedClickHandler : FeedClickHandler {

    override fun onShareClick(presenter: FeedItemMVP.Presenter, post: Post) {
        presenter.sharePost(post)
    }

    override fun onUpClick(presenter: FeedItemMVP.Presenter, post: Post) {
        presenter.showNeedAuth()
    }

    override fun onDownClick(presenter: FeedItemMVP.Presenter, post: Post) {
        presenter.showNeedAuth()
    }

    override fun onLinkClick(presenter: LinkItemPresenter, post: Post) {
        presenter.openLink(post)
    }

    override fun onLinkClick(presenter: LinkItemPresenter, url: String) {
        presenter.openLink(url)
    }

    override fun onImageClick(presenter: FeedItemMVP.Presenter, url: String?) {
        presenter.openImage(url)
    }

    override fun onGalleryImageClick(presenter: FeedItemMVP.Presenter, urls: List<GalleryImage>?,
                                     index: Int?) {
        // Gallery entries are reduced to their urls. A null list passes on as null, and the index
        // passes through unchanged.
        presenter.openGalleryImage(urls?.map { it.url }, index)
    }

    override fun onPlayClick(presenter: LinkItemPresenter, vm: FeedPostVM) {
        // The play state is toggled on the view model itself, so the presenter argument is not
        // used here.
        vm.switchPlayStatus()
    }

    override fun onPlayYoutubeClick(presenter: LinkItemPresenter, vm: FeedPostVM) {
        // Assumes the post data is LinkPostData whose link is an EmbedLink, since any other shape
        // fails these casts. The embed url is then opened like any plain link.
        val embedLink = (vm.post.data as LinkPostData).link as EmbedLink
        onLinkClick(presenter, embedLink.url)
    }

    override fun openPost(presenter: FeedItemMVP.Presenter, postId: Long) {
        presenter.openFreePost(postId)
    }

    override fun openDomain(presenter: FeedItemMVP.Presenter, domain: SimpleDomain) {
        presenter.openFreeDomain(domain)
    }

    override fun onFabClick(router: Router?, allFeed: Boolean) {
        // With a null router nothing happens. The same holds for the other two overloads.
        router?.showNeedAuth()
    }

    override fun onFabClick(router: Router?, domain: Domain?) {
        router?.showNeedAuth()
    }

    override fun onFabClick(router: Router?, simpleDomain: SimpleDomain?) {
        router?.showNeedAuth()
    }
}
