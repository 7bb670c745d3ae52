/*
 * Turns feed click events into presenter or router calls for a user who is signed in. Vote clicks
 * mark the post as pending and pass its current vote, so the presenter can decide whether to
 * toggle the vote. Link and YouTube clicks both end in LinkItemPresenter.openLink. Play clicks
 * only flip the view model's playback state. FAB clicks ask the router to start a new post, and do
 * nothing when no router is present.
 */
package us.gallelor.android.ui.feed.adapters

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.EmbedLink
import us.gallelor.android.data.entity.GalleryImage
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.ui.main_activity.Router

class AuthFeedClickHandler : FeedClickHandler {
    override fun onShareClick(presenter: FeedItemMVP.Presenter, post: Post) {
        presenter.sharePost(post)
    }

    override fun onUpClick(presenter: FeedItemMVP.Presenter, post: Post) {
        // The flag is set before the request is sent; on error the presenter asks its view to
        // reset the pending state.
        post.pendingVote = true
        // A missing userVote counts as 0, so a post with no vote yet is voted up.
        presenter.voteUpPost(post.id, post.userVote ?: 0)
    }

    override fun onDownClick(presenter: FeedItemMVP.Presenter, post: Post) {
        post.pendingVote = true
        presenter.voteDownPost(post.id, post.userVote ?: 0)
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

    override fun onGalleryImageClick(presenter: FeedItemMVP.Presenter, urls: List<GalleryImage>?, index: Int?) {
        // Only the URLs go to the presenter, which ignores the call if either the list or the
        // index is null.
        val imageUrls = urls?.map { it.url }
        presenter.openGalleryImage(imageUrls, index)
    }

    override fun onPlayClick(presenter: LinkItemPresenter, vm: FeedPostVM) {
        vm.switchPlayStatus()
    }

    override fun onPlayYoutubeClick(presenter: LinkItemPresenter, vm: FeedPostVM) {
        // Both casts expect a link post whose link is an EmbedLink; the embed URL is then opened
        // like any other link.
        val data = vm.post.data as LinkPostData
        onLinkClick(presenter, (data.link as EmbedLink).url)
    }

    override fun openPost(presenter: FeedItemMVP.Presenter, postId: Long) {
        presenter.openPost(postId)
    }

    override fun openDomain(presenter: FeedItemMVP.Presenter, domain: SimpleDomain) {
        presenter.openDomain(domain)
    }

    override fun onFabClick(router: Router?, allFeed: Boolean) {
        router?.createNewPost(null, allFeed)
    }

    override fun onFabClick(router: Router?, domain: Domain?) {
        router?.createNewPost(domain, false)
    }

    override fun onFabClick(router: Router?, simpleDomain: SimpleDomain?) {
        router?.createNewPost(simpleDomain)
    }
}
