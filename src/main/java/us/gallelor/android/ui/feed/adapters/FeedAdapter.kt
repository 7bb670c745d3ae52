/*
 * Shows a feed of posts in a RecyclerView, one data-binding layout per post type (link, article,
 * gallery, stream). The post's data type string picks the view type, which picks the layout and
 * holder. Each bind builds a fresh FeedPostVM and a fresh presenter that takes the holder as its
 * view, then stores view model, presenter and click handler in the binding. Detaching a view drops
 * the presenter's view and clears its image; recycling nulls the binding variables. The Binding
 * object holds data-binding adapters for relative timestamps, rating colour, the golden title
 * badge and video playback through the application's player.
 */
package us.gallelor.android.ui.feed.adapters

import android.content.Context
import android.content.Intent
import android.databinding.BindingAdapter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.method.MovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.SimpleExoPlayerView

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.core.ARTICLE_VIEWTYPE
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.GALLERY_VIEWTYPE
import us.gallelor.android.core.LINK_VIEWTYPE
import us.gallelor.android.core.STREAM_VIEWTYPE
import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.entity.ArticlePostData
import us.gallelor.android.data.entity.GalleryImage
import us.gallelor.android.data.entity.GalleryPostData
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.StreamPostData
import us.gallelor.android.databinding.ItemPostArticleBinding
import us.gallelor.android.databinding.ItemPostGalleryBinding
import us.gallelor.android.databinding.ItemPostLinkBinding
import us.gallelor.android.databinding.ItemPostStreamBinding
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.DirtyMovementMethod
import us.gallelor.android.ui.EventAdapter
import us.gallelor.android.ui.main_activity.Router
import us.gallelor.android.ui.post.PostVM
import us.gallelor.android.ui.viewById

/**
 * The vote interactor is passed unchanged to every presenter created at bind time, while autoPlay
 * and isDomainFeed go into each FeedPostVM built in onBindViewHolder.
 */
