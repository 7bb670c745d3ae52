/*
 * Lists domains in a RecyclerView and lets the caller swap between the subscribed list, search
 * results and a filtered view; the rows shown are always whatever `displayList` holds. `domains`
 * keeps the subscribed list, so `setDomains` must run before `filterSubscribed`, `showHidden` or
 * `removeDomain` have anything to work on. Each bind creates a `DomainItemPresenter` that takes
 * the holder as its view and gets the preview for the domain's prefix, and `onViewRecycled` drops
 * it again. The `Binding` object supplies data-binding adapters that load images with Glide and
 * rewrite URLs for two hosts. `DomainItemViewHolder` carries out the presenter's view calls:
 * pending icons, row height, loading and error flags, broadcasts and inflated post previews.
 */
package us.gallelor.android.ui.domains

import android.content.Intent
import android.databinding.BindingAdapter
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlin.jvm.JvmStatic

import rx.Scheduler

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.data.entity.ArticlePostData
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.GalleryPostData
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.StreamPostData
import us.gallelor.android.databinding.ItemDomainBinding
import us.gallelor.android.domain.DomainPreviewHolder
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.setHtml
import us.gallelor.android.ui.viewById
import us.gallelor.android.ui.feed.adapters.FeedPostVM

/**
 * @see RecyclerView.Adapter
 */
class DomainsAdapter(private val subscribe: Interactor<Pair<Domain, Long>, Boolean>, private val unsubscribe: Interactor<Pair<Domain, Long>, Boolean>, private val feedPreviewHolder: DomainPreviewHolder, val ui: Scheduler) : RecyclerView.Adapter<DomainsAdapter.DomainItemViewHolder>() {
    /**
     * Called with the tapped row's `Domain`, which is the one captured when that row was last
     * bound.
     */
    interface DomainsListClickListener {
        fun onDomainClicked(domain: Domain)
    }

    /**
     * Subscribed domains from the last `setDomains`; filtering and restoring read from here, not
     * from the shown rows.
     */
    private val domains: MutableList<Domain>
    /**
     * Last search results.
     */
    private val search: MutableList<Domain>
    /**
     * Backing list for the RecyclerView; `getItemCount` and `onBindViewHolder` read only this
     * list.
     */
    private val displayList: MutableList<Domain>

    /**
     * Stays null until `setOnClickListener` is called, and row taps are ignored until then.
     */
    private var listener: DomainsListClickListener? = null

    init {
        domains = ArrayList<Domain>()
        search = ArrayList<Domain>()
        displayList = ArrayList<Domain>()
    }

    /**
     * Both lists get copies of the given elements, so later changes to the caller's list are not
     * seen, and any filter or search shown before is replaced.
     */
    fun setDomains(domains: List<Domain>) {
        this.domains.clear()
        this.domains.addAll(domains)
        displayList.clear()
        displayList.addAll(domains)
        notifyDataSetChanged()
    }

    /**
     * Only `search` and the shown rows change; `domains` is kept, so `showHidden` or
     * `filterSubscribed` can return to the subscribed list afterwards.
     */
    fun setSearchResults(page: Int, domains: List<Domain>) {
        // Each page's results hold the pages before it too (the repository emits its whole search
        // table), so they replace the rows shown.
        this.search.clear()
        this.displayList.clear()
        this.search.addAll(domains)
        this.displayList.addAll(domains)
        notifyDataSetChanged()
    }

    /**
     * The removal is announced for the full current count, and the list is emptied before the next
     * layout pass reads `getItemCount`, which will then be zero.
     */
    fun hideDisplayed() {
        notifyItemRangeRemoved(0, displayList.size)
        displayList.clear()
    }

    /**
     * The shown rows are replaced with all subscribed domains, so an active filter or search is
     * dropped. The size is taken from `domains` before any insertion is announced.
     */
    fun showHidden() {
        val size = domains.size
        notifyItemRangeRemoved(0, displayList.size)
        displayList.clear()
        notifyItemRangeInserted(0, size)
        displayList.addAll(domains)
    }

