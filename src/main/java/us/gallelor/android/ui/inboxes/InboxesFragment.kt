/*
 * Shows a paged, pull-to-refresh list of inboxes, with a presenter and adapter injected by a
 * fragment-scoped Dagger component built on the application's component. The presenter reports
 * back through the InboxesMVP.View callbacks for loading, data, empty and error states. Scrolling
 * through the shared scroll listener asks the presenter for later pages, and showInboxes releases
 * the listener's loading state after a delay. While started, the fragment listens for an error
 * broadcast. After DELAY it shows a retry snackbar, and when offline with an empty list it first
 * stops loading and shows the error state. Pending handler posts are dropped on stop.
 */
package us.gallelor.android.ui.inboxes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import kotlin.Pair

import kotlinx.android.synthetic.main.fragment_inboxes.*

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DELAY
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.GetInboxes
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.adapters.FeedDividerDecorator

class InboxesFragment : BaseFragment(), InboxesMVP.View {

    /**
     * Shared with ErrorReceiver, so the single removeCallbacksAndMessages call in onStop cancels
     * both the paging reset and pending error handling.
     */
    private val handler = Handler()

    private var snackbar: Snackbar? = null
    private lateinit var scrollListener: DomainsFragment.ScrollListener
    private lateinit var receiver: InboxesFragment.ErrorReceiver

    @Inject
    lateinit var adapter: InboxesAdapter
    @Inject
    lateinit var presenter: InboxesPresenter

    /**
     * Requires the application to be a DirtyApp, whose component supplies the dependencies the
     * Module methods need; fills adapter and presenter.
     */
    fun inject() {
        val appComponent = (activity?.application as DirtyApp).appComponent
        DaggerInboxesFragment_Component.builder()
                .module(Module())
                .module(Module())
                .component(appComponent)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the receiver is built, because the receiver captures adapter
        // and presenter, which stay uninitialized until then.
        inject()
        super.onCreate(savedInstanceState)
        // The retained instance keeps the injected presenter and adapter across configuration
        // changes while the views are recreated.
        retainInstance = true
        receiver = ErrorReceiver(handler, adapter, this, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inboxes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe_refresh?.setOnRefreshListener { presenter.loadInboxes(true) }
        swipe_refresh?.setColorSchemeResources(R.color.colorPrimary)
        adapter.setRouter(router)
        list?.adapter = adapter
        list?.addItemDecoration(FeedDividerDecorator(context, R.drawable.feed_divider))
        // Each page number the listener reports becomes a pull-style load of that page.
        scrollListener = DomainsFragment.ScrollListener(swipe_refresh, 7) { page ->
            presenter.loadInboxes(true, page)
        }
        list?.addOnScrollListener(scrollListener)
        list?.itemAnimator = DefaultItemAnimator()
        btn_empty?.setOnClickListener({ router?.createNewInbox() })
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before loading so results have a target, and the receiver lives
        // only between onStart and onStop.
        presenter.takeView(this)
        presenter.loadInboxes(true)
        context?.registerReceiver(receiver, IntentFilter("us.gallelor.android.ERROR"))
    }

    override fun onStop() {
        super.onStop()
        // Drops delayed posts so they do not touch views after the fragment stops.
        handler.removeCallbacksAndMessages(null)
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is detached here rather than in onStop, so the presenter keeps it while the
        // fragment is stopped but its view still exists.
        presenter.dropView()
    }

    override fun hasInfo() = false

    override fun hasSubtitle() = false

    override fun hasToolbar() = true

    override fun hasDropDown() = false

    override fun getTitle() = context?.resources?.getString(R.string.title_fragment_inboxes)

    override fun getNavIconTint() = Color.parseColor("#ffffff")

    override fun getNavIcon(): Int = R.drawable.ic_action_navigation_menu

    override fun hasFab() = true

    override fun getFabListener(): View.OnClickListener
        = View.OnClickListener { router?.createNewInbox() }

    override fun getFabIcon(): Int = R.drawable.ic_fab_create

    override fun showInboxes(inboxes: List<Inbox>) {
        adapter.setInboxes(inboxes)
        // Hands the new item count to the scroll listener and clears its loading state 1500 ms
        // later.
        handler.postDelayed({ scrollListener.setLoading(false, adapter.itemCount) }, 1500)
    }

    override fun showLoading() {
        swipe_refresh?.isRefreshing = true
        // The full-screen loader appears only for an empty list, and otherwise only the swipe
        // indicator shows.
        if (adapter.itemCount == 0) {
           loader?.visibility = View.VISIBLE
        }
    }

    /**
     * True only when offline and nothing has loaded yet, e.g. offline with 3 items gives false.
     */
    override fun noConnectionEmpty() : Boolean =
        if (noConnectivity() && adapter.itemCount == 0) true else false

    override fun hideLoading() {
        swipe_refresh?.isRefreshing = false
        loader?.visibility = View.GONE
    }

    override fun showError() {
        error?.visibility = View.VISIBLE
    }

    override fun hideError() {
        error?.visibility = View.GONE
    }

    override fun showEmpty() {
        empty?.visibility = View.VISIBLE
    }

    override fun hideEmpty() {
        empty?.visibility = View.GONE
    }

    override fun showNetworkError() {
        context?.let{
            // Each call replaces the stored snackbar. The non-null assertion throws if this runs
            // after the view is gone. The indefinite snackbar's retry action reloads as a pull.
            snackbar = Snackbar.make(view!!,
                    it.getString(R.string.network_error_snack), Snackbar.LENGTH_INDEFINITE)
                snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))
                snackbar?.setAction(R.string.retry) {
                    presenter.loadInboxes(true)
                }
            snackbar?.show()
        }
        empty?.visibility = View.GONE
    }

    override fun handlesBack(): Boolean = false


    // Waits a moment after an error broadcast, then shows the error state and a retry snackbar
    class ErrorReceiver(val handler: Handler,
                        val adapter: InboxesAdapter,
                        val view: InboxesMVP.View,
                        val presenter: InboxesMVP.Presenter) : BroadcastReceiver() {

        /**
         * Ignores the intent's contents, so every broadcast queues its own delayed post. The error
         * state is only shown in the offline, empty case, but the snackbar appears every time.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            handler.postDelayed({
                if (view.noConnectionEmpty()) {
                    presenter.cancelSubscription()
                    view.hideLoading()
                    view.showError()
                }
            view.showNetworkError()
        }, DELAY) }
    }

    /**
     * Fragment-scoped providers: the interactor takes a (fromPull, page) pair and yields inboxes,
     * using worker and UI schedulers from the app component.
     */
    @dagger.Module
    class Module {

        @PerFragment
        @Provides
        fun provideAllFeedPresenter(getInboxes: Interactor<Pair<Boolean, Int>, List<Inbox>>,
                                    uiThread: Scheduler) : InboxesPresenter
            = InboxesPresenter(getInboxes, uiThread)

        @PerFragment
        @Provides
        fun provideGetInboxes(threadWorker: Executor,
                              uiThread: Scheduler,
                              repository: Repository) : Interactor<Pair<Boolean, Int>, List<Inbox>>
            = GetInboxes(threadWorker, uiThread, repository)

        @PerFragment
        @Provides
        fun provideAdapter() = InboxesAdapter()
    }

    /**
     * Depends on and extends the application component, which supplies the Executor, Scheduler and
     * Repository used by the Module.
     */
    @PerFragment
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class),
            modules = arrayOf(Module::class))
    interface Component : DirtyApp.Component {

        fun inject(fragment: InboxesFragment)
    }
}
