/*
 * Turns one feed Post into the values a data-bound feed row shows: which media view is visible,
 * which image or video URL to load, the comment count text, vote icons, reading time and aspect
 * ratio. Every getter reads the shared post fields and the mutable autoPlay flag on each call, so
 * nothing is cached. switchPlayStatus flips autoPlay and calls notifyChange, which makes the
 * binding re-query all getters. The vote icon getters depend on post.pendingVote, and
 * resetPendingVoteStatus is the only method here that clears it.
 */
package us.gallelor.android.ui.feed.adapters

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
 * The post is held by reference, so changes other code makes to its vote or comment fields show up
 * on the next binding pass.
 */
class FeedPostVM(val post: Post,
                 autoPlay: Boolean,
                 val isDomainFeed: Boolean) : BaseObservable() {

    /**
     * Starts from the constructor argument and can only change through switchPlayStatus, so the
     * view's play state is owned by this object.
     */
    var autoPlay: Boolean = autoPlay
        private set

    /**
     * Only clears the flag; the view sees the new icon only after something else triggers a
     * rebind.
     */
    fun resetPendingVoteStatus() {
        post.pendingVote = false
    }

    /**
     * True when the post carries something the video player can play; it differs from isAnimated
     * only for ImageLink, which also needs a non-null video field here. An animated ImageLink with
     * no video is animated but not video-visible, which is the GIF case.
     */
    fun isVideoVisible(): Boolean {
        return if (post.data is LinkPostData) {
            if (post.data.link != null) {
                when {
                    post.data.link is EmbedLink -> (post.data.link as EmbedLink).embed?.animated
                            ?: false
                    post.data.link is VideoLink -> true
                    post.data.link is ImageLink -> ((post.data.link as ImageLink).animated
                            ?: false) && (post.data.link as ImageLink).video != null
                    else -> false
                }
            } else {
                // With no link, the media's animated flag decides, and missing media counts as
                // false.
                return post.data.media?.animated ?: false
            }
        } else {
            false
        }
    }

    /**
     * Returns the source for the player in the same order isVideoVisible checks: an ImageLink's
     * video field, the URL of an EmbedLink or VideoLink, or else the media's video, and null for
     * anything else.
     */
    fun getVideoPath(): String? {
        return if (post.data is LinkPostData) {
            if (post.data.link != null) {
                when {
                    post.data.link is ImageLink -> (post.data.link as ImageLink).video
                    post.data.link is EmbedLink -> {
                        post.data.link?.url
                    }
                    post.data.link is VideoLink -> {
                        post.data.link?.url
                    }
                    else -> return null
                }
            } else if (post.data.media != null) {
                post.data.media?.video
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Builds the comment counter text from two nullable counts, rendering the unread part in bold
     * through Html.fromHtml.
     */
    fun getComments(): CharSequence {
        // Example: total 12 and unread 3 gives "12/" followed by a bold "3"; total 12 and unread 0
        // gives the plain string "12"; both null gives an empty string.
        return if (post.unreadComments != null && post.totalComments != null) {
            if (post.unreadComments!! > 0) {
                // On API 24 and later fromHtml needs a mode flag; older devices use the
                // one-argument form, which the suppression covers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("${post.totalComments}/<b>${post.unreadComments}</b>", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml("${post.totalComments}/<b>${post.unreadComments}</b>")
                }
            } else {
                return post.totalComments.toString()
            }
        } else if (post.unreadComments == null && post.totalComments != null) {
            return post.totalComments.toString()
        } else if (post.unreadComments != null && post.totalComments == null) {
            // Only the unread count is known, so it is shown alone in bold with no slash.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml("<b>${post.unreadComments}</b>", Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml("<b>${post.unreadComments}</b>")
            }
        } else {
            ""
        }
    }

    /**
     * Returns a drawable id for the upvote button: pendingVote always wins and shows the pending
     * icon, whatever userVote holds.
     */
    fun getUpIcon(): Int {
        // A positive userVote means the user upvoted; Lollipop and later get the _avd variant,
        // older devices the static one.
        return if (post.userVote != null && post.userVote!! > 0 && !post.pendingVote) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_up_voted_avd else R.drawable.ic_up_voted
        } else if (!post.pendingVote) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_up_avd else R.drawable.ic_up
        } else {
            R.drawable.ic_up_pending
        }
    }

    /**
     * Mirrors getUpIcon, with a negative userVote selecting the voted state.
     */
    fun getDownIcon(): Int {
        return if (post.userVote != null && post.userVote!! < 0 && !post.pendingVote) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_down_voted_avd else R.drawable.ic_down_voted
        } else if (!post.pendingVote) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_down_avd else R.drawable.ic_down
        } else {
            R.drawable.ic_down_pending
        }
    }

    /**
     * Checks non-null cover or preview objects, not their URLs, so this can be true while
     * getArticleImage falls back to imageUrl or an empty string.
     */
    fun hasArticleImage(): Boolean {
        return if ((post.data is ArticlePostData && post.data.coverImage != null)) {
            true
        } else if ((post.data is ArticlePostData && post.data.previewImage != null)) {
            true
        } else {
            post.imageUrl != null
        }
    }

    /**
     * Picks the first non-null URL among the article cover image, the preview image and
     * post.imageUrl, and returns an empty string when none exists.
     */
    fun getArticleImage(): String {
        return if (post.data is ArticlePostData && post.data.coverImage != null && post.data.coverImage?.url != null) {
            post.data.coverImage?.url!!
        } else if (post.data is ArticlePostData && post.data.previewImage != null && post.data.previewImage?.url != null) {
            post.data.previewImage?.url!!
        } else if (post.imageUrl != null) {
            post.imageUrl!!
        } else {
            ""
        }
    }

    /**
     * Precondition: post.estimate must be set, or the !! throws.
     */
    fun getEstimateMinutes(): Int {
        // toMinutes truncates; an estimate of 150 seconds gives 2, and anything under 60 seconds
        // gives 0.
        return Duration.ofSeconds(post.estimate!!.toLong()).toMinutes().toInt()
    }

    /**
     * Chooses the main image URL for the row; when autoPlay is on, animated sources win, otherwise
     * the largest available thumbnail is used.
     */
    fun getPostImage(): String? {
        return when {
            // In autoPlay mode thumbnails are not consulted; a non-animated link with no media
            // falls straight to post.imageUrl.
            autoPlay -> {
                when {
                    // An animated ImageLink or EmbedLink shows its own URL so the animated content
                    // itself loads.
                    post.data is LinkPostData && post.data.link is ImageLink && (post.data.link as ImageLink).animated != null && (post.data.link as ImageLink).animated!! -> {
                        post.data.link?.url
                    }
                    post.data is LinkPostData && post.data.link is EmbedLink && (post.data.link as EmbedLink).embed != null && (post.data.link as EmbedLink).embed!!.animated != null && (post.data.link as EmbedLink).embed!!.animated!! -> {
                        post.data.link?.url
                    }
                    // With media present, animated media shows its own URL; otherwise the generic
                    // post image is used.
                    post.data is LinkPostData && post.data.media != null -> {
                        if (post.data.media!!.animated) {
                            post.data.media?.url
                        } else {
                            post.imageUrl
                        }
                    }
                    else -> {
                        post.imageUrl
                    }
                }
            }
            // Thumbnail preference runs original, then w700, then w500, then the full media URL;
            // the same order repeats for link, cover and preview images below.
            post.data is LinkPostData && post.data.media != null && post.data.media!!.thumbnails != null -> {
                when {
                    post.data.media!!.thumbnails!!.original != null -> {
                        post.data.media
                                ?.thumbnails
                                ?.original
                                ?.url
                    }
                    post.data.media!!.thumbnails!!.w700 != null -> {
                        post.data.media
                                ?.thumbnails
                                ?.w700
                                ?.url
                    }
                    post.data.media!!.thumbnails!!.w500 != null -> {
                        post.data.media
                                ?.thumbnails
                                ?.w500
                                ?.url
                    }
                    else -> {
                        post.data.media?.url
                    }
                }
            }
            // Reached only when media or its thumbnails are missing; with no sized thumbnail the
            // fallback is post.imageUrl, not the link URL.
            post.data is LinkPostData && post.data.link?.thumbnails != null -> {
                when {
                    post.data.link?.thumbnails?.original != null -> {
                        post.data.link?.thumbnails?.original?.url
                    }
                    post.data.link?.thumbnails?.w700 != null -> {
                        post.data.link?.thumbnails?.w700?.url
                    }
                    post.data.link?.thumbnails?.w500 != null -> {
                        post.data.link?.thumbnails?.w500?.url
                    }
                    else -> {
                        post.imageUrl
                    }
                }
            }
            // Embeds without thumbnails: a YouTube provider gets a thumbnail URL built from the
            // embed id, a coub provider yields an empty string, and any other provider yields
            // null.
            post.data is LinkPostData && post.data.link is EmbedLink -> {
                when {
                    (post.data.link as EmbedLink).embed?.provider != null && (post.data.link as EmbedLink).embed?.provider!!.equals(
                            "youtube"
                    ) -> "https://i1.ytimg.com/vi/${(post.data.link as EmbedLink).embed?.id
                            ?: null}/0.jpg"
                    (post.data.link as EmbedLink).embed?.provider != null && (post.data.link as EmbedLink).embed?.provider!!.equals(
                            "coub"
                    ) -> ""
                    else -> {
                        null
                    }
                }
            }
            // Articles try the cover image first, so a preview image is used only when no cover
            // object exists.
            post.data is ArticlePostData && post.data.coverImage != null -> {
                if (post.data.coverImage?.thumbnails != null) {
                    when {
                        post.data.coverImage?.thumbnails?.original != null -> {
                            post.data.coverImage
                                    ?.thumbnails
                                    ?.original
                                    ?.url
                        }
                        post.data.coverImage?.thumbnails?.w700 != null -> {
                            post.data.coverImage
                                    ?.thumbnails
                                    ?.w700
                                    ?.url
                        }
                        post.data.coverImage?.thumbnails?.w500 != null -> {
                            post.data.coverImage
                                    ?.thumbnails
                                    ?.w500
                                    ?.url
                        }
                        else -> {
                            post.data.coverImage?.url
                        }
                    }
                } else {
                    post.data.coverImage?.url
                }
            }
            // Same thumbnail order as the cover branch, falling back to the preview's own URL.
            post.data is ArticlePostData && post.data.previewImage != null -> {
                if (post.data.previewImage?.thumbnails != null) {
                    when {
                        post.data.previewImage?.thumbnails?.original != null -> {
                            post.data.previewImage
                                    ?.thumbnails
                                    ?.original
                                    ?.url
                        }
                        post.data.previewImage?.thumbnails?.w700 != null -> {
                            post.data.previewImage
                                    ?.thumbnails
                                    ?.w700
                                    ?.url
                        }
                        post.data.previewImage?.thumbnails?.w500 != null -> {
                            post.data.previewImage
                                    ?.thumbnails
                                    ?.w500
                                    ?.url
                        }
                        else -> {
                            post.data.previewImage?.url
                        }
                    }
                } else {
                    post.data.previewImage?.url
                }
            }
            else -> {
                post.imageUrl
            }
        }
    }

    /**
     * Returns the small-size image, always the w330 thumbnail where thumbnails exist; a thumbnails
     * object without w330 yields null and does not fall back to other sizes.
     */
    fun getSmallImage(): String? {
        return when {
            post.data is LinkPostData -> {
                when {
                    // Media with thumbnails wins over the link, even when the link has its own
                    // thumbnails.
                    post.data.media != null && post.data.media?.thumbnails != null -> {
                        post.data.media
                                ?.thumbnails
                                ?.w330
                                ?.url
                    }
                    // Media without thumbnails uses its full URL.
                    post.data.media != null -> {
                        post.data.media?.url
                    }
                    post.data.link != null && post.data.link?.thumbnails != null -> {
                        post.data.link?.thumbnails
                                ?.w330
                                ?.url
                    }
                    // Same provider rules as getPostImage: YouTube thumbnail from the embed id,
                    // empty string for coub, null otherwise.
                    post.data is LinkPostData && post.data.link is EmbedLink -> {
                        when {
                            (post.data.link as EmbedLink).embed?.provider != null && (post.data.link as EmbedLink).embed?.provider!!.equals(
                                    "youtube"
                            ) -> "https://i1.ytimg.com/vi/${(post.data.link as EmbedLink).embed?.id
                                    ?: null}/0.jpg"
                            (post.data.link as EmbedLink).embed?.provider != null && (post.data.link as EmbedLink).embed?.provider!!.equals(
                                    "coub"
                            ) -> ""
                            else -> {
                                null
                            }
                        }
                    }
                    else -> {
                        post.imageUrl
                    }
                }
            }
            // A non-null cover image is used even when its thumbnails or w330 entry are missing,
            // in which case the result is null.
            post.data is ArticlePostData -> {
                when {
                    post.data.coverImage != null -> {
                        post.data.coverImage
                                ?.thumbnails
                                ?.w330
                                ?.url
                    }
                    post.data.previewImage != null -> {
                        post.data.previewImage
                                ?.thumbnails
                                ?.w330
                                ?.url
                    }
                    else -> {
                        post.imageUrl
                    }
                }
            }
            else -> {
                post.imageUrl
            }
        }
    }

    /**
     * Video player is shown for animated content with a playable source, whatever autoPlay says.
     */
    fun showVideo(): Boolean {
        return isAnimated() && isVideoVisible()
    }

    /**
     * True only for a LinkPostData whose link is an EmbedLink with an embed whose provider equals
     * "youtube".
     */
    fun showYoutube(): Boolean {
        return if (post.data is LinkPostData) {
            if (post.data.link != null && post.data.link is EmbedLink) {
                (post.data.link as EmbedLink).embed != null && (post.data.link as EmbedLink).embed!!.provider == "youtube"
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * The static image always shows while autoPlay is off, so a play button can sit over it.
     */
    fun showImage(): Boolean {
        return if (!autoPlay) {
            true
        } else {
            // With autoPlay on, the image hides only when a video is shown; for an animated
            // ImageLink without video both this and showGif are true.
            !isAnimated() || !isVideoVisible()
        }
    }

    /**
     * Example: autoPlay on and an animated ImageLink whose video is null gives animated true and
     * video-visible false, so the GIF view shows.
     */
    fun showGif(): Boolean {
        return isAnimated() && !isVideoVisible() && autoPlay
    }

    /**
     * Any VideoLink counts as animated; embeds and images use their nullable animated flag with
     * null as false.
     */
    fun isAnimated(): Boolean {
        return if (post.data is LinkPostData) {
            if (post.data.link != null) {
                when {
                    post.data.link is EmbedLink -> (post.data.link as EmbedLink).embed?.animated
                            ?: false
                    // Unlike isVideoVisible, the video field is not checked, so GIF-only images
                    // count as animated.
                    post.data.link is ImageLink -> (post.data.link as ImageLink).animated
                            ?: false
                    post.data.link is VideoLink -> true
                    else -> false
                }
            } else {
                return post.data.media?.animated ?: false
            }
        } else {
            false
        }
    }

    /**
     * Shows a play control only for animated posts while autoPlay is off.
     */
    fun playVisible(): Boolean {
        return !autoPlay && isAnimated()
    }

    /**
     * Toggling changes showImage, showGif, playVisible and getPostImage at once.
     */
    fun switchPlayStatus() {
        autoPlay = !autoPlay
        // notifyChange with no field id makes data binding re-read every bound getter, not one
        // property.
        notifyChange()
    }

    /**
     * GIF source only for an ImageLink with no video, matching the showGif case; any other data
     * gives null.
     */
    fun getGif(): String? {
        return if (post.data is LinkPostData && post.data.link is ImageLink && (post.data.link as ImageLink).video == null) {
            post.data.link?.url
        } else {
            null
        }
    }

    /**
     * Returns width over height for sizing the row, or null when no size data exists; example: a
     * 800 by 600 cover image gives about 1.33.
     */
    fun getRatio(): Float? {
        return when {
            // Media and link ratios are taken from stored values only when thumbnails exist,
            // mirroring the thumbnail branches of getPostImage.
            post.data is LinkPostData && post.data.media != null && post.data.media?.thumbnails != null -> {
                post.data.media?.ratio
            }
            post.data is LinkPostData && post.data.link != null && post.data.link?.thumbnails != null -> {
                post.data.link?.thumbnails!!
                        .ratio
            }
            // Computed in floating point, so a zero height gives Infinity or NaN rather than
            // throwing.
            post.data is ArticlePostData && post.data.coverImage != null && post.data.coverImage!!.width != null && post.data.coverImage!!.height != null -> {
                post.data.coverImage!!.width!!.toFloat() / post.data.coverImage!!.height!!.toFloat()
            }
            post.data is ArticlePostData && post.data.previewImage != null && post.data.previewImage!!.width != null && post.data.previewImage!!.height != null -> {
                post.data.previewImage!!.width!!.toFloat() / post.data.previewImage!!.height!!.toFloat()
            }
            else -> {
                null
            }
        }
    }
}