class FeedAdapter(
        private val vote: Interactor<Pair<Long, Int>, Boolean>,
        private val autoPlay: Boolean,
        private val handler: FeedClickHandler,
        private val isDomainFeed: Boolean = false
) : RecyclerView.Adapter<FeedAdapter.PostHolder>() {

    /**
     * Read on every bind, so holders bound before setRouter or after dropRouter give their
     * presenters a null router; presenters already created keep the router they received.
     */
    private var router: Router? = null
    private val posts = mutableListOf<Post>()
    /**
     * A single movement method instance is shared by the snippet text of every link holder.
     */
    private val method = DirtyMovementMethod()

    /**
     * Replaces the whole list and keeps only the first of equal posts, so [a, b, a] becomes [a,
     * b]; there is no diffing, so every visible row is rebound.
     */
    fun setPosts(posts: List<Post>) {
        this.posts.clear()
        this.posts.addAll(posts.distinct())
        notifyDataSetChanged()
    }

    override fun getItemCount() = posts.size

    /**
     * Throws for any type outside the four known strings, including a null data or type, so an
     * unknown post crashes layout rather than being skipped.
     */
    override fun getItemViewType(position: Int): Int {
        return when (posts[position].data?.type) {
            "link" -> LINK_VIEWTYPE
            "article" -> ARTICLE_VIEWTYPE
            "gallery" -> GALLERY_VIEWTYPE
            "stream" -> STREAM_VIEWTYPE
            else -> throw IllegalArgumentException("wrong type of item " + posts[position].data?.type)
        }
    }

    /**
     * Only the link holder gets the shared movement method; the other three receive just the
     * binding and the click handler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder {
        return when (viewType) {
            LINK_VIEWTYPE -> {
                val binding = ItemPostLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinkItemViewHolder(binding, method, handler)
            }
            ARTICLE_VIEWTYPE -> {
                val binding = ItemPostArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleItemViewHolder(binding, handler)
            }
            GALLERY_VIEWTYPE -> {
                val binding = ItemPostGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GalleryItemViewHolder(binding, handler)
            }
            STREAM_VIEWTYPE -> {
                val binding = ItemPostStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StreamItemViewHolder(binding, handler)
            }
            else -> throw IllegalArgumentException("wrong viewType")
        }
    }

    /**
     * Analytics fire on every bind, so scrolling back to a post counts it again. The comments icon
     * is set after bind, on the holder's item view.
     */
    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        trackViewPost(position)
        holder.bind(FeedPostVM(posts[position], autoPlay, isDomainFeed), vote, router)
        setCommentsIcon(holder.itemView)
    }

    /**
     * The presenter comes from the binding and is null once dropBinding has run. Only link and
     * article holders clear a Glide load here; the other two holders do nothing.
     */
    override fun onViewDetachedFromWindow(holder: PostHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.presenter?.dropView()
        holder.clearImage()
    }

    /**
     * Binding variables are nulled before the base class handles recycling, so a reused holder
     * starts with no view model, presenter or handler until its next bind.
     */
    override fun onViewRecycled(holder: PostHolder) {
        holder.dropBinding()
        super.onViewRecycled(holder)
    }

    fun setRouter(router: Router?) {
        this.router = router
    }

    fun dropRouter() {
        this.router = null
    }

    /**
     * A null post id is sent as 0 to the first tracker and as a null string in the event map.
     */
    private fun trackViewPost(position: Int) {
        AnalyticsWrapper.viewFeedPost(posts[position].id ?: 0)
        AnalyticsWrapper.trackEvent("view feed post", mapOf(
                Pair("postId", posts[position].id?.toString())
        ))
    }

    /**
     * Each of the four item layouts needs a Button with id button_comments for this cast to
     * succeed.
     */
    private fun setCommentsIcon(view: View?) {
        view ?: return

        val drawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.ic_comments)
        (view.viewById(R.id.button_comments) as Button).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Base for the four holders; the adapter talks to holders only through these members.
     */
    abstract class PostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(postVm: FeedPostVM, vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?)

        abstract fun dropBinding()

        /**
         * On API 21 and later, if the button already holds an Animatable drawable it is started;
         * otherwise the static pending icon is set. On API 19 the resource is always set.
         */
        protected fun animateOrChange(button: ImageButton, @DrawableRes res: Int) {
            if (android.os.Build.VERSION.SDK_INT >= 21 && button.drawable is Animatable) {
                (button.drawable as Animatable).start()
            } else {
                button.setImageResource(res)
            }
        }

        abstract fun clearImage()

        abstract val presenter: FeedItemMVP.Presenter?
    }

    /**
     * Link post row, which can carry an image, a snippet and a video.
     */
    class LinkItemViewHolder(private val binding: ItemPostLinkBinding,
                             private val method: MovementMethod,
                             private val handler: FeedClickHandler
    ) : PostHolder(binding.root), FeedItemMVP.View {

        override val presenter
            get() = binding.presenter

        /**
         * The presenter takes this holder as its view before the binding variables are assigned.
         * The cast to LinkPostData relies on getItemViewType having mapped this post from the
         * "link" type.
         */
        override fun bind(postVm: FeedPostVM, vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?) {
            val presenter = LinkItemPresenter(vote, router)
            presenter.takeView(this)
            binding.vm = postVm
            binding.presenter = presenter
            binding.handler = handler
            val vm = LinkPostDataVM(postVm.post.data as LinkPostData)
            binding.dataVm = vm

            // Bottom padding goes on the image container only when there is an image and the
            // snippet is hidden; both other cases reset it to zero, because the holder may keep
            // padding from an earlier post.
            if (postVm.getPostImage() != null && !vm.isSnippetVisible()) {
                binding.imageContainer.setPadding(0, 0, 0, binding.root.context.resources.getDimensionPixelSize(R.dimen.image_padding))
            } else {
                binding.imageContainer.setPadding(0, 0, 0, 0)
            }

            // The avatar's context is used here only to resolve the drawable resource.
            val imageDrawable = ContextCompat.getDrawable(binding.avatar.context, R.drawable.ic_arrow_link)
            binding.link.setCompoundDrawablesWithIntrinsicBounds(null, null, imageDrawable, null)

            // Both vote buttons are re-enabled on every bind because resetPendingVoteStatus
            // disables them and holders are reused.
            binding.buttonUp.isEnabled = true
            binding.buttonDown.isEnabled = true

            binding.snippet.movementMethod = method
            // Hides an error that bindVideo may have shown for the previous post in this holder.
            binding.videoError.visibility = View.GONE

            // A tap on the image plays when the view model reports a play button or a gif;
            // otherwise it opens the image, which may be null.
            binding.mainImage.setOnClickListener {
                if (postVm.playVisible() || postVm.showGif()) {
                    handler.onPlayClick(presenter, postVm)
                } else {
                    handler.onImageClick(presenter, postVm.getPostImage())
                }
            }

            // Forces the binding expressions, including the feedVideoPath adapter, to run now
            // rather than on the next frame, so a reused view does not briefly show the old post.
            binding.executePendingBindings()
        }

        override fun showPendingUpVote() {
            animateOrChange(binding.buttonUp, R.drawable.ic_up_pending)

        }

        override fun showPendingDownVote() {
            animateOrChange(binding.buttonDown, R.drawable.ic_down_pending)
        }

        /**
         * Only this holder releases a player, since only its layout has the exo view that
         * bindVideo attaches one to.
         */
        override fun dropBinding() {
            binding.vm = null
            binding.dataVm = null
            binding.exoView.player?.release()
            binding.presenter = null
            binding.handler = null
        }

        /**
         * Resets the view model, restores both icons from it, then disables the buttons until the
         * next bind. After dropBinding the view model is null and only the buttons are disabled.
         */
        override fun resetPendingVoteStatus() {
            binding.vm?.resetPendingVoteStatus()
            binding.vm?.getUpIcon()?.let { icon -> binding.buttonUp.setImageResource(icon) }
            binding.vm?.getDownIcon()?.let { icon -> binding.buttonDown.setImageResource(icon) }
            binding.buttonUp.isEnabled = false
            binding.buttonDown.isEnabled = false
        }

        /**
         * Toasts use the application context, so the message does not hold a reference to the
         * activity.
         */
        override fun showVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_error), Toast.LENGTH_SHORT).show()
        }

        override fun showVoteBanError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_ban_error), Toast.LENGTH_SHORT).show()

        }

        override fun showInactiveVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_inactive), Toast.LENGTH_SHORT).show()
        }

        override fun clearImage() {
            Glide.clear(binding.mainImage)
        }
    }

    /**
     * Article row: no video, no snippet movement method; its image is cleared on detach like the
     * link row's.
     */
    class ArticleItemViewHolder(private val binding: ItemPostArticleBinding, private val handler: FeedClickHandler
    ) : PostHolder(binding.root), FeedItemMVP.View {

        override val presenter
            get() = binding.presenter

        override fun bind(postVm: FeedPostVM, vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?) {
            val presenter = ArticleItemPresenter(vote, router)
            presenter.takeView(this)
            binding.vm = postVm
            binding.presenter = presenter
            binding.handler = handler
            // The cast relies on the "article" type mapping made in getItemViewType.
            binding.data = postVm.post.data as ArticlePostData

            val imageDrawable = ContextCompat.getDrawable(binding.avatar.context, R.drawable.ic_estimate)
            binding.estimate.setCompoundDrawablesWithIntrinsicBounds(imageDrawable, null, null, null)

            binding.buttonUp.isEnabled = true
            binding.buttonDown.isEnabled = true

            binding.executePendingBindings()
        }

        override fun showPendingUpVote() {
            animateOrChange(binding.buttonUp, R.drawable.ic_up_pending)

        }

        override fun showPendingDownVote() {
            animateOrChange(binding.buttonDown, R.drawable.ic_down_pending)

        }

        override fun dropBinding() {
            binding.vm = null
            binding.presenter = null
            binding.handler = null
        }

        override fun resetPendingVoteStatus() {
            binding.vm?.resetPendingVoteStatus()
            binding.vm?.getUpIcon()?.let { icon -> binding.buttonUp.setImageResource(icon) }
            binding.vm?.getDownIcon()?.let { icon -> binding.buttonDown.setImageResource(icon) }
            binding.buttonUp.isEnabled = false
            binding.buttonDown.isEnabled = false

        }

        override fun showVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_error), Toast.LENGTH_SHORT).show()
        }

        override fun showVoteBanError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_ban_error), Toast.LENGTH_SHORT).show()

        }

        override fun showInactiveVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_inactive), Toast.LENGTH_SHORT).show()

        }

        override fun clearImage() {
            Glide.clear(binding.mainImage)
        }
    }

    /**
     * Gallery row: lays out up to three thumbnails side by side in galleryContent.
     */
    class GalleryItemViewHolder(
            private val binding: ItemPostGalleryBinding,
            private val handler: FeedClickHandler
    ) : PostHolder(binding.root), FeedItemMVP.View {

        override val presenter
            get() = binding.presenter

        override fun bind(postVm: FeedPostVM, vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?) {
            val presenter = GalleryItemPresenter(vote, router)
            presenter.takeView(this)
            binding.vm = postVm
            binding.presenter = presenter
            binding.handler = handler
            val data = postVm.post.data as GalleryPostData
            binding.data = data

            // One image gives one cell, two give two, and three or more give three cells showing
            // only the first three images. An empty gallery skips the cell layout.
            if (!data.gallery.isEmpty()) {
                when (data.gallery.size) {
                    1 -> {
                        bind(data.gallery, 1)
                    }
                    2 -> {
                        bind(data.gallery, 2)
                    }
                    else -> {
                        bind(data.gallery, 3)
                    }
                }
            }

            binding.buttonUp.isEnabled = true
            binding.buttonDown.isEnabled = true

            binding.executePendingBindings()
        }

        override fun showPendingUpVote() {
            animateOrChange(binding.buttonUp, R.drawable.ic_up_pending)

        }

        override fun showPendingDownVote() {
            animateOrChange(binding.buttonDown, R.drawable.ic_down_pending)
        }

        /**
         * Removes earlier cells, then inflates itemsCount cells, each width / itemsCount pixels
         * wide with integer division. For example, 1080 px across 3 cells gives 360 px each, and
         * 1081 px also gives 360.
         */
        private fun bind(gallery: List<GalleryImage>, itemsCount: Int) {
            binding.galleryContent.removeAllViews()
            val (width, height: Int) = getDimensions()
            val itemWidth = width / itemsCount

            for (i in 0..(itemsCount - 1)) {
                // The root is passed as parent only so inflation can resolve layout params (attach
                // is false); those params are then replaced with fixed LinearLayout params.
                val view = LayoutInflater.from(binding.root.context).inflate(R.layout.block_gallery, binding.root as ViewGroup, false)
                val image = view.viewById(R.id.image) as ImageView
                view.layoutParams = LinearLayout.LayoutParams(itemWidth, height)

                // Prefer the smallest thumbnail that still fills the cell, falling back to the original image
                val url = when {
                    gallery[i].thumbnails?.w330 != null -> gallery[i].thumbnails?.w330?.url
                    gallery[i].thumbnails?.w500 != null -> gallery[i].thumbnails?.w500?.url
                    gallery[i].thumbnails?.w120 != null -> gallery[i].thumbnails?.w120?.url
                    gallery[i].thumbnails?.w700 != null -> gallery[i].thumbnails?.w700?.url
                    else -> gallery[i].url
                }

                // Loaded as a bitmap, so an animated thumbnail shows as a still image.
                Glide.with(binding.root.context)
                        .load(url)
                        .asBitmap()
                        .into(image)

                // Handler and presenter are read from the binding at click time, so after
                // dropBinding has nulled them a click does nothing. Each listener keeps its own
                // index i.
                image.setOnClickListener {
                    val handler = binding.handler
                    if (handler != null && binding.presenter != null) {
                        handler.onGalleryImageClick(binding.presenter!!, gallery, i)
                    }
                }

                binding.galleryContent.addView(view)
            }
        }

        /**
         * Uses the full screen width, not the container's width, and the header_height dimension
         * as the cell height.
         */
        private fun getDimensions(): Pair<Int, Int> {
            val width = binding.root.resources.displayMetrics.widthPixels
            val height = binding.root.resources.getDimensionPixelSize(R.dimen.header_height)
            return Pair(width, height)
        }

        override fun dropBinding() {
            binding.vm = null
            binding.presenter = null
            binding.handler = null
        }

        override fun resetPendingVoteStatus() {
            binding.vm?.resetPendingVoteStatus()
            binding.vm?.getUpIcon()?.let { icon -> binding.buttonUp.setImageResource(icon) }
            binding.vm?.getDownIcon()?.let { icon -> binding.buttonDown.setImageResource(icon) }
            binding.buttonUp.isEnabled = false
            binding.buttonDown.isEnabled = false

        }

        override fun showVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_error), Toast.LENGTH_SHORT).show()

        }

        override fun showVoteBanError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_ban_error), Toast.LENGTH_SHORT).show()

        }

        override fun showInactiveVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_inactive), Toast.LENGTH_SHORT).show()

        }

        override fun clearImage() {

        }
    }

    /**
     * Stream row: shows an online or offline icon next to the translation text.
     */
    class StreamItemViewHolder(
            private val binding: ItemPostStreamBinding,
            private val handler: FeedClickHandler
    ) : PostHolder(binding.root), FeedItemMVP.View {

        override val presenter
            get() = binding.presenter

        override fun bind(postVm: FeedPostVM, vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?) {
            val presenter = StreamItemPresenter(vote, router)
            presenter.takeView(this)
            binding.vm = postVm
            binding.presenter = presenter
            binding.handler = handler
            val data = postVm.post.data as StreamPostData

            // A null online flag is treated as offline.
            val online = data.online
            val drawable = ContextCompat.getDrawable(binding.translation.context, if (online ?: false) R.drawable.ic_translation_online else R.drawable.ic_translation_offline)

            binding.translation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.data = data

            binding.buttonUp.isEnabled = true
            binding.buttonDown.isEnabled = true

            binding.executePendingBindings()
        }

        override fun showPendingUpVote() {
            animateOrChange(binding.buttonUp, R.drawable.ic_up_pending)
        }

        override fun showPendingDownVote() {
            animateOrChange(binding.buttonDown, R.drawable.ic_down_pending)
        }

        override fun dropBinding() {
            binding.vm = null
            binding.presenter = null
            binding.handler = null
        }

        override fun resetPendingVoteStatus() {
            binding.vm?.resetPendingVoteStatus()
            binding.vm?.getUpIcon()?.let { icon -> binding.buttonUp.setImageResource(icon) }
            binding.vm?.getDownIcon()?.let { icon -> binding.buttonDown.setImageResource(icon) }
            binding.buttonUp.isEnabled = false
            binding.buttonDown.isEnabled = false

        }

        override fun showVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_error), Toast.LENGTH_SHORT).show()
        }

        override fun showVoteBanError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_ban_error), Toast.LENGTH_SHORT).show()
        }

        override fun showInactiveVoteError() {
            Toast.makeText(itemView.context.applicationContext, itemView.context.getString(R.string.vote_inactive), Toast.LENGTH_SHORT).show()
        }

        override fun clearImage() {

        }
    }

    object Binding {
        @BindingAdapter("timestamp")
        @JvmStatic
        fun setDate(textView: TextView, date: Long?) {
            // The relative time text is inserted into the timestamp format string, for example "…
            // ago" style wording.
            val timestamp = String.format(textView.context.getString(R.string.timestamp), getDateText(textView.context, date))
            textView.text = timestamp
        }

        @BindingAdapter("timestampJust")
        @JvmStatic
        fun setDateJust(textView: TextView, date: Long?) {
            val time = getDateText(textView.context, date)
            textView.text = time
        }

        /**
         * Date is in epoch seconds. The age is bucketed against the hours elapsed since local
         * midnight: at 14:30, a post from 09:10 has toHours 5, which is at most 14, so it is shown
         * as "5 hours". A post from 20:00 the day before has toHours 18, which is above 14 and
         * below 38, so it is shown as yesterday 20.00. Older posts show the full date. A null date
         * gives an empty string.
         */
        fun getDateText(context: Context, date: Long?): String {
            if (date == null) return ""
            val zoneDateTime = Instant.ofEpochSecond(date).atZone(ZoneId.systemDefault())
            val zonedNow = LocalDateTime.now().atZone(ZoneId.systemDefault())
            val hourNow = zonedNow.hour

            // Both ends are local date-times in the system zone, so the duration is plain
            // wall-clock difference.
            val duration = Duration.between(zoneDateTime.toLocalDateTime(), LocalDateTime.now())
            var timestamp = "12:12"
            val formatter = DateTimeFormatter.ofPattern("HH.mm")

            when {
                duration.toHours() <= hourNow -> {
                    when {
                        // Under an hour the minute plural is used; a failed plural lookup falls
                        // back to "today" plus HH.mm.
                        duration.toMinutes() < 60 -> {
                            try {
                                timestamp = context.resources.getQuantityString(R.plurals.minutes, duration.toMinutes().toInt(), duration.toMinutes().toInt())
                            } catch (e: Exception) {
                                Timber.e(e, e.message)
                                timestamp = context.resources.getString(R.string.today) + " " + formatter.format(zoneDateTime)
                            }
                        }
                        else -> {
                            try {
                                timestamp = context.resources.getQuantityString(R.plurals.hours, duration.toHours().toInt(), duration.toHours().toInt())
                            } catch (e: Exception) {
                                Timber.e(e, e.message)
                                timestamp = context.resources.getString(R.string.today) + " " + formatter.format(zoneDateTime)
                            }
                        }
                    }
                }
                // This branch covers anything older than today but within 24 hours before local
                // midnight.
                duration.toHours() < 24 + hourNow -> timestamp = context.resources.getString(R.string.yesterday) + " " + formatter.format(zoneDateTime)
                else -> timestamp = DateTimeFormatter.ofPattern("dd MMMM yyyy").format(zoneDateTime)
            }

            return timestamp
        }

        /**
         * Voted colour needs a non-null, non-zero vote that is not pending; a pending vote takes
         * the pending colour; everything else, including a null post, takes the default. For
         * example, vote 1 while pending gives the pending colour.
         */
        @BindingAdapter("ratingColor")
        @JvmStatic
        fun setRatingColor(textView: TextView, post: Post?) {
            if (post?.userVote != null && (post?.userVote ?: 0 != 0) && !(post?.pendingVote ?: false)) {
                textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.rating_color_voted))
            } else if (post?.pendingVote ?: false) {
                textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.rating_color_pending))
            } else {
                textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.rating_color))
            }
        }

        @BindingAdapter("goldenTitle")
        @JvmStatic
        fun setGoldenTitle(textView: TextView, post: Post?) {
            if (post?.golden == true) {
                // Trailing spaces leave room for the golden badge span
                val string = SpannableString((post.title + "     "))


                ContextCompat.getDrawable(textView.context, R.drawable.ic_golden)?.let { d ->
                    d.setBounds(0, 0, d.intrinsicWidth * 2, d.intrinsicHeight * 2)

                    d.let {
                        val span = ImageSpan(d, ImageSpan.ALIGN_BASELINE)
                        // The span starts at the title's length and covers exactly the five
                        // appended characters.
                        string.setSpan(span, (post.title?.length ?: 0), ((post.title?.length ?: 0) + 5), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                textView.text = string
            } else {
                textView.text = post?.title
            }
        }

        /**
         * Only acts when the view model exists, wants video and has a path; otherwise the video
         * views stay as the layout set them.
         */
        @BindingAdapter("feedVideoPath")
        @JvmStatic
        fun setVideoPath(videoGroup: ViewGroup, postVm: FeedPostVM?) {
            if (postVm != null && postVm.showVideo() && postVm.getVideoPath() != null) {

                bindVideo(videoGroup, postVm.getVideoPath()!!, postVm.autoPlay)
            }
        }

        /**
         * Same check as setVideoPath but for the post screen's view model.
         */
        @BindingAdapter("postVideoPath")
        @JvmStatic
        fun setPostVideoPath(videoGroup: ViewGroup, postVm: PostVM?) {
            if (postVm != null && postVm.showVideo() && postVm.getVideoPath() != null) {

                bindVideo(videoGroup, postVm.getVideoPath()!!, postVm.autoPlay)
            }
        }

        /**
         * Gets the player and source provider from the DirtyApp application, releases whatever
         * player the exo view held, and attaches the new one. The group must contain all five
         * views looked up below.
         */
        private fun bindVideo(videoGroup: ViewGroup, videoPath: String, autoPlay: Boolean) {
            val player = (videoGroup.context.applicationContext as DirtyApp).providePlayer()
            val sourceProvider = (videoGroup.context.applicationContext as DirtyApp).provideSourceProvider()
            val exoView = videoGroup.viewById(R.id.exo_view) as SimpleExoPlayerView
            exoView.player?.release()
            val mainImage = videoGroup.viewById(R.id.main_image) as ImageView
            val progressBar = videoGroup.viewById(R.id.progress) as ProgressBar
            val videoError = videoGroup.viewById(R.id.video_error) as TextView
            val btnPlay = videoGroup.viewById(R.id.btn_play) as ImageButton
            videoError.visibility = View.INVISIBLE
            try {

                exoView.player = player as SimpleExoPlayer

                // ".gifv" is replaced ignoring case, then ".gif" with case: "a.GIFV" becomes
                // "a.mp4", and "a.gif" becomes "a.mp4".
                var path = videoPath.replace(".gifv", ".mp4", true).replace(".gif", ".mp4")

                val uri = Uri.parse(path)
                // Imgur page links are turned into direct mp4 links
                if (uri.authority.contains("imgur") && uri.authority != "i.imgur.com") path = "http://i.imgur.com/" + uri.lastPathSegment + ".mp4"
                val mediaSource = sourceProvider.getMediaSource(path)
                if (mediaSource != null) {
                    player.prepare(mediaSource)
                }
                // On a playback error the listener logs the rewritten path, releases the player
                // and swaps the video for the error text, play button and still image. Both error
                // text and play button open the original videoPath in an app chooser, and then the
                // listener removes itself.
                val listener = object : EventAdapter() {

                    override fun onPlayerError(error: ExoPlaybackException?) {
                        Crashlytics.log("incorrect sauce = " + path)
                        Timber.e(error, error?.message)
                        exoView.player.release()
                        progressBar.visibility = View.GONE
                        exoView.visibility = View.GONE
                        videoError.visibility = View.VISIBLE
                        btnPlay.visibility = View.VISIBLE
                        mainImage.visibility = View.VISIBLE

                        val onClickListener = View.OnClickListener {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoPath))
                            videoGroup.context.startActivity(Intent.createChooser(intent, videoGroup.resources.getText(R.string.title_video)))
                        }

                        videoError.setOnClickListener(onClickListener)
                        btnPlay.setOnClickListener(onClickListener)
                        exoView.player.removeListener(this)
                    }

                    // Once ready, hides the progress bar and makes a tap on the surface stop a
                    // ready player or re-prepare an idle one without resetting position or state.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        super.onPlayerStateChanged(playWhenReady, playbackState)

                        when (playbackState) {
                            ExoPlayer.STATE_READY -> {
                                progressBar.visibility = View.GONE

                                exoView.videoSurfaceView.setOnClickListener {
                                    if (player.playbackState == ExoPlayer.STATE_READY) {
                                        player.stop()
                                    } else if (player.playbackState == ExoPlayer.STATE_IDLE) {
                                        player.prepare(mediaSource, false, false)
                                    }
                                }
                            }
                        }
                    }
                }
                player.addListener(listener)

                // With autoPlay false the player still prepares but waits for a start.
                player.playWhenReady = autoPlay

            } catch (e: Throwable) {
                // Any throwable here, including a failed cast to SimpleExoPlayer, gives the same
                // fallback UI as the error listener, with the same chooser on the original path.
                Timber.e(e)
                exoView.player.release()
                progressBar.visibility = View.GONE
                exoView.visibility = View.GONE
                videoError.visibility = View.VISIBLE
                btnPlay.visibility = View.VISIBLE
                mainImage.visibility = View.VISIBLE

                val onClickListener = View.OnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoPath))
                    videoGroup.context.startActivity(Intent.createChooser(intent, videoGroup.resources.getText(R.string.title_video)))
                }

                videoError.setOnClickListener(onClickListener)
                btnPlay.setOnClickListener(onClickListener)
            }
        }
    }
}