    /**
     * A null query leaves the rows as they are. An empty query matches every domain, because
     * `contains("")` is true. The match ignores case, so "art" matches a prefix "Art". Only
     * `domains` is searched, never `search`.
     */
    fun filterSubscribed(query: String?) {
        if (query == null) return

        val filtered = ArrayList<Domain>()
        for (domain in domains) {
            if (domain.prefix.contains(query, ignoreCase = true) || domain.name.contains(query, ignoreCase = true)) {
                filtered.add(domain)
            }
        }

        displayList.clear()
        displayList.addAll(filtered)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: DomainsListClickListener) {
        this.listener = listener
    }

    /**
     * A null id does nothing. The domain is removed from `domains` first. If it is missing there,
     * `first` throws and nothing changes. If it is present there but not shown, it leaves
     * `domains` and the exception from the second lookup is swallowed.
     */
    fun removeDomain(id: Long?) {
        id?.let {
            try {
                val domain = domains.first { it.id == id }
                val position = domains.indexOf(domain)
                domains.removeAt(position)

                val displayItem = displayList.first { it.id == id }
                // The position is the row's place in what the RecyclerView currently shows; the
                // item leaves displayList too, so getItemCount drops with the announced removal.
                val displayPosition = displayList.indexOf(displayItem)
                displayList.removeAt(displayPosition)
                notifyItemRemoved(displayPosition)
            } catch(exc: Exception) {
                // ignored when the domain is not found
            }
        }
    }

    /**
     * The `return` exits `resetDomain` itself, because `let` is inline.
     */
    fun resetDomain(id: Long?) {
        id?.let {
            // The row is looked up in displayList, which also holds search rows that domains
            // lacks; an id that is not shown changes nothing.
            val displayItem = displayList.firstOrNull { it.id == id } ?: return
            val displayPosition = displayList.indexOf(displayItem)
            // The row keeps its place and is rebound without its pending state.
            displayItem.pendingSubscribe = false
            notifyItemChanged(displayPosition)
        }
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    /**
     * The subscribers icon is set once here for each new holder, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemDomainBinding.inflate(layoutInflater, parent, false)
        setSubscribersIcon(binding)
        return DomainItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DomainItemViewHolder, position: Int) {
        // The position indexes `displayList`, so it matches whichever list (subscribed, filtered
        // or search) is shown.
        val domain = displayList[position]

        // A new presenter is built for every bind and attached to this holder, and
        // `onViewRecycled` detaches it. The preview source is looked up by `domain.prefix`.
        val presenter = DomainItemPresenter(subscribe, unsubscribe, feedPreviewHolder.getFeedPreview(domain.prefix), ui)
        presenter.takeView(holder)

        holder.binding.presenter = presenter
        holder.binding.handler = DomainSubscribeClickHandler()
        holder.binding.domain = domain
        // Applies the bindings now rather than at the next frame, so the row shows this domain's
        // data before the height below is set and laid out.
        holder.binding.executePendingBindings()

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // `listener` is read when the row is tapped, so a listener set after binding still
                // receives the tap.
                listener?.onDomainClicked(domain)
            }
        })

        // Height is set on every bind, because a recycled holder may still carry the height of the
        // domain it showed before.
        if (domain.expanded) holder.expand() else holder.collapse()
    }

    override fun onViewRecycled(holder: DomainItemViewHolder) {
        // Detaches the presenter so that results arriving later are not applied to a holder that
        // is being reused.
        holder.binding.presenter?.dropView()
        holder.binding.presenter = null
        holder.binding.handler = null
        holder.binding.domain = null
        holder.binding.executePendingBindings()
        super.onViewRecycled(holder)
    }

    /**
     * The icon's context is used only to load the drawable, which goes on the left of the
     * subscribers text.
     */
    private fun setSubscribersIcon(binding: ItemDomainBinding) {
        val context = binding.icon.context
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_subscribers)
        binding.subscribers.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }


