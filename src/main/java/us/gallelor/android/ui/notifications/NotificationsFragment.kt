/*
 * Shows the notifications feed. onCreate builds a per-fragment Dagger component that injects the
 * presenter and adapter. Swipe-to-refresh, the paging scroll listener and the retry action all
 * call presenter.loadNotifications, and the presenter reports back through the
 * NotificationsMVP.View methods, which switch between the loading, error, empty and list states.
 * The presenter is attached in onStart and dropped in onDestroyView, and an error broadcast
 * receiver is registered only between onStart and onStop. A shared Handler delays both the error
 * handling and the end of each page load.
 */
package us.gallelor.android.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import com.tuyenmonkey.mkloader.MKLoader

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DELAY
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.GetNotificationsFeed
import us.gallelor.android.domain.interactors.IgnoreNotification
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.MarkNotificationsAsRead
import us.gallelor.android.domain.interactors.VoteNotificationComment
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.adapters.FeedDividerDecorator
import us.gallelor.android.ui.main_activity.Router

class NotificationsFragment : BaseFragment(), NotificationsMVP.View,
        NotificationsAdapter.OnNotificationClickListener {

    @Inject lateinit var presenter: NotificationsPresenter
    @Inject lateinit var adapter: NotificationsAdapter
    /**
     * Shared by ErrorReceiver and showNotifications for delayed UI work; onStop removes every
     * pending callback on it, so none runs after the fragment stops.
     */
    private val handler = Handler()
    /**
     * Holds the most recent network-error snackbar; each showNetworkError call replaces it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Created in onCreate, so it exists before onStart registers it.
     */
    private lateinit var receiver: ErrorReceiver
    /**
     * Created in onViewCreated; the delayed callback in showNotifications reads it, so it must be
     * set before the first list arrives.
     */
    private lateinit var scrollListener: DomainsFragment.ScrollListener

    /**
     * Receives the app-wide "us.gallelor.android.ERROR" broadcast while the fragment is started;
     * registered in onStart and unregistered in onStop.
     */
    class ErrorReceiver constructor(val handler: Handler,
                                    val adapter: NotificationsAdapter,
                                    val view: NotificationsMVP.View,
                                    val presenter: NotificationsMVP.Presenter) : BroadcastReceiver() {

        /**
         * After DELAY, if there is no connection and the list is empty, this cancels the
         * presenter's subscription and replaces the loader with the error text. In every case it
         * then shows the network-error snackbar. The intent's contents are never read.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            handler.postDelayed({
                if (view.noConnectionEmpty()) {
                    presenter.cancelSubscription()
                    view.hideLoading()
                    view.showError()
                }
                view.showNetworkError()
            }, DELAY)
        }
    }

    /**
     * The cast to DirtyApp throws if the fragment has no activity or the application is another
     * type, so this only works while the fragment is attached.
     */
    fun inject() {
        DaggerNotificationsFragment_Component.builder()
                .module(Module(router))
                .component((this.activity?.application as DirtyApp).appComponent)
                .build()
                .inject(this)
    }

    override fun handlesBack(): Boolean {
        return false
    }

    override fun getNavIcon(): Int {
        return R.drawable.ic_action_navigation_menu
    }

    override fun getTitle(): String? {
        return this.context?.resources?.getString(
                R.string.title_fragment_notifications)
    }

    override fun getNavIconTint(): Int {
        return Color.parseColor("#ffffff")
    }

    override fun hasSubtitle(): Boolean {
        return false
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun hasDropDown(): Boolean {
        return false
    }

    override fun hasInfo(): Boolean {
        return false
    }

    override fun hasFab(): Boolean {
        return false
    }

    /**
     * inject() must run before the receiver is built because ErrorReceiver takes the injected
     * adapter and presenter. retainInstance keeps this instance, and with it the injected
     * presenter and adapter, across configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
        receiver = ErrorReceiver(handler, adapter, this, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull reloads with fromPull = true and the default page 1.
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                ?.setOnRefreshListener({ presenter.loadNotifications(true) })
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                ?.setColorSchemeResources(R.color.colorPrimary)
        this.view!!.findViewById<RecyclerView>(R.id.list)?.adapter = adapter
        adapter.setClickListener(this)
        this.view!!.findViewById<RecyclerView>(R.id.list)
                ?.addItemDecoration(
                        FeedDividerDecorator(context,
                                R.drawable.feed_divider))

        // Each page the listener requests goes to loadNotifications with fromPull left at false.
        scrollListener = DomainsFragment.ScrollListener(
                this.view!!.findViewById(R.id.swipe_refresh), 7, { page -> presenter.loadNotifications(page = page) })
        this.view!!.findViewById<RecyclerView>(R.id.list)
                ?.addOnScrollListener(scrollListener)
        this.view!!.findViewById<RecyclerView>(R.id.list)?.itemAnimator = DefaultItemAnimator()
        // The empty-state button leaves for the default feed; it does nothing when router is null.
        this.view!!.findViewById<Button>(R.id.btn_empty)?.setOnClickListener({ router?.showDefaultFeed() })
    }

    override fun onStart() {
        super.onStart()
        // takeView must come before loadNotifications so the presenter has a view to report into;
        // every start reloads page 1.
        presenter.takeView(this)
        presenter.loadNotifications()
        context?.registerReceiver(receiver, IntentFilter("us.gallelor.android.ERROR"))
    }

    override fun onStop() {
        super.onStop()
        // Passing null matches every message, so both pending error handling and pending
        // setLoading callbacks are dropped.
        handler.removeCallbacksAndMessages(null)
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is attached in onStart but dropped only here, so a stop and start without view
        // destruction calls takeView again on the same view.
        presenter.dropView()
    }

    /**
     * The adapter updates at once, but the paging listener learns that loading has finished only
     * 1500 ms later, using the item count at that moment.
     */
    override fun showNotifications(notifications: List<Notification>) {
        adapter.setNotifications(notifications)
        handler.postDelayed({
            scrollListener.setLoading(false, adapter.itemCount)
        }, 1500L)
    }

    /**
     * The full-screen loader appears only while the list is empty; otherwise only the swipe
     * spinner shows and the existing rows stay visible.
     */
    override fun showLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = true
        if (adapter.itemCount == 0) {
            view!!.findViewById<MKLoader>(R.id.loader)?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
        view!!.findViewById<MKLoader>(R.id.loader)?.visibility = View.GONE
    }

    override fun showError() {
        view!!.findViewById<TextView>(R.id.error)?.visibility = View.VISIBLE
    }

    override fun hideError() {
        view!!.findViewById<TextView>(R.id.error)?.visibility = View.GONE
    }

    override fun markAllNotificationsAsRead() {
        router?.markNotificationsRead()
    }

    override fun showEmpty() {
        view!!.findViewById<FrameLayout>(R.id.empty)?.visibility = View.VISIBLE
    }

    override fun hideEmpty() {
        view!!.findViewById<FrameLayout>(R.id.empty)?.visibility = View.GONE
    }

    /**
     * True only when noConnectivity() reports no connection and the adapter holds zero items. For
     * example, offline with 5 items gives false, so ErrorReceiver keeps the list and shows only
     * the snackbar.
     */
    override fun noConnectionEmpty(): Boolean {

        return when {
            noConnectivity() -> when {
                adapter.itemCount == 0 -> true
                else           -> false
            }
            else             -> false
        }
    }

    /**
     * The snackbar is indefinite and stays up until its retry action, which reloads with fromPull
     * = true. The empty view is hidden so it does not show behind the snackbar. Nothing happens if
     * context is null.
     */
    override fun showNetworkError() {
        context?.let {
            snackbar = Snackbar.make(view!!,
                    it.getString(R.string.network_error_snack), Snackbar.LENGTH_INDEFINITE)
            snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))

            snackbar?.setAction(R.string.retry) { presenter.loadNotifications(true) }
            snackbar?.show()
            view!!.findViewById<FrameLayout>(R.id.empty)?.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?,
                                     inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears existing items first so that only this fragment's menu is shown.
        menu?.clear()
        inflater?.inflate(R.menu.menu_notifications, menu)
    }

    /**
     * Only notification_settings is forwarded to the router; every item still reaches super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.notification_settings -> router?.executeComand(R.id.notification_settings)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A post id takes priority over a domain. A notification whose data has neither does nothing.
     */
    override fun notificationClicked(notification: Notification) {
        if (notification.data == null) {
            return
        }
        when {
            notification.data?.post?.id != null -> router?.openPost(notification.data?.post?.id!!)
            notification.data?.domain != null   -> router?.showDomainFeed(notification.data?.domain!!)
        }
    }

    @dagger.Module
    class Module constructor(val router: Router?) {

        @Provides
        @PerFragment
        fun provideNotificationsPresenter(
                getNotificationsFeed: Interactor<Pair<Boolean, Int>, List<Notification>>,
                markAsRead: Interactor<Void, Boolean>,
                uiThread: Scheduler): NotificationsPresenter {
            return NotificationsPresenter(getNotificationsFeed, markAsRead, uiThread)
        }

        @Provides
        @PerFragment
        fun provideGetNotificationsFeed(threadWorker: Executor, uiThread: Scheduler,
                                        repository: Repository): Interactor<Pair<Boolean, Int>, List<Notification>> {
            return GetNotificationsFeed(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideMarkNotificationsAsRead(threadWorker: Executor, uiThread: Scheduler,
                                           repository: Repository): Interactor<Void, Boolean> {
            return MarkNotificationsAsRead(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideNotificationsFeedAdapter(uiThread: Scheduler,
                                            commentVote: Interactor<Triple<Long, Long, Int>, Boolean>,
                                            ignore: Interactor<Pair<UnsubscribeParams, String>, Boolean>): NotificationsAdapter {
            return NotificationsAdapter(uiThread, commentVote, ignore, router)
        }

        @Provides
        @PerFragment
        fun provideVoteCommentNotification(threadWorker: Executor, uiThread: Scheduler,
                                           repository: Repository): Interactor<Triple<Long, Long, Int>, Boolean> {
            return VoteNotificationComment(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideIgnoreNotification(threadWorker: Executor, uiThread: Scheduler,
                                      repository: Repository): Interactor<Pair<UnsubscribeParams, String>, Boolean> {
            return IgnoreNotification(threadWorker, uiThread, repository)
        }
    }

    /**
     * The Executor, Scheduler and Repository that the module's providers take come from the
     * DirtyApp.Component dependency.
     */
    @PerFragment
    @dagger.Component(dependencies = [(DirtyApp.Component::class)], modules = [(NotificationsFragment.Module::class)])
    interface Component : DirtyApp.Component {
        fun inject(fragment: NotificationsFragment)
    }
}
