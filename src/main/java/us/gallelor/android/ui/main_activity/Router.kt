/*
 * Declares the navigation operations the main activity view offers to presenters. These include
 * running commands by id resource, opening default, free and domain feeds, domain info, posts,
 * inboxes, images and links, sharing, replying, creating posts and inboxes, and going back.
 * MainActivityPresenter reaches it through the view's router() and calls executeComand and
 * showDefaultFeed.
 */
package us.gallelor.android.ui.main_activity

import android.support.annotation.IdRes

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain

interface Router {
  fun executeComand(@IdRes id: Int, fromDrawer: Boolean = false)

  fun showDefaultFeed()

  fun showFreeAllFeed()

  fun showFreeDomainFeed(simpleDomain: SimpleDomain)

  fun showFreeDomainFeed(prefix: String)

  fun openFreePost(postId: Long)

  fun showDomainFeed(domain: Domain, isCurrentDefault: Boolean = false)

  fun showDomainFeed(prefix: String)

  fun showDomainFeed(simpleDomain: SimpleDomain)

  fun showDomainInfo(domain: Domain?)

  fun showSimpleDomainInfo(simpleDomain: SimpleDomain?)

  fun showDomainFeedFromUrl(prefix: String)

  fun createNewPost(domain: Domain? = null, feedAll: Boolean = false)

  fun createNewPost(simpleDomain: SimpleDomain? = null)

  fun goBack(fromFreeAuth: Boolean = false)

  fun showNeedAuth()

  fun markNotificationsRead()

  fun openGalleryImage(images: List<String>, index: Int)

  fun openImage(url: String)

  fun openPost(postId: Long, fromUrl: Boolean = false)

  fun openLink(link: String)

  fun shareLink(post: Post)

  fun replyToComment(parentCommentId: Long, username: String, postId: Long)

  fun createNewInbox()

  fun openInbox(inboxId: Long, fromUrl: Boolean = false)
}