    object Binding {
        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView?, url: String?) {
            // Any URL containing "gif" takes this branch, with ".gifv" turned into ".gif".
            // `dontAnimate` is not called here, unlike the other branches.
            if (url != null && url.contains("gif")) {
                Glide.with(view?.context)
                        .load(url.replace("gifv", "gif"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(view)
            } else if (url != null && (url.contains("std3.ru") || url.contains("wtf.jpg.wtf"))) {
                // For these two hosts the URL is rebuilt on http with "330" as the first path
                // segment. With three segments, the whole path follows it, so `/a/b/c` becomes
                // `/330/a/b/c`. Otherwise the first segment is replaced, so `/x/a/b` becomes
                // `/330/a/b`.
                val uri = Uri.parse(url)
                val result: Uri

                if (uri.pathSegments.size == 3) {
                    val builder = Uri.Builder()
                    result = builder.scheme("http")
                            .authority(uri.authority)
                            .appendPath("330")
                            .appendEncodedPath(uri.path)
                            .build()
                } else {
                    var i = 0
                    val builder = Uri.Builder()
                            .scheme("http")
                            .authority(uri.authority)
                            .appendPath("330")

                    // skip the first path segment
                    for (s in uri.pathSegments) {
                        // `i++ != 0` is false only for the first segment, which is therefore
                        // skipped.
                        if (i++ != 0) builder.appendEncodedPath(s)
                    }

                    result = builder.build()
                }

                Glide.with(view?.context)
                        .load(result)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(object : RequestListener<Uri, GlideDrawable> {
                            override fun onResourceReady(resource: GlideDrawable?, model: Uri?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            // Returning false after logging lets Glide go on with its own failure
                            // handling for the target.
                            override fun onException(e: Exception?, model: Uri?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                                Timber.e(e, e?.message)
                                return false
                            }

                        })
                        .into(view)
            } else {
                // Other URLs are loaded over http. A null URL is passed to Glide as null.
                Glide.with(view?.context)
                        .load(url?.replace("https://", "http://"))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(view)
            }
        }

        @BindingAdapter("avatarUrl")
        @JvmStatic
        fun loadAvatar(view: ImageView?, url: String?) {
            // Unlike `loadImage`, URLs with "gif" get no special case, and Glide is given no cache
            // strategy or animation setting.
            if (url != null && (url.contains("std3.ru") || url.contains("wtf.jpg.wtf"))) {
                val uri = Uri.parse(url)
                val result: Uri

                // Same resizing rule as loadImage, but with "120" and the original scheme.
                // The encoded path is appended as is, so its slashes stay separators.
                if (uri.pathSegments.size == 3) {
                    result = Uri.Builder()
                            .scheme(uri.scheme)
                            .authority(uri.authority)
                            .appendPath("120")
                            .appendEncodedPath(uri.encodedPath.removePrefix("/"))
                            .build()
                } else {
                    var i = 0
                    val builder = Uri.Builder()
                            .scheme(uri.scheme)
                            .authority(uri.authority)
                            .appendPath("120")

                    // skip the first path segment
                    for (s in uri.pathSegments) {
                        // `appendPath` encodes each decoded segment again, while the three-segment
                        // branch above keeps the already-encoded path.
                        if (i++ != 0) builder.appendPath(s)
                    }

                    result = builder.build()
                }

                Glide.with(view?.context)
                        .load(result)
                        .into(view)
            } else {
                Glide.with(view?.context)
                        .load(url)
                        .into(view)
            }
        }

        @BindingAdapter("srcCompat")
        @JvmStatic
        fun loadVector(button: ImageButton?, @DrawableRes src: Int?) {
            // A null resource id leaves the button's current image unchanged.
            if (src == null) return
            button?.setImageResource(src)
        }
    }

    /**
     * Every method here changes only views of this row, except the two broadcast methods, which go
     * through the row's context.
     */
    class DomainItemViewHolder(val binding: ItemDomainBinding) : RecyclerView.ViewHolder(binding.root), DomainItemMVP.View {
        override fun showPendingSubscribe() {
            // From Lollipop on, an animatable drawable already on the button is started. Otherwise
            // a static pending drawable replaces the image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && binding.buttonSubscribe.drawable is Animatable) {
                (binding.buttonSubscribe.drawable as Animatable).start()
            } else {
                binding.buttonSubscribe.setImageResource(R.drawable.domain_pending_subscribe)
            }
        }

        override fun showPendingUnsubscribe() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && binding.buttonSubscribe.drawable is Animatable) {
                (binding.buttonSubscribe.drawable as Animatable).start()
            } else {
                binding.buttonSubscribe.setImageResource(R.drawable.domain_pending_unsubscribe)
            }
        }

        override fun expand() {
            // If the root has no layout params yet, this does nothing.
            binding.root.layoutParams?.height = binding.root.resources.getDimensionPixelSize(R.dimen.item_domain_expanded)
        }

        override fun collapse() {
            binding.root.layoutParams?.height = binding.root.resources.getDimensionPixelSize(R.dimen.item_domain_collapsed)
        }

