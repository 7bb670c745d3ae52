/*
 * Data binding adapters that build a post's views from its view models. For stream posts, the
 * events become a list of event rows, and a row shows a time only where the day changes. Article
 * and event content blocks become inflated text, image and embed views. Each image or embed is
 * sized from the screen width and an aspect ratio, loaded with Glide and given a standard bottom
 * margin. Gallery posts are laid out in a flow grid by setGallery, which chooses a column count
 * and hands each run of images to the private bind and getDimensions helpers. Comment rows get
 * indentation, divider margin and a level-based background. Taps go to the view model's
 * clickHandler.
 */
package us.gallelor.android.ui.post

import android.databinding.BindingAdapter
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.wefika.flowlayout.FlowLayout

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import us.gallelor.android.R
import us.gallelor.android.core.RATIO
import us.gallelor.android.data.entity.ArticlePostData
import us.gallelor.android.data.entity.EmbedBlock
import us.gallelor.android.data.entity.GalleryImage
import us.gallelor.android.data.entity.GalleryPostData
import us.gallelor.android.data.entity.ImageBlock
import us.gallelor.android.data.entity.StreamPostData
import us.gallelor.android.data.entity.TextBlock
import us.gallelor.android.databinding.ItemEventBinding
import us.gallelor.android.ui.DirtyMovementMethod
import us.gallelor.android.ui.Util
import us.gallelor.android.ui.viewById

object Binding {

    /**
     * Appends one event row per event to the layout and does not remove children that are already
     * there. Rows are built in reverse list order, so the last event in the list becomes the top
     * row.
     */
    @JvmStatic
    @BindingAdapter("events")
    fun setEvents(linearLayout: LinearLayout, vm: PostVM?) {
        if (vm == null) return
        // The post data must be a StreamPostData, or the cast throws ClassCastException. A null
        // events list returns without adding any rows.
        val events = (vm.post.data as StreamPostData).events ?: return

        val eventsVms = ArrayList<EventVM>(events.size)
        // Holds the epoch second of the most recent row that was given a visible time. Every later
        // row is compared against it.
        var latestCreated = 0L
        // The first row in reversed order always passes its own created value, even when that
        // value is null. If it is null, latestCreated stays 0, which is 1970 in local time. No
        // later event's date is then earlier, so none of them gets a time.
        events.reversed().forEachIndexed { index, event ->
            if (index == 0) {
                latestCreated = event.created?.toLong() ?: 0
                eventsVms.add(
                    EventVM(event, vm.clickHandler, vm.isGifEnabled(), event.created)
                )
            } else if (event.created != null) {
                // Events without a timestamp are skipped here and get no row of their own.
                // Both instants are turned into local dates in the device zone, so two events a
                // few hours apart can still land on different days near midnight.
                if (Instant.ofEpochSecond(event.created!!).atZone(
                        ZoneId.systemDefault()).toLocalDate()
                        .compareTo(Instant.ofEpochSecond(latestCreated).atZone(
                                ZoneId.systemDefault()).toLocalDate()) < 0) {
                    // The event's local date is before the last shown date, so this row starts a
                    // new day and shows its time. For example, reversed times of day 2 18:00, day
                    // 2 09:00 and day 1 20:00 give a time on the first and third rows only.
                    eventsVms.add(
                            EventVM(event, vm.clickHandler, vm.isGifEnabled(), event.created)
                    )
                    latestCreated = event.created!!
                } else {
                    // A same-day event passes null, so setEventTime leaves this row's time text as
                    // the layout sets it.
                    eventsVms.add(EventVM(event, vm.clickHandler, vm.isGifEnabled(), null))
                }
            }
        }

        for (eventVm in eventsVms) {
            // The row is inflated with the layout as parent but not attached, so it gets the
            // parent's layout params. It is then added explicitly after its view model is set.
            val binding = ItemEventBinding.inflate(
                LayoutInflater.from(linearLayout.context), linearLayout, false)
            binding?.eventVm = eventVm
            linearLayout.addView(binding.root)
        }
    }

    /**
     * Formats epoch seconds in the device zone as 24-hour time with a dot separator. For example,
     * 14:05 local time becomes "14.05". A null value returns early and leaves the text untouched.
     */
    @JvmStatic
    @BindingAdapter("eventTime")
    fun setEventTime(textView: TextView, created: Long?) {
        if (created == null) return
        textView.text = Instant.ofEpochSecond(created).atZone(ZoneId.systemDefault()).run {
            DateTimeFormatter.ofPattern("HH.mm").format(this)
        }
    }

