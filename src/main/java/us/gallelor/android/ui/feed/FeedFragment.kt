package us.gallelor.android.ui.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_feed.view.*

import us.gallelor.android.R
import us.gallelor.android.core.DELAY
import us.gallelor.android.data.entity.Post
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.feed.adapters.FeedDividerDecorator

abstract class FeedFragment : BaseFragment(), FeedMVP.View {

    @Inject
    lateinit var adapter: FeedAdapter

    private lateinit var scrollListener: DomainsFragment.ScrollListener
    private var snackbar: Snackbar? = null
    private val handler = Handler()
    private lateinit var receiver: ErrorReceiver<FeedMVP.View>

    abstract var presenter: FeedPresenter<FeedMVP.View>
    abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject() runs before super.onCreate so adapter and presenter are set before anything in
        // the base class or this method reads them.
        inject()
        super.onCreate(savedInstanceState)
        retainInstance = true

        // The receiver is built once per fragment instance; with retainInstance it survives
        // configuration changes along with the handler it posts to.
        receiver = ErrorReceiver(handler, adapter, this, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    /**
     * Functional setup here. The important elements to
     * go through are as follows.
     *
     * (1) SwipeRefreshLayout ([R.id.swipe_refresh]). Pulling it reloads the posts.
     *
     * (2) The [FeedDividerDecorator]. A decorator is added to the list here.
     *
     * (3) The [SwipeRefreshLayout.OnRefreshListener] is defined here.
     *
     * (4) The [DomainsFragment.ScrollListener] is defined here.
     *
     * (5) A [DefaultItemAnimator] is defined for the recycler view.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach a refresh listener
        this.view?.swipe_refresh?.setOnRefreshListener {
            presenter.loadPosts(true)
        }
        // Set the color schemes of the swipe refresh layout
        this.view?.swipe_refresh?.setColorSchemeResources(R.color.colorPrimary)

        // Regular functional set up. Attach adapter, item decorator,
        // scroll listener, and visual animators.
        adapter.setRouter(router)
        this.view?.list?.adapter = adapter
        this.view?.list?.addItemDecoration(FeedDividerDecorator(context, R.drawable.feed_divider))

        // Set the initial prefetch item count
        val linearLayoutManager: LinearLayoutManager = this.view?.list?.layoutManager as LinearLayoutManager
        linearLayoutManager.initialPrefetchItemCount = 5

        // The scroll listener asks for the next page through loadPosts(page = page), leaving
        // fromPull false.
        scrollListener = DomainsFragment.ScrollListener(this.view?.swipe_refresh, 5) { page ->
            presenter.loadPosts(page = page)
        }
        this.view?.list?.addOnScrollListener(scrollListener)
        this.view?.list?.itemAnimator = DefaultItemAnimator()
    }

    /**
     * In [onStart], the view is bound to the presenter,
     * the error receiver is registered and the posts are loaded.
     */
    override fun onStart() {
        super.onStart()
        presenter.takeView(this)

        val filter = IntentFilter("us.gallelor.android.ERROR")
        // Registered in onStart and unregistered in onStop, so the pair stays balanced across
        // every start/stop cycle; before the load, so a fast failure finds it.
        context?.registerReceiver(receiver, filter)
        presenter.loadPosts()
    }

    /**
     * In [onStop], unregister the error receiver, remove all
     * pending callbacks from the handler and dismiss the snackbar
     * if it is shown, so the UI isn't being updated
     * when it isn't shown.
     *
     * @see handler
     */
    override fun onStop() {
        super.onStop()
        context?.unregisterReceiver(receiver)
        // Passing null clears every pending runnable, including the delayed setLoading reset and
        // any queued error handling.
        handler.removeCallbacksAndMessages(null)
        snackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
    }

    /**
     * Drops the adapter's router and detaches the view from the presenter.
     *
     * @see [FeedMVP.View]
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the router and the view here keeps the retained adapter and presenter from
        // holding the destroyed view hierarchy.
        adapter.dropRouter()
        presenter.dropView()
    }

    /**
     * [showPosts] is called when the data is successfully loaded.
     *
     * The data is set to the adapter.
     */
    override fun showPosts(posts: List<Post>) {
        adapter.setPosts(posts)
    }

    /**
     * After 1500 ms, the list is allowed to load items again.
     */
    override fun setLoading() {
        // After the delay, the scroll listener allows
        // another page request.
        handler.postDelayed({
            scrollListener.setLoading(false, adapter.itemCount)
        }, 1500L)
    }

    override fun showLoading() {
        view?.swipe_refresh?.isRefreshing = true

        // The full-screen loader shows only on an empty list; with items present the swipe
        // indicator alone marks loading.
        if (adapter.itemCount == 0) {
            view?.loader?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        view?.swipe_refresh?.isRefreshing = false

        view?.loader?.visibility = View.GONE
    }

    override fun showError() {
        view?.error?.visibility = View.VISIBLE
    }

    override fun hideError() {
        view?.error?.visibility = View.GONE
    }

    override fun handlesBack(): Boolean {
        return false
    }

    override fun hasInfo(): Boolean {
        return false
    }

    /**
     * Returns true when there is no connectivity and the list is empty.
     *
     * @see [ErrorReceiver]
     */
    override fun noConnectionEmpty(): Boolean {
        // True only when both hold; with cached items the list stays visible and only the snackbar
        // appears.
        if (noConnectivity()) {
            if (adapter.itemCount == 0) {
                return true
            }
        }
        return false
    }

    /**
     * To notify user that no internet is available, a snackbar
     * is used. The snackbar shows that a user should retry
     * the request if internet is now available.
     */
    override fun showNetworkError() {
        context?.let {
            // LENGTH_INDEFINITE keeps the snackbar until the user retries or onStop dismisses it;
            // each call replaces the stored reference.
            snackbar = Snackbar.make(view!!, it.getString(R.string.network_error_snack), Snackbar.LENGTH_INDEFINITE)
            snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            snackbar?.setAction(R.string.retry) {
                // Retry loads page 1 as a pull refresh.
                presenter.loadPosts(true)
            }
            snackbar?.show()
        }
    }

    /**
     * On an error broadcast, after a delay: if there is no connection and
     * the list is empty, the loading is cancelled and the error is shown.
     * The network error snackbar is shown in any case.
     */
    class ErrorReceiver<V>(val handler: Handler, val adapter: FeedAdapter, val view: V, val presenter: FeedMVP.Presenter) : BroadcastReceiver()
            where V : FeedMVP.View {
        /**
         * The 4000 ms delay runs on the fragment's handler, so onStop clears it if the fragment
         * stops first.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            handler.postDelayed({
                if (view?.noConnectionEmpty() == true) {
                    // Cancelling first stops a late result from overwriting the error state set
                    // below.
                    presenter.cancelSubscription()
                    view?.hideLoading()
                    view?.showError()
                    view?.hideEmpty()
                }
                view?.showNetworkError()
            }, DELAY)
        }
    }
}
