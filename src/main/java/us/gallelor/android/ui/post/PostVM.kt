/*
 * PostVM adapts one Post for data-bound list items, turning its nullable fields into values a
 * layout can use: styled comment counts, drawable ids for the vote, favourite and "my" buttons,
 * image and video URLs, an aspect ratio, and flags that choose which media view is visible. Most
 * getters check whether post.data is an ArticlePostData or a LinkPostData, read image data in a
 * fixed priority, and fall back to post.imageUrl. The three pending flags are public vars that
 * switch an icon to its pending drawable. autoPlay changes only through switchPlayStatus, whose
 * notifyChange makes bound views re-read the getters that depend on it.
 */
package us.gallelor.android.ui.post

import android.databinding.BaseObservable
import android.os.Build
import android.text.Html
import org.threeten.bp.Duration
import us.gallelor.android.R
import us.gallelor.android.data.entity.ArticlePostData
import us.gallelor.android.data.entity.EmbedLink
import us.gallelor.android.data.entity.ImageLink
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.VideoLink

/**
 * While a pending flag is true, the matching icon getter returns its pending drawable whatever the
 * post's own vote, favourite or interest state is.
 */
class PostVM(val post: Post, autoPlay: Boolean, val clickHandler: PostClickHandler, var pendingVote: Boolean = false, var pendingMy: Boolean = false, var pendingFav: Boolean = false) : BaseObservable() {

    /**
     * Readable from outside but writable only here, so every change goes through switchPlayStatus
     * and is followed by notifyChange.
     */
    var autoPlay: Boolean = autoPlay
        private set