    /**
     * Shows the day as two digits, then the full month name in the default locale, then the
     * four-digit year. A null value leaves the text unchanged.
     */
    @JvmStatic
    @BindingAdapter("date")
    fun setDate(textView: TextView, date: Long?) {
        if (date == null) return
        textView.text = Instant.ofEpochSecond(date).atZone(ZoneId.systemDefault()).run {
            DateTimeFormatter.ofPattern("dd MMMM yyyy").format(this)
        }
    }

    /**
     * Rebuilds an event's block views. It clears the group first, so binding again replaces the
     * old blocks instead of adding to them.
     */
    @JvmStatic
    @BindingAdapter("eventBlocks")
    fun setEventBlocks(viewGroup: ViewGroup, eventVM: EventVM?) {
        if (eventVM == null) return

        // Standard padding in pixels, given to every block as its bottom margin.
        val margin = viewGroup.context.resources.getDimensionPixelSize(R.dimen.padding_standard)
        val blocks = eventVM.event.blocks

        viewGroup.removeAllViews()

        for (block in blocks) {
            val view: View = when (block.type) {
                "text" -> {
                    val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.block_text,
                            viewGroup, false) as TextView
                    // From Android N onward, the flag overload with legacy mode is used. Older
                    // versions only have the single-argument Html.fromHtml.
                    v.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml((block as TextBlock).text, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml((block as TextBlock).text)
                    }
                    v.movementMethod = DirtyMovementMethod()
                    v
                }
                "image" -> {
                    block as ImageBlock
                    val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.block_image,
                            viewGroup, false)
                    val image = v.viewById(R.id.image) as ImageView
                    val button = v.viewById(R.id.btn_play) as ImageButton
                    val label = v.viewById(R.id.text) as TextView
                    label.movementMethod = DirtyMovementMethod()
                    val textLabel = block.text
                    if (textLabel != null) {
                        label.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(textLabel, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(textLabel)
                        }
                    } else {
                        // Hides the caption view when the block has no text, so it takes no space.
                        label.visibility = View.GONE
                    }
                    // Screen width in dp (pixels divided by density). It is multiplied by density
                    // again below, so the image ends up as wide as the screen in pixels.
                    val getWidth = {
                        viewGroup.context.resources.displayMetrics.run {
                            this.widthPixels / this.density
                        }
                    }

                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    // Prefers the block's own width and height, using float division so that, say,
                    // 4 by 3 gives 1.33 rather than 1. A zero height gives an infinite ratio and a
                    // zero image height. Without width and height, it uses the thumbnail ratio. As
                    // a last resort it uses RATIO and crops, because the real shape is unknown.
                    val ratio = when {
                        block.width != null && block.height != null -> {
                            block.width!!.toFloat() / block.height!!
                        }
                        block.thumbnails != null -> block.thumbnails!!.ratio
                        else -> {
                            image.scaleType = ImageView.ScaleType.CENTER_CROP
                            RATIO
                        }
                    }
                    // Height equals screen pixels divided by ratio. With a 1080 px screen at
                    // density 3, that is 360 dp; a ratio of 1.5 gives 240 dp, which is 720 px.
                    val height = getWidth() / ratio * viewGroup.context.resources.displayMetrics.density
                    image.layoutParams.width = (getWidth() * viewGroup.context.resources.displayMetrics.density).toInt()
                    image.layoutParams.height = height.toInt()

                    // Visibility of the play button is read at tap time. While it shows, tapping
                    // the image loads the full URL just as the button does. Otherwise the tap
                    // opens the image viewer with the original thumbnail URL if there is one, else
                    // the block URL.
                    image.setOnClickListener {
                        if (button.visibility == View.VISIBLE) {
                            Glide.with(viewGroup.context).load(block.url)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
                        } else {
                            eventVM.clickHandler.openImage(
                                if (block.thumbnails?.original != null) block.thumbnails!!.original!!.url
                                else block.url)
                        }
                    }

                    // With GIFs enabled, the full block URL is loaded directly and no play button
                    // is needed.
                    if (eventVM.gifEnabled) {
                        button.visibility = View.GONE
                        Glide.with(viewGroup.context).load(block.url).into(image)
                    } else {
                        // Only blocks marked animated get a visible play button. It loads the full
                        // URL into the same ImageView and caches all versions on disk.
                        if (block.animated == true) {
                            button.visibility = View.VISIBLE
                            button.setOnClickListener {
                                Glide.with(viewGroup.context).load(block.url)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
                            }
                        } else {
                            button.visibility = View.GONE
                        }
                        // asBitmap makes Glide decode a still frame. The w330 thumbnail is used
                        // when present, else the full URL.
                        Glide.with(viewGroup.context)
                                .load(block.thumbnails?.w330?.url ?: block.url)
                                .asBitmap()
                                .into(image)
                    }
                    v
                }
                "embed" -> {
                    block as EmbedBlock
                    val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.block_embed,
                            viewGroup, false)
                    val image = v.viewById(R.id.image) as ImageView
                    val button = v.viewById(R.id.btn_play) as ImageButton

                    val getWidth = {
                        viewGroup.context.resources.displayMetrics.run {
                            this.widthPixels / this.density
                        }
                    }

                    // Embeds size their preview from the thumbnail ratio when there is one.
                    // Otherwise they use RATIO and crop. The same screen-width arithmetic as image
                    // blocks gives the width and height.
                    val ratio = if (block.thumbnails != null)  {
                        image.scaleType = ImageView.ScaleType.FIT_CENTER
                        block.thumbnails!!.ratio
                    } else {
                        image.scaleType = ImageView.ScaleType.CENTER_CROP
                        RATIO
                    }
                    val height = getWidth() / ratio * viewGroup.context.resources.displayMetrics.density
                    image.layoutParams.width = (getWidth() * viewGroup.context.resources.displayMetrics.density).toInt()
                    image.layoutParams.height = height.toInt()

                    // This Glide call has no asBitmap, so its decoding is Glide's default rather
                    // than the still-frame load used for images.
                    Glide.with(viewGroup.context)
                            .load(block.thumbnails?.w330?.url ?: block.url)
                            .into(image)
                    v
                }
                else -> throw IllegalArgumentException("illegal type ${block.type}")
            }

            // The cast works because each block was inflated with this group as parent. A parent
            // whose params are not MarginLayoutParams would throw here.
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = margin
            viewGroup.addView(view)
        }
    }

    /**
     * Builds article blocks the same way as event blocks. It reads the GIF setting and click
     * handler from the post view model, and it appends without clearing the group first.
     */
    @JvmStatic
    @BindingAdapter("articleBlocks")
    fun setArticleBlocks(viewGroup: ViewGroup, vm: PostVM?) {
        if (vm == null) return

        val margin = viewGroup.context.resources.getDimensionPixelSize(R.dimen.padding_standard)
        // The post data must be ArticlePostData, or the cast throws.
        val blocks = (vm.post.data as ArticlePostData).blocks

        for (block in blocks) {
            val view: View = when (block.type) {
                "text" -> {
                    val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.block_text,
                            viewGroup, false) as TextView
                    v.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml((block as TextBlock).text, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml((block as TextBlock).text)
                    }
                    v.movementMethod = DirtyMovementMethod()
                    v
                }
                "image" -> {
                    block as ImageBlock
                    val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.block_image,
                            viewGroup, false)
                    val image = v.viewById(R.id.image) as ImageView
                    val button = v.viewById(R.id.btn_play) as ImageButton
                    val label = v.viewById(R.id.text) as TextView
                    label.movementMethod = DirtyMovementMethod()
                    val textLabel = block.text
                    if (textLabel != null) {
                        label.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(textLabel, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(textLabel)
                        }
                    } else {
                        label.visibility = View.GONE
                    }
                    val getWidth = {
                        viewGroup.context.resources.displayMetrics.run {
                            this.widthPixels / this.density
                        }
                    }

                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    val ratio = when {
                        block.width != null && block.height != null -> {
                            block.width!!.toFloat() / block.height!!
                        }
                        block.thumbnails != null -> block.thumbnails!!.ratio
                        else -> {
                            image.scaleType = ImageView.ScaleType.CENTER_CROP
                            RATIO
                        }
                    }
                    val height = getWidth() / ratio * viewGroup.context.resources.displayMetrics.density
                    image.layoutParams.width = (getWidth() * viewGroup.context.resources.displayMetrics.density).toInt()
                    image.layoutParams.height = height.toInt()

                    image.setOnClickListener {
                        if (button.visibility == View.VISIBLE) {
                            Glide.with(viewGroup.context).load(block.url)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
                        } else {
                            vm.clickHandler.openImage(
                                if (block.thumbnails?.original != null) block.thumbnails!!.original!!.url
                                else block.url)
                        }
                    }

                    if (vm.isGifEnabled()) {
                        button.visibility = View.GONE
                        Glide.with(viewGroup.context).load(block.url).into(image)
                    } else {
                        if (block.animated == true) {
                            button.visibility = View.VISIBLE
                            button.setOnClickListener {
                                Glide.with(viewGroup.context).load(block.url)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
                            }
                        } else {
                            button.visibility = View.GONE
                        }
                        Glide.with(viewGroup.context)
                                .load(block.thumbnails?.w330?.url ?: block.url)
                                .asBitmap()
                                .into(image)
                    }
                    v
                }
                "embed" -> {
                    block as EmbedBlock
                    val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.block_embed,
                            viewGroup, false)
                    val image = v.viewById(R.id.image) as ImageView
                    val button = v.viewById(R.id.btn_play) as ImageButton

                    val getWidth = {
                        viewGroup.context.resources.displayMetrics.run {
                            this.widthPixels / this.density
                        }
                    }

                    val ratio = if (block.thumbnails != null)  {
                        image.scaleType = ImageView.ScaleType.FIT_CENTER
                        block.thumbnails!!.ratio
                    } else {
                        image.scaleType = ImageView.ScaleType.CENTER_CROP
                        RATIO
                    }
                    val height = getWidth() / ratio * viewGroup.context.resources.displayMetrics.density
                    image.layoutParams.width = (getWidth() * viewGroup.context.resources.displayMetrics.density).toInt()
                    image.layoutParams.height = height.toInt()

                    // The embed image here is loaded from the w330 thumbnail, else the block URL.
                    val thumbnailUrl = block.thumbnails?.w330?.url ?: block.url
                    Glide.with(viewGroup.context)
                            .load(thumbnailUrl)
                            .into(image)
                    v
                }
                else -> throw IllegalArgumentException("illegal type ${block.type}")
            }

            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = margin
            viewGroup.addView(view)
        }
    }

    /**
     * Picks a column count from the number of images. One image gets 1 column, an even count gets
     * 2, and a multiple of three gets 3. An empty gallery takes the even branch and adds nothing.
     */
    @JvmStatic
    @BindingAdapter("gallery")
    fun setGallery(flowLayout: FlowLayout, vm: PostVM?) {
        if (vm == null) return

        val gallery = (vm.post.data as GalleryPostData).gallery
        if (gallery.size == 1) {
            bind(flowLayout, gallery, 1, vm.clickHandler)
        } else if (gallery.size % 2 == 0) {
            bind(flowLayout, gallery, 2, vm.clickHandler)
        } else if (gallery.size % 3 == 0) {
            bind(flowLayout, gallery, 3, vm.clickHandler)
        } else {
            // Full rows of three, then the remainder in a last row
            val countTrebles = gallery.size / 3
            // Multiples of three were handled above, so this remainder is always 1 or 2. For
            // example, 7 images give two rows of three and then one full-width image, and 5 images
            // give one row of three and then two half-width images.
            val countLastColumn = gallery.size - countTrebles * 3

            // Each part is bound separately, so a tap only passes that part's URLs and a position
            // inside it. Tapping the seventh of 7 images opens a one-item list at position 0.
            val treble = gallery.subList(0, gallery.size - countLastColumn)
            val last = gallery.subList(gallery.size - countLastColumn, gallery.size)

            bind(flowLayout, treble, 3, vm.clickHandler)
            bind(flowLayout, last, countLastColumn, vm.clickHandler)
        }
    }

    /**
     * Sets only the height, to the screen width in pixels divided by the ratio. A null ratio falls
     * back to 4:3, so a 1080 px screen gives 810 px.
     */
    @JvmStatic
    @BindingAdapter("size")
    fun setSize(view: View, ratio: Float?) {
        val getWidth = {
            view.context.resources.displayMetrics.run {
                this.widthPixels
            }
        }

        val h = if (ratio == null) getWidth() / (4f/3f) else getWidth() / ratio
        if (view is ImageView) {
            view.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        view.layoutParams.height = h.toInt()
    }

    @JvmStatic
    @BindingAdapter("commentBackground")
    fun setCommentBackground(viewGroup: ViewGroup, commentVM: CommentVM?) {
        if (commentVM == null) return

        // The drawable name is built from the comment level, with null counting as 0, plus a
        // suffix for unread comments. For example, an unread level 2 comment gives
        // "comment_background_2_unread".
        val backgroundName =
                "comment_background_${commentVM.comment.level ?: 0}${if (commentVM.comment.unread == true) "_unread" else ""}"
        val id = Util.getResId(viewGroup.context, backgroundName, "drawable", viewGroup.context.packageName)
        viewGroup.setBackgroundResource(id)
    }

    @JvmStatic
    @BindingAdapter("paddings")
    fun setCommentPaddings(viewGroup: ViewGroup, commentVM: CommentVM?) {
        if (commentVM == null) return

        // Left padding grows by comment_padding per level. Level 3 with 16 px gives 48 px, and a
        // null level gives 0. Top and right padding are always 0.
        val padding = viewGroup.context.resources.getDimensionPixelSize(R.dimen.comment_padding)
        val paddings = if (commentVM.menuShown()) {
            viewGroup.context.resources.getDimensionPixelSize(R.dimen.padding_standard)
        } else 0

        viewGroup.setPadding(padding * (commentVM.comment.level ?: 0),
                0, 0, if (commentVM.menuShown()) 0 else paddings)
    }

    @JvmStatic
    @BindingAdapter("divider_margin")
    fun setDividerMargin(view: View, commentVM: CommentVM?) {
        if (commentVM == null) return

        val padding = view.context.resources.getDimensionPixelSize(R.dimen.comment_padding)
        val indicator = view.context.resources.getDimensionPixelSize(R.dimen.indicator)
        var margin = 0
        // Levels 0 and 1, and a null level, keep a zero left margin. Deeper levels get (level − 1)
        // × padding + indicator. For example, level 3 with 16 px padding and a 4 px indicator
        // gives 36 px.
        if ((commentVM.comment.level ?: 0) > 1) {
            margin = (commentVM.comment.level ?: 0 ) * padding - padding + indicator
        }
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = margin
    }

    /**
     * Adds one tile per image, each width / size wide and header_height tall. setGallery only
     * passes sizes 1, 2 or 3, so size % 4 equals size there. A size that is a multiple of 4 would
     * divide by zero.
     */
    private fun bind(flowLayout: FlowLayout, gallery: List<GalleryImage>, size: Int, clickHandler: PostClickHandler) {
        val (width, imageHeight) = getDimensions(flowLayout)

        // The range is empty for an empty list, so nothing is inflated.
        for (position in 0..(gallery.size - 1)) {
            val v = LayoutInflater.from(flowLayout.context).inflate(R.layout.block_gallery,
                    flowLayout, false)
            val image = v.viewById(R.id.image) as ImageView
            val lp = FlowLayout.LayoutParams(width / (size % 4), imageHeight)
            v.layoutParams = lp

            // Thumbnail preference goes w330, then w500, then w120, then w700, then the full image
            // URL.
            val url = when {
                gallery[position].thumbnails != null &&
                        gallery[position].thumbnails?.w330 != null -> {
                    gallery[position].thumbnails!!.w330!!.url
                }
                gallery[position].thumbnails != null &&
                        gallery[position].thumbnails?.w500 != null -> {
                    gallery[position].thumbnails!!.w500!!.url
                }
                gallery[position].thumbnails != null &&
                        gallery[position].thumbnails?.w120 != null -> {
                    gallery[position].thumbnails!!.w120!!.url
                }
                gallery[position].thumbnails != null && gallery[position].thumbnails?.w700 != null -> {
                    gallery[position].thumbnails!!.w700!!.url
                }
                else -> {
                    gallery[position].url
                }
            }

            Glide.with(flowLayout.context).load(url)
                  .asBitmap()
                  .into(image)

            image.setOnClickListener {
                // The viewer gets the full URLs of this list, not the thumbnails, along with the
                // index of the tapped tile.
                clickHandler.openGalleryImage(gallery.map { it.url }, position)
            }

            flowLayout.addView(v)
        }
    }

    /**
     * Returns the whole screen width in pixels, not the flow layout's measured width, paired with
     * the header_height dimension as the tile height.
     */
    private fun getDimensions(flowLayout: FlowLayout): Pair<Int, Int> {
        val width = flowLayout.resources.displayMetrics.widthPixels

        return width to flowLayout.resources.getDimensionPixelSize(R.dimen.header_height)
    }
}