        override fun showPreviewLoading() {
            binding.progress.visibility = View.VISIBLE
        }

        override fun hidePreviewLoading() {
            binding.progress.visibility = View.GONE
        }

        override fun showAccessError() {
            binding.access.visibility = View.VISIBLE
        }

        override fun hideAccessError() {
            binding.access.visibility = View.GONE
        }

        override fun showError() {
            binding.error.visibility = View.VISIBLE
        }

        override fun hideError() {
            binding.error.visibility = View.GONE
        }

        override fun sendRemovedBroadcast(id: Long) {
            // The domain id is sent as a long under the "domain name" extra, so receivers must
            // read it with `getLongExtra`.
            val intent = Intent("us.gallelor.android.removed domain")
            intent.putExtra("domain name", id)
            binding.root.context.sendBroadcast(intent)
        }

        override fun sendCancelBroadcast(id: Long) {
            val intent = Intent("us.gallelor.android.error removing domain")
            intent.putExtra("domain name", id)
            binding.root.context.sendBroadcast(intent)
        }

        override fun showPosts(posts: List<Post>) {
            // Previews of an earlier expand are dropped, so expanding again does not add them twice.
            binding.posts.removeAllViews()
            // Before Lollipop a shadow view is added as the first child, which shifts the divider
            // index below by one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val shadow = LayoutInflater.from(itemView.context).inflate(R.layout.shadow, binding.posts, false)
                binding.posts.addView(shadow)
            }

            for (post in posts) {
                val item = LayoutInflater.from(itemView.context).inflate(R.layout.item_post_preview, binding.posts, false)

                val postImage = item.viewById<ImageView>(R.id.post_image)
                val imageContainer = item.viewById<FrameLayout>(R.id.image_container)
                val postTitle = item.viewById<TextView>(R.id.post_title)
                val postComments = item.viewById<TextView>(R.id.post_comments)
                val postText = item.viewById<TextView>(R.id.post_text)
                val postRating = item.viewById<TextView>(R.id.post_rating)

                // Only this view model's small image is used. Titles, texts and counts are read
                // straight from `post`.
                val vm = FeedPostVM(post, false, false)

                if (!TextUtils.isEmpty(vm.getSmallImage())) {
                    Glide.with(itemView.context).load(vm.getSmallImage()).into(postImage)
                } else {
                    // With no image, the text view takes its place. A type not listed below leaves
                    // the text view empty.
                    imageContainer.visibility = View.GONE
                    postText.visibility = View.VISIBLE

                    when (post.data.type) {
                        "gallery" -> {
                            val data = post.data as GalleryPostData
                            // Gallery posts show their subtitle and fall back to the text; link
                            // posts use the snippet and fall back to the text; article posts use
                            // the snippet and fall back to the subtitle.
                            postText.setHtml(if (data.subtitle != null) data.subtitle else data.text)
                        }
                        "stream" -> {
                            val data = post.data as StreamPostData
                            postText.setHtml(data.text)
                        }
                        "link" -> {
                            val data = post.data as LinkPostData
                            postText.setHtml(if (data.snippet != null) data.snippet else data.text)
                        }
                        "article" -> {
                            val data = post.data as ArticlePostData
                            postText.setHtml(if (data.snippet != null) data.snippet else data.subtitle)
                        }
                    }
                }

                postTitle.text = post.title
                postComments.text = post.totalComments.toString()

                // A null rating leaves the text as inflated. Positive values get a plus sign, so 5
                // shows "+5", while -3 shows "-3" and 0 shows "0".
                post.rating?.let {
                    val position = if (it > 0) "+" else ""
                    postRating.text = "$position${post.rating}"
                }

                val icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_comments)
                postComments.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

                binding.posts.addView(item)
            }

            // The divider goes right after the first preview. On Lollipop and later, posts p1 and
            // p2 give the order p1, divider, p2; before Lollipop the shadow comes first, so the
            // divider goes in at index 2.
            val divider = LayoutInflater.from(itemView.context).inflate(R.layout.divider, binding.posts, false)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                binding.posts.addView(divider, 2)
            } else {
                binding.posts.addView(divider, 1)
            }
        }

        override fun showEmptyPreview() {
            binding.empty.visibility = View.VISIBLE
        }

        override fun hideEmptyPreview() {
            binding.empty.visibility = View.GONE
        }
    }
}
