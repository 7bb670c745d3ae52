/*
 * Shows a list of domains to subscribe to, with pull-to-refresh, paged loading on scroll and a
 * toolbar search. Dagger fills the adapter and presenter before onCreate does anything else.
 * onStart attaches this view to the presenter, starts a load and registers an error broadcast
 * receiver; onStop unregisters that receiver and drops pending handler callbacks. The presenter
 * answers through showDomains or showSearchResults, which fill the adapter and set the next-page
 * action on the scroll listener. Each of them then clears the listener's loading flag after 1500
 * ms.
 */
package us.gallelor.android.ui.subscribe

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.User
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.CheckSubscriptionsCount
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.domains.DomainsAdapter
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.adapters.FeedDividerDecorator

class SubscribeFragment : BaseFragment(),
        SubscribeMVP.View,
        View.OnLayoutChangeListener,
        SearchView.OnQueryTextListener {

    @Inject
    lateinit var adapter: DomainsAdapter

    private var domainSearchView: SearchView? = null

    /**
     * Last width seen for the search view; onLayoutChange compares against it to tell whether the
     * view grew or shrank.
     */
    private var oldWidth: Int? = null

    @Inject
    lateinit var presenter: SubscribePresenter

    /**
     * Built in onCreate, registered in onStart and unregistered in onStop, so the two calls stay
     * paired over each start/stop cycle.
     */
    private lateinit var receiver: DomainsFragment.ErrorReceiver<SubscribeMVP.View>

    /**
     * Set only in onViewCreated, so showDomains, showSearchResults and onLayoutChange must not run
     * before the view exists, or the lateinit read throws.
     */
    private lateinit var scrollListener: DomainsFragment.ScrollListener

    private var snackbar: Snackbar? = null

    /**
     * Carries the delayed setLoading calls, which onStop clears.
     */
    private val handler = Handler()

    /**
     * Must run before adapter or presenter is read; the receiver built in onCreate needs both.
     */
    fun inject() {
        val appComponent = (this.activity?.application as DirtyApp)
                .appComponent

        DaggerSubscribeFragment_Component.builder()
                .module(Module())
                .module(DomainsFragment.Module())
                .component(appComponent)
                .build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit fields are set before the receiver below is built
        // from them.
        inject()
        super.onCreate(savedInstanceState)
        // A retained fragment keeps its adapter and presenter across configuration changes, and
        // onCreate is not run again for it.
        retainInstance = true
        setHasOptionsMenu(true)

        // The receiver is typed on SubscribeMVP.View and handed this fragment and its presenter,
        // which is a DomainsMVP.Presenter through DomainsPresenter.
        receiver = DomainsFragment.ErrorReceiver<SubscribeMVP.View>(handler, adapter, this, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subscribe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view?.findViewById<Button>(R.id.button_ready)?.setOnClickListener {
            presenter.showUi()
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // Pull-to-refresh calls the same loader as onStart, but with its first argument true.
            setOnRefreshListener { presenter.loadDomains(true) }
        }

        view?.findViewById<RecyclerView>(R.id.list)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.list)?.itemAnimator = DefaultItemAnimator()
        view?.findViewById<RecyclerView>(R.id.list)?.addItemDecoration(FeedDividerDecorator(context, R.drawable.night_divider))

        // This first action loads whatever page number the listener hands it. showDomains and
        // showSearchResults later replace it.
        scrollListener = DomainsFragment.ScrollListener(view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), 10) { presenter.loadDomains(page = it) }
        view?.findViewById<RecyclerView>(R.id.list)?.addOnScrollListener(scrollListener)
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before loading, so results have a view to reach.
        presenter.takeView(this)
        presenter.loadDomains()
        context?.registerReceiver(receiver, IntentFilter("us.gallelor.android.ERROR"))
    }

    override fun onStop() {
        super.onStop()
        // Drops pending setLoading calls so none fire while the fragment is stopped.
        handler.removeCallbacksAndMessages(null)
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is taken in onStart but dropped only here, so it stays attached across onStop
        // until the view is destroyed.
        presenter.dropView()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clearing first keeps items inflated earlier from being duplicated when the menu is
        // rebuilt.
        menu?.clear()
        inflater?.inflate(R.menu.menu_subscribe, menu)

        val searchItem: MenuItem? = menu?.findItem(R.id.menu_search)
        domainSearchView = searchItem?.actionView as SearchView
        oldWidth = domainSearchView?.width
        domainSearchView?.queryHint = getString(R.string.search_domains)
        (domainSearchView?.findViewById<EditText>(R.id.search_src_text) as EditText).setHintTextColor(Color.parseColor("#64ffffff"))
        (domainSearchView?.findViewById<EditText>(R.id.search_src_text) as EditText).setTextColor(Color.WHITE)

        domainSearchView?.setOnQueryTextListener(this)
        // Width changes of the search view drive onLayoutChange, which swaps which adapter items
        // are shown.
        domainSearchView?.addOnLayoutChangeListener(this)
    }

    override fun handlesBack(): Boolean {
        return false
    }

    override fun hasDropDown(): Boolean {
        return false
    }

    override fun hasFab(): Boolean {
        return false
    }

    override fun hasInfo(): Boolean {
        return false
    }

    override fun hasSubtitle(): Boolean {
        return false
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun getNavIcon(): Int {
        return R.drawable.ic_action_navigation_menu
    }

    override fun getNavIconTint(): Int {
        return Color.parseColor("#ffffff")
    }

    override fun getTitle(): String? {
        return context?.resources?.getString(R.string.title_fragment_subscribe)
    }

    override fun selectAll() {

    }

    override fun showLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = true
    }

    override fun showLoadingError() {
        view?.findViewById<TextView>(R.id.error)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
    }

    override fun hideLoadingError() {
        view?.findViewById<TextView>(R.id.error)?.visibility = View.INVISIBLE
    }

    /**
     * Replaces the adapter contents and sets the scroll action back to plain paging, in case a
     * search had changed it.
     */
    override fun showDomains(domains: List<Domain>) {
        adapter.setDomains(domains)
        scrollListener.setAction { presenter.loadDomains(page = it) }
        handler.postDelayed({ scrollListener.setLoading(false, adapter.itemCount) }, 1500)
    }

    override fun showSubscribedDomains(domains: List<Domain>) {
        // The presenter is not expected to call this or filterSubscribedDomains on this screen;
        // either call throws IllegalStateException.
        throw IllegalStateException("it should not happen")
    }

    override fun filterSubscribedDomains(queryFilter: String) {
        throw IllegalStateException("it should not happen")
    }

    /**
     * When hasMore is true, later pages rerun the search with the text currently in the search
     * view. When it is false, the action is empty, so scrolling to the end loads nothing.
     */
    override fun showSearchResults(page: Int, domains: List<Domain>, hasMore: Boolean) {
        adapter.setSearchResults(page, domains)
        if (hasMore) {
            scrollListener.setAction(42) { presenter.searchDomains(domainSearchView?.query?.toString(), it) }
        } else {
            scrollListener.setAction {  }
        }
        handler.postDelayed({ scrollListener.setLoading(false, adapter.itemCount) }, 1500)
    }

    /**
     * A null width counts as 0. For example, with oldWidth 100, growing to 600 calls hideDisplayed
     * and shrinking back calls showHidden. An equal width calls neither, but the scroll state is
     * still reset and the width stored.
     */
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if ((view?.width ?: 0) > (oldWidth ?: 0)) {
            adapter.hideDisplayed()
        } else if ((view?.width ?: 0) < (oldWidth ?: 0)) {
            adapter.showHidden()
        }

        scrollListener.resetState()
        oldWidth = view?.width
    }

    /**
     * Typing alone starts no search; only a submit does.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }

    /**
     * This starts the first search with the query alone; further pages come through the action set
     * in showSearchResults.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        presenter.searchDomains(query)
        return true
    }

    /**
     * True only when offline and the adapter is empty. Offline with 3 items gives false, and
     * online always gives false.
     */
    override fun noConnectionEmpty(): Boolean {
        return if (noConnectivity()) {
            if (adapter.itemCount == 0) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun showNetworkError() {
        context?.let {
            // An indefinite snackbar stays on screen until dismissed or its retry is tapped. Retry
            // reloads with the presenter's default arguments.
            snackbar = Snackbar.make(view!!, it.getString(R.string.network_error_snack), Snackbar.LENGTH_INDEFINITE)
            snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            snackbar?.setAction(R.string.retry, {
                presenter.loadDomains()
            })
            snackbar?.show()
        }
    }

    /**
     * Scoped PerFragment, so one presenter and one check-count interactor are shared per built
     * component. inject builds a new component on each call.
     */
    @PerFragment
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class),
            modules = arrayOf(Module::class, DomainsFragment.Module::class))
    interface Component: DirtyApp.Component {
        fun inject(fragment: SubscribeFragment)
    }

    @dagger.Module(includes = arrayOf(DomainsFragment.Module::class))
    class Module() {
        /**
         * Of the four interactors the presenter takes, this module provides only the check-count
         * one. The rest must come from DomainsFragment.Module or the app component.
         */
        @Provides
        @PerFragment
        fun provideSubscribePresenter(checkCount: Interactor<Void, Pair<Int, User>>,
                getDomains: Interactor<Pair<Boolean, Int>, List<Domain>> ,
                getSubscribedDomains: Interactor<Void, List<Domain>> ,
                searchDomains: Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>> ,
                uiThread: Scheduler): SubscribePresenter {
            return SubscribePresenter(checkCount, getDomains, getSubscribedDomains, searchDomains, uiThread)
        }

        @Provides
        @PerFragment
        fun provideCheckCount(thradWorker: Executor, uiThread: Scheduler, repo: Repository): Interactor<Void, Pair<Int, User>> {
            return CheckSubscriptionsCount(thradWorker, uiThread, repo)
        }
    }
}