    /**
     * Builds the comment counter from total and unread counts. With total 12 and unread 3 it
     * returns "12/3" with the 3 in bold; with unread 0 it returns plain "12"; with both counts
     * null it returns an empty string.
     */
    fun getComments(): CharSequence {
        if (post.unreadComments != null && post.totalComments != null) {
            if (post.unreadComments!! > 0) {
                // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists only from API
                // 24 (N), so older devices take the one-argument form.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("${post.totalComments}/<b>${post.unreadComments}</b>", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("${post.totalComments}/<b>${post.unreadComments}</b>")
                }
            } else {
                return post.totalComments.toString()
            }
        } else if ((post.unreadComments == null) && post.totalComments != null) {
            return post.totalComments.toString()
        } else if ((post.unreadComments != null) && post.totalComments == null) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml("<b>${post.unreadComments}</b>", Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml("<b>${post.unreadComments}</b>")
            }
        } else {
            return ""
        }
    }

    /**
     * A pending vote always shows the pending drawable. Otherwise a positive userVote shows the
     * voted state, and a null, zero or negative vote shows the plain icon. Lollipop and later get
     * the _avd variant.
     */
    fun getUpIcon(): Int {
        when {
            post.userVote != null && post.userVote!! > 0 && !pendingVote -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_voted_up_avd else R.drawable.ic_ac_voted_up
            }
            !pendingVote -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_vote_up_avd else R.drawable.ic_ac_vote_up
            }
            else -> {
                return R.drawable.ic_ac_up_pending
            }
        }
    }

    /**
     * Mirrors getUpIcon for negative votes. With userVote -1 and no pending vote, this returns the
     * voted-down icon while getUpIcon returns the plain up icon.
     */
    fun getDownIcon(): Int {
        when {
            post.userVote != null && post.userVote!! < 0 && !pendingVote -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_voted_down_avd else R.drawable.ic_ac_voted_down
            }
            !pendingVote -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_vote_down_avd else R.drawable.ic_ac_vote_down
            }
            else -> {
                return R.drawable.ic_ac_down_pending
            }
        }
    }

    /**
     * Same three-way choice as the vote icons, keyed on post.favorited and pendingFav.
     */
    fun getFavIcon(): Int {
        when {
            post.favorited && !pendingFav -> return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_favd_avd else R.drawable.ic_ac_favd
            !pendingFav -> return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_fav_avd else R.drawable.ic_ac_fav
            else -> return R.drawable.ic_ac_fav_pending
        }
    }

    /**
     * Same three-way choice, keyed on post.interested and pendingMy.
     */
    fun getMyIcon(): Int {
        when {
            post.interested && !pendingMy -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_myd_avd else R.drawable.ic_ac_myd
            }
            !pendingMy -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_ac_my_avd else R.drawable.ic_ac_my
            }
            else -> {
                return R.drawable.ic_ac_my_pending
            }
        }
    }

    //<editor-fold desc="Article">

    fun hasArticleImage(): Boolean {
        // Checks only that coverImage or previewImage exists, not its url, so this can be true
        // while getArticleImage skips that image.
        when {
            post.data is ArticlePostData && post.data.coverImage != null -> {
                return true
            }
            post.data is ArticlePostData && post.data.previewImage != null -> {
                return true
            }
            post.imageUrl != null -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Priority is cover url, then preview url, then post.imageUrl, then an empty string. A cover
     * with a null url falls through to the preview.
     */
    fun getArticleImage(): String {
        when {
            post.data is ArticlePostData && post.data.coverImage != null && post.data.coverImage!!.url != null ->
                return post.data.coverImage!!.url!!
            post.data is ArticlePostData && post.data.previewImage != null && post.data.previewImage!!.url != null ->
                return post.data.previewImage!!.url!!
            post.imageUrl != null ->
                return post.imageUrl!!
            else ->
                return ""
            }
    }

    /**
     * Treats post.estimate as seconds and truncates to whole minutes, so 150 gives 2 and 59 gives
     * 0. Callers must make sure estimate is non-null, because the !! throws otherwise.
     */
    fun getEstimateMinutes(): Int {
        var estimate = post.estimate!!
        val time = Duration.ofSeconds(estimate.toLong())
        return time.toMinutes().toInt()
    }

    //</editor-fold>

    fun getPostImage(): String? {
        // With autoPlay on, the post prefers its animated source: an animated image link, an
        // animated embed, or animated media. This is the same order as getGif, but it falls back
        // to post.imageUrl instead of null.
        if (autoPlay) {
            when {
                post.data is LinkPostData && post.data.link is ImageLink && ((post.data.link as ImageLink).animated == true) -> {
                    return post.data.link!!.url
                }
                post.data is LinkPostData && post.data.link is EmbedLink && ((post.data.link as EmbedLink).embed?.animated == true) -> {
                    return post.data.link!!.url
                }
                post.data is LinkPostData && post.data.media != null && post.data.media!!.animated -> {
                    return post.data.media!!.url
                }
                else -> {
                    return post.imageUrl
                }
            }
        } else {
            // With autoPlay off, a still image is chosen. Each thumbnail set is read in the order
            // original, w700, w500, and the first size present wins.
            when {
                post.data is LinkPostData && post.data.media != null && post.data.media!!.thumbnails != null -> {
                    val thumbnails = post.data.media!!.thumbnails!!
                    when {
                        thumbnails.original != null -> return thumbnails.original!!.url
                        thumbnails.w700 != null -> return thumbnails.w700!!.url
                        thumbnails.w500 != null -> return thumbnails.w500!!.url
                        else -> return post.data.media!!.url
                    }
                }
                // Link thumbnails without any of the three sizes fall back to post.imageUrl, not
                // to the link's own url, unlike the media case above.
                post.data is LinkPostData && post.data.link?.thumbnails != null -> {
                    val thumbnails = post.data.link?.thumbnails!!
                    when {
                        thumbnails.original != null -> return thumbnails.original!!.url
                        thumbnails.w700 != null -> return thumbnails.w700!!.url
                        thumbnails.w500 != null -> return thumbnails.w500!!.url
                        else -> return post.imageUrl
                    }
                }
                post.data is ArticlePostData && post.data.coverImage != null -> {
                    val image = post.data.coverImage!!
                    when {
                        image.thumbnails != null -> {
                            when {
                                image.thumbnails!!.original != null -> return image.thumbnails!!.original!!.url
                                image.thumbnails!!.w700 != null -> return image.thumbnails!!.w700!!.url
                                image.thumbnails!!.w500 != null -> return image.thumbnails!!.w500!!.url
                                else -> return image.url
                            }
                        }
                        else -> return image.url
                    }
                }
                // This embed case is reached only when the link has no thumbnails. YouTube embeds
                // get a thumbnail URL built from the embed id; coub gives an empty string and any
                // other provider gives null.
                post.data is LinkPostData && post.data.link is EmbedLink -> {
                    if ((post.data.link as EmbedLink).embed?.provider == "youtube") {
                        return "https://i1.ytimg.com/vi/${(post.data.link as EmbedLink).embed?.id}/0.jpg"
                    } else if ((post.data.link as EmbedLink).embed?.provider == "coub") {
                        // An empty string is distinct from null here: playVisible tests
                        // getPostImage() != null, so coub embeds can still show the play control
                        // while other providers cannot.
                        return ""
                    } else {
                        return null
                    }
                }
                // Handles only ArticlePostData, which the LinkPostData embed case above never
                // matches, so the relative order of these two cases does not affect the result.
                post.data is ArticlePostData && post.data.previewImage != null -> {
                    val image = post.data.previewImage!!
                    when {
                        image.thumbnails != null -> {
                            when {
                                image.thumbnails!!.original != null -> return image.thumbnails!!.original!!.url
                                image.thumbnails!!.w700 != null -> return image.thumbnails!!.w700!!.url
                                image.thumbnails!!.w500 != null -> return image.thumbnails!!.w500!!.url
                                else -> return image.url
                            }
                        }
                        else -> return image.url
                    }
                }
                else -> {
                    return post.imageUrl
                }
            }
        }
    }

    fun getImage(): String? {
        return post.imageUrl
    }

    /**
     * Returns the animated source in the same order as the autoPlay branch of getPostImage, or
     * null when nothing is animated.
     */
    fun getGif(): String? {
        when {
            post.data is LinkPostData && post.data.link is ImageLink && ((post.data.link as ImageLink).animated == true) -> {
                return post.data.link!!.url
            }
            post.data is LinkPostData && post.data.link is EmbedLink && ((post.data.link as EmbedLink).embed?.animated == true) -> {
                return post.data.link!!.url
            }
            post.data is LinkPostData && post.data.media != null && post.data.media!!.animated -> {
                return post.data.media!!.url
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Exactly the negation of showImage, so for any autoPlay state one of the two views is shown
     * and never both.
     */
    fun showVideo(): Boolean {
        return autoPlay && isAnimated() && isVideoVisible()
    }

    /**
     * True only for a LinkPostData whose link is an EmbedLink with an embed whose provider is
     * "youtube".
     */
    fun showYoutube(): Boolean {
        when {
            post.data is LinkPostData -> {
                val link = post.data.link
                when {
                    link != null -> {
                        when (link) {
                            is EmbedLink -> {
                                return if (link.embed != null) link.embed!!.provider == "youtube" else false
                            }
                            else -> return false
                        }
                    }
                    else -> return false
                }
            }
            else -> return false
        }
    }

    fun showImage(): Boolean {
        return !autoPlay || !isAnimated() || !isVideoVisible()
    }

    /**
     * Ignores autoPlay. It is true for an animated image link that has no video url, for example
     * animated set to true with video null.
     */
    fun showGif(): Boolean {
        return isAnimated() && !isVideoVisible()
    }

    /**
     * Differs from isAnimated only for ImageLink, which counts as video only when it is animated
     * and also has a video url. When link is null, media.animated decides, the same way isAnimated
     * does.
     */
    fun isVideoVisible(): Boolean {
        when {
            post.data is LinkPostData -> {
                val link = post.data.link
                when {
                    link != null -> {
                        when (link) {
                            is EmbedLink -> return link.embed?.animated ?: false
                            is VideoLink -> return true
                            is ImageLink -> return (link.animated ?: false) && link.video != null
                            else -> return false
                        }
                    }
                    else -> return post.data.media?.animated ?: false
                }
            }
            else -> return false
        }
    }

    /**
     * Image links use their separate video field, embed and video links use the link url itself,
     * and posts with no link use media.video.
     */
    fun getVideoPath(): String? {
        when {
            post.data is LinkPostData -> {
                val link = post.data.link
                when {
                    link != null -> {
                        when (link) {
                            is ImageLink -> return link.video
                            is EmbedLink -> return link.url
                            is VideoLink -> return link.url
                            else -> return null
                        }
                    }
                    else -> return if (post.data.media != null) post.data.media!!.video else null
                }
            }
            else -> return null
        }
    }

    /**
     * VideoLink is always animated; embeds and image links use their animated flags, with null
     * treated as false.
     */
    fun isAnimated(): Boolean {
        when {
            post.data is LinkPostData -> {
                val link = post.data.link
                when {
                    link != null -> {
                        when (link) {
                            is EmbedLink -> return link.embed?.animated ?: false
                            is ImageLink -> return link.animated ?: false
                            is VideoLink -> return true
                            else -> return false
                        }
                    }
                    else -> return post.data.media?.animated ?: false
                }
            }
            else -> return false
        }
    }


    /**
     * Because && binds tighter than ||, this reads as (autoPlay off and animated) or (an embed
     * link whose getPostImage is non-null). The second part depends on autoPlay through
     * getPostImage.
     */
    fun playVisible(): Boolean {
        return !autoPlay && isAnimated() || post.data is LinkPostData && post.data.link is EmbedLink && getPostImage() != null
    }

    /**
     * notifyChange invalidates every binding, which is needed because the show* flags, playVisible
     * and getPostImage all read autoPlay.
     */
    fun switchPlayStatus() {
        autoPlay = !autoPlay
        notifyChange()
    }

    fun isGifEnabled() = autoPlay

    /**
     * Uses the same media-then-link priority as getPostImage for the two link cases. Articles use
     * width divided by height, so 1200 by 800 gives 1.5. Because the width is converted to Float
     * first, a zero height yields Infinity or NaN instead of an exception.
     */
    fun getRatio(): Float? {
        when {
            post.data is LinkPostData && post.data.media != null && post.data.media!!.thumbnails != null -> {
                return post.data.media!!.ratio
            }
            post.data is LinkPostData && post.data.link != null && post.data.link!!.thumbnails != null -> {
                return post.data.link!!.thumbnails!!.ratio
            }
            post.data is ArticlePostData && post.data.coverImage != null && post.data.coverImage!!.width != null && post.data.coverImage!!.height != null -> {
                return post.data.coverImage!!.width!!.toFloat() / post.data.coverImage!!.height!!
            }
            post.data is ArticlePostData && post.data.previewImage != null && post.data.previewImage!!.width != null && post.data.previewImage!!.height != null -> {
                return post.data.previewImage!!.width!!.toFloat() / post.data.previewImage!!.height!!
            }
            else -> return null
        }
    }

    /**
     * Picks the w330 thumbnail. If media or an article image has thumbnails but no w330 size, the
     * result is null with no fallback to a larger size or to post.imageUrl.
     */
    fun getSmallImage(): String? {
        when {
            post.data is LinkPostData -> {
                when {
                    post.data.media != null && post.data.media!!.thumbnails != null -> {
                        return post.data.media!!.thumbnails!!.w330?.url
                    }
                    // Media with no thumbnails at all falls back to its full url, unlike the
                    // thumbnail case above.
                    post.data.media != null -> {
                        return post.data.media!!.url
                    }
                    post.data.link != null && post.data.link!!.thumbnails != null -> {
                        return post.data.link!!.thumbnails?.w330?.url
                    }
                    // Embed handling matches getPostImage, including the empty string for coub and
                    // null for other providers.
                    post.data is LinkPostData && post.data.link is EmbedLink -> {
                        if ((post.data.link as EmbedLink).embed?.provider == "youtube") {
                            return "https://i1.ytimg.com/vi/${(post.data.link as EmbedLink).embed?.id}/0.jpg"
                        } else if ((post.data.link as EmbedLink).embed?.provider == "coub") {
                            return ""
                        } else {
                            return null
                        }
                    }
                    else -> {
                        return post.imageUrl
                    }
                }
            }
            post.data is ArticlePostData -> {
                when {
                    post.data.coverImage != null -> {
                        return post.data.coverImage!!.thumbnails?.w330?.url
                    }
                    post.data.previewImage != null -> {
                        return post.data.previewImage!!.thumbnails?.w330?.url
                    }
                    else -> return post.imageUrl
                }
            }
            else -> {
                return post.imageUrl
            }
        }
    }
}
