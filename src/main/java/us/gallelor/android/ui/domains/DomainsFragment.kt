/*
 * Shows domains in a two-tab list: subscribed domains at position 0 and all domains at TAB_ALL,
 * with swipe-to-refresh and endless scrolling. A per-fragment Dagger component builds the
 * presenter and a shared adapter, and the presenter answers through the view methods here
 * (showDomains, showSubscribedDomains, showSearchResults and the loading and error toggles).
 * ScrollListener asks for further pages through an action that is swapped whenever the shown
 * content changes, and enableListener re-arms it after a delay. Broadcast receivers for errors,
 * removals and failed removals are registered in onStart and unregistered in onStop; the removal
 * receiver is only registered while the subscribed tab is selected. The menu's two search views
 * either query the presenter or filter the adapter, depending on the tab.
 */
package us.gallelor.android.ui.domains

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Named

import kotlin.Pair

import kotlinx.android.synthetic.main.fragment_domains.*

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DELAY
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PAGE_LIM
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.DomainPreviewHolder
import us.gallelor.android.domain.DomainPreviewHolderImpl
import us.gallelor.android.domain.interactors.GetDomains
import us.gallelor.android.domain.interactors.GetSubscribedDomains
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.SearchDomains
import us.gallelor.android.domain.interactors.SubscribeDomain
import us.gallelor.android.domain.interactors.UnsubscribeDomain
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.feed.adapters.FeedDividerDecorator
import us.gallelor.android.ui.main_activity.Router

/**
 * Acts as its own adapter click listener, search-view layout listener and query listener, so one
 * instance handles all of these callbacks.
 */
class DomainsFragment : BaseFragment(), DomainsMVP.View, DomainsAdapter.DomainsListClickListener,
        View.OnLayoutChangeListener, SearchView.OnQueryTextListener{

    /**
     * Index of the last selected tab, reapplied in onStart. It starts at 0, the subscribed tab,
     * because setupTabs adds that tab first, and it survives recreation since the instance is
     * retained.
     */
    private var tab_position: Int = 0
    /**
     * Makes selectAll switch to the all tab only on its first call for this instance.
     */
    private var selected = false
    /**
     * Holds the snackbar created by the latest showNetworkError call.
     */
    private var snackbar: Snackbar? = null
    /**
     * Index of the "all domains" tab. It is 1 because setupTabs adds the subscribed tab before it.
     */
    private val TAB_ALL = 1

    /**
     * Must run while the fragment is attached to an activity whose application is a DirtyApp;
     * otherwise the cast throws.
     */
    fun inject(){

        DaggerDomainsFragment_Component.builder()
                .module(DomainsFragment.Module())
                .component((activity?.application as DirtyApp)
                        .appComponent)
                .build()
                .inject(this)
    }

    /**
     * The module does not provide its own Executor, Scheduler or Repository parameters, so they
     * must come through the DirtyApp.Component dependency.
     */
    @PerFragment
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    interface Component : DirtyApp.Component {
        fun inject(fragment: DomainsFragment)
    }

    @dagger.Module
    class Module{

        @Provides
        @Named("subscribe")
        @PerFragment
        fun provideSubscribe(threadWorker: Executor, uiThread: Scheduler,
                             repository: Repository): Interactor<Pair<Domain, Long>, Boolean>{
            return SubscribeDomain(threadWorker, uiThread, repository)
        }

        @Provides
        @Named("unsubscribe")
        @PerFragment
        fun provideUnsubscribe(threadWorker: Executor, uiThread: Scheduler,
                               repository: Repository): Interactor<Pair<Domain, Long>, Boolean>{
            return UnsubscribeDomain(threadWorker, uiThread, repository)
        }

        /**
         * The remaining interactors each have a distinct generic type, so their type alone selects
         * them for the presenter and they need no qualifier.
         */
        @Provides
        @PerFragment
        fun provideGetDomains(threadWorker: Executor, uiThread: Scheduler,
                              repository: Repository): Interactor<Pair<Boolean, Int>, List<Domain>>{
            return GetDomains(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideFeedPreview(threadWorker: Executor, uiThread: Scheduler,
                               repository: Repository): DomainPreviewHolder{
            return DomainPreviewHolderImpl(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideSearchDomains(threadWorker: Executor, uiThread: Scheduler,
                               repository: Repository): Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>>{
            return SearchDomains(threadWorker, uiThread, repository)
        }

        /**
         * The Void input means this interactor takes no parameter.
         */
        @Provides
        @PerFragment
        fun provideListOfSubscribedDomains(threadWorker: Executor, uiThread: Scheduler,
                               repository: Repository): Interactor<Void, List<Domain>>{
            return GetSubscribedDomains(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideDomainsAdapter(@Named("subscribe") subscribe: Interactor<Pair<Domain, Long>, Boolean>,
                                  @Named("unsubscribe")  unsubscribe: Interactor<Pair<Domain, Long>, Boolean>,
                                  feedPreviewHolder: DomainPreviewHolder, uiThread: Scheduler): DomainsAdapter =
            DomainsAdapter(subscribe, unsubscribe, feedPreviewHolder, uiThread)

        @Provides
        @PerFragment
        fun provideDomainsPresenter(getDomains: Interactor<Pair<Boolean, Int>, List<Domain>>,
                                    getSubscribedDomains: Interactor<Void, List<Domain>>,
                                    searchDomains: Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>>,
                                    uiThread: Scheduler): DomainsPresenter<DomainsMVP.View> =
            DomainsPresenter(getDomains, getSubscribedDomains, searchDomains, uiThread)
    }

    @Inject lateinit var presenter: DomainsPresenter<DomainsMVP.View>
    @Inject lateinit var adapter: DomainsAdapter

    /**
     * There is one search view per tab. onPrepareOptionsMenu removes the menu item of the tab that
     * is not selected.
     */
    private var domainSearchView: SearchView? = null
    private var subscribedSearchView: SearchView? = null

    /**
     * Holds the last width seen from whichever search view laid out last. onLayoutChange compares
     * against it to detect expanding or collapsing.
     */
    private var oldWidth: Int? = null
    /**
     * Carries the delayed enableListener and ErrorReceiver posts. onStop clears it.
     */
    private var handler: Handler = Handler()
    /**
     * The last submitted query. onCreateOptionsMenu puts it back into the search view and clears
     * it, and the subscribed tab's loads are filtered by it.
     */
    private var searchQuery: String = ""
    private lateinit var scrollListener: ScrollListener
    private lateinit var receiver: ErrorReceiver<DomainsMVP.View>
    private lateinit var removeReceiver: RemoveReceiver
    private lateinit var cancelReceiver: CancelReceiver

    /**
     * The receivers are built after inject because they capture the injected adapter and
     * presenter. They are built once per retained instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the presenter, adapter, query and
        // tab index outlive the recreated views.
        retainInstance = true
        setHasOptionsMenu(true)
        receiver = ErrorReceiver(handler, adapter, this, presenter)
        removeReceiver = RemoveReceiver(adapter)
        cancelReceiver = CancelReceiver(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_domains, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull reloads the selected tab: the all tab calls loadDomains(true), and the subscribed
        // tab reloads with the current query.
        swipe_refresh?.setOnRefreshListener {
            if(tab_layout?.selectedTabPosition == TAB_ALL)
                presenter.loadDomains(true)
            else
                presenter.loadSubscribedDomains(searchQuery)
        }
        swipe_refresh?.setColorSchemeResources(R.color.colorPrimary)

        // The same adapter instance is attached to each newly created list.
        list?.adapter = adapter
        adapter.setOnClickListener(this)

        list?.itemAnimator = DefaultItemAnimator()
        list?.addItemDecoration(FeedDividerDecorator(context, R.drawable.night_divider))

        // Starts paging through all domains. Requests fire when the visible rows come within 10
        // items of the end, and the show* methods replace this action later.
        scrollListener = ScrollListener(swipe_refresh, 10) { page ->
            presenter.loadDomains(false, page)
        }
        list?.addOnScrollListener(scrollListener)
        // Tabs are added on each view creation, and each creation brings a fresh tab_layout.
        setupTabs()
    }

    override fun onStart() {
        super.onStart()
        // takeView comes first so the loads below can report back to this view. Note that dropView
        // is only called in onDestroyView.
        presenter.takeView(this)
        // Reselecting tab 1 fires onTabSelected, which also loads page 1 and resets paging.
        tab_layout?.getTabAt(tab_position)?.select()
        if(tab_layout?.selectedTabPosition == TAB_ALL) {
            // With a saved query, nothing is loaded here because onCreateOptionsMenu submits the
            // query again.
            if (TextUtils.isEmpty(searchQuery))
                presenter.loadDomains(true)
        }
        else{
            // The subscribed tab selected at creation fires no tab listener, so its removal
            // receiver is registered here.
            context?.registerReceiver(removeReceiver, IntentFilter("us.gallelor.android.removed domain"))
            presenter.loadSubscribedDomains(searchQuery)
        }
        // The error and failed-removal receivers are registered on every start, and onStop
        // unregisters them.
        var filter = IntentFilter("us.gallelor.android.ERROR")
        context?.registerReceiver(receiver, filter)

        filter = IntentFilter("us.gallelor.android.error removing domain")
        context?.registerReceiver(cancelReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        // Drops pending enableListener and ErrorReceiver runnables so none of them touch the views
        // while stopped.
        handler.removeCallbacksAndMessages(null)
        context?.unregisterReceiver(receiver)
        // The removal receiver may not be registered on the all tab. Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered, so the
        // exception is swallowed.
        try {
            context?.unregisterReceiver(removeReceiver)
        } catch (e: Exception) {
        }
        context?.unregisterReceiver(cancelReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dropView()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clearing first stops items from earlier inflations from piling up when the menu is
        // invalidated on a tab switch.
        menu?.clear()
        inflater?.inflate(R.menu.menu_domains, menu)
        // These are non-null casts, so the inflated menu must contain both search items.
        domainSearchView = menu?.findItem(R.id.action_search)?.actionView as SearchView
        subscribedSearchView = menu?.findItem(R.id.search_subscribed)?.actionView as SearchView
        // Seeds the width comparison. It reads 0 if the view has not been laid out yet.
        oldWidth = domainSearchView?.width
        domainSearchView?.queryHint = getString(R.string.search_domains)
        subscribedSearchView?.queryHint = getString(R.string.search_subscribed)

        (domainSearchView?.findViewById(android.support.v7.appcompat.R.id.search_src_text) as EditText).
                setHintTextColor(Color.parseColor("#64ffffff"))
        (domainSearchView?.findViewById(android.support.v7.appcompat.R.id.search_src_text) as EditText).
                setTextColor(Color.WHITE)

        (subscribedSearchView?.findViewById(android.support.v7.appcompat.R.id.search_src_text) as EditText).
                setHintTextColor(Color.parseColor("#64ffffff"))
        (subscribedSearchView?.findViewById(android.support.v7.appcompat.R.id.search_src_text) as EditText).
                setTextColor(Color.WHITE)

        domainSearchView?.setOnQueryTextListener(this)
        subscribedSearchView?.setOnQueryTextListener(this)

        domainSearchView?.addOnLayoutChangeListener(this)
        subscribedSearchView?.addOnLayoutChangeListener(this)

        if(tab_layout?.selectedTabPosition == TAB_ALL){
            if(!TextUtils.isEmpty(searchQuery)) {
                // Submitting here runs onQueryTextSubmit, which searches again and stores the
                // query; the next line then clears it.
                domainSearchView?.setQuery(searchQuery, true)
                domainSearchView?.isIconified = false
                searchQuery = ""
            }
        }
        else{
            if(!TextUtils.isEmpty(searchQuery)) {
                // Restores only the text. onStart already loaded the subscribed list filtered by
                // this query.
                subscribedSearchView?.setQuery(searchQuery, false)
                subscribedSearchView?.isIconified = false
                searchQuery = ""
            }
        }
    }

    /**
     * Runs after each menu invalidation, so only the selected tab's search item stays visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        if(tab_layout?.selectedTabPosition == TAB_ALL){
            menu?.removeItem(R.id.search_subscribed)
        }
        else{
            menu?.removeItem(R.id.action_search)
        }
    }

    /**
     * The overrides below return fixed answers to BaseFragment: a white menu icon, a toolbar, no
     * subtitle, dropdown, FAB or info, and back presses left unhandled.
     */
    override fun getNavIcon(): Int {
        return R.drawable.ic_action_navigation_menu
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

    override fun hasFab(): Boolean {
        return false
    }

    override fun hasInfo(): Boolean {
        return false
    }

    override fun handlesBack(): Boolean {
        return false
    }

    /**
     * Returns null while the fragment is detached.
     */
    override fun getTitle(): String? {
        return context?.getResources()?.getString(R.string.title_fragment_domains)
    }

    override fun showLoading() {
        swipe_refresh?.isRefreshing = true
        // The full-screen loader only appears over an empty list. Otherwise the swipe indicator
        // alone shows progress.
        if(adapter.itemCount == 0)
            loader?.visibility = View.VISIBLE
    }

    override fun showLoadingError() {
        error?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        swipe_refresh?.isRefreshing = false
        loader?.visibility = View.GONE
    }

    override fun hideLoadingError() {
        // INVISIBLE keeps the error view's space in the layout, while the loader is hidden with
        // GONE.
        error?.visibility = View.INVISIBLE
    }

    override fun showDomains(domains: List<Domain>) {
        adapter.setDomains(domains)
        // Restores paging of all domains at the default page size, replacing any search action or
        // the subscribed tab's empty action.
        scrollListener.setAction { page->
            presenter.loadDomains(false, page)
        }
        enableListener()
    }

    override fun showSubscribedDomains(domains: List<Domain>) {
        adapter.setDomains(domains)
        // The subscribed list is not paged, so reaching its end triggers nothing.
        scrollListener.setAction { }
        enableListener()
    }

    override fun filterSubscribedDomains(queryFilter: String){
        adapter.filterSubscribed(queryFilter)
    }

    /**
     * The results arrive page by page. Later pages use 42 items per page: with 42 results shown,
     * the next request is for 42/42+1 = page 2.
     */
    override fun showSearchResults(page: Int, domains: List<Domain>, hasMore: Boolean) {
        adapter.setSearchResults(page, domains)
        if(hasMore)
            // The query is read from the search view when the scroll fires, not captured at this
            // point.
            scrollListener.setAction(42) { page->presenter.searchDomains(domainSearchView?.query?.toString(), page) }
        else
            scrollListener.setAction { }
        enableListener()
    }

    override fun onDomainClicked(domain: Domain) {
        // Does nothing when no router is available.
        router?.showDomainFeed(domain)
    }

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // A wider search view, meaning it was expanded, makes the adapter hide displayed items. A
        // narrower one shows them again and lets paging resume. Equal widths change nothing, but
        // the paging state is still reset.
        if(view?.width ?: 0 > oldWidth ?: 0)
            adapter.hideDisplayed()
        else if(view?.width ?: 0 < oldWidth ?: 0) {
            adapter.showHidden()
            // The full list is back, so a search's paging gives way to the list's own.
            if (view == domainSearchView) scrollListener.setAction { page -> presenter.loadDomains(false, page) }
            enableListener()
        }
        // After this, no page request fires until enableListener's delayed setLoading(false) runs.
        // The narrowing branch schedules that; the other branches do not.
        scrollListener.resetState()
        oldWidth = view?.width
    }

    /**
     * A null query is stored as an empty string. Returning true marks the submit as handled by
     * this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        searchQuery = query ?: ""
        if(tab_layout?.selectedTabPosition == TAB_ALL) {
            presenter.searchDomains(query)
        }
        else{
            adapter.filterSubscribed(query)
        }
        hideKb()
        return true
    }

    /**
     * Typing alone neither searches nor filters; only a submit does.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }

    override fun selectAll() {
        if(!selected) {
            tab_layout?.getTabAt(TAB_ALL)?.select()
            selected = true
        }
    }

    /**
     * After 1500 ms this reopens paging and records the adapter's item count. onStop cancels the
     * post if it is still pending.
     */
    private fun enableListener(){
        handler.postDelayed({
            scrollListener.setLoading(false, adapter.itemCount)
        }, 1500)
    }

    /**
     * The order in which tabs are added fixes the indexes: subscribed is 0 and all is 1.
     */
    private fun setupTabs(){
        tab_layout?.addTab(tab_layout.newTab().setText(R.string.subscribed_domains))
        tab_layout?.addTab(tab_layout.newTab().setText(R.string.all_domains))
        tab_layout?.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab_position = tab?.position ?: 0
                // The removal receiver is dropped because it is only needed on the subscribed tab;
                // the call throws if it is not registered. Paging stays blocked until the loaded
                // results re-arm it.
                if(tab?.position == TAB_ALL){
                    try{
                        context?.unregisterReceiver(removeReceiver)
                    }catch (e: Exception){
                    }
                    presenter.loadDomains(false, 1)
                    scrollListener.resetState()
                }
                else{
                    // Registers the removal receiver before loading the list it edits.
                    val filter = IntentFilter("us.gallelor.android.removed domain")
                    context?.registerReceiver(removeReceiver, filter)
                    presenter.unsubscribeSubscription()
                    presenter.loadSubscribedDomains(searchQuery)
                }
                // Reattaches the adapter and invalidates the menu, which swaps the visible search
                // item for the new tab.
                list?.adapter = adapter
                activity?.invalidateOptionsMenu()
            }
        })
    }

    /**
     * True only when offline and the list is empty. ErrorReceiver uses it to decide whether to
     * show the full-screen error.
     */
    override fun noConnectionEmpty(): Boolean {
        if(noConnectivity()){
            if(adapter.itemCount == 0)
                return true
        }
        return false
    }

    override fun showNetworkError() {
        // Requires the fragment's view to exist. The snackbar stays until its action is used, and
        // Retry repeats the selected tab's load.
        snackbar = Snackbar.make(view!!, "${context?.getString(R.string.network_error_snack)}", Snackbar.LENGTH_INDEFINITE)
        context?.let { snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent)) }
        snackbar?.setAction(R.string.retry){
            if(tab_layout?.selectedTabPosition == TAB_ALL)
                presenter.loadDomains(true)
            else
                presenter.loadSubscribedDomains(searchQuery)
        }
        snackbar?.show()
    }

    /**
     * The action receives a 1-based page number. isLoading gates requests so that only one fires
     * until setLoading(false) or the next re-arm.
     */
    class ScrollListener(private val swipeRefreshLayout: SwipeRefreshLayout?, private val threshold: Int,
                         var presenterAction: (page: Int) -> Unit): RecyclerView.OnScrollListener(){

        private var prevTotal: Int = 0
        /**
         * Starts false, so a scroll near the end can request a page before any re-arm has run.
         */
        private var isLoading: Boolean = false
        private var perPage: Int = PAGE_LIM

        fun resetState() {
            // Blocks requests until setLoading(false) is called.
            isLoading = true
            prevTotal = 0
        }

        /**
         * perPage is the page size the action's requests use: 20 for the domain lists, 42 for a
         * search (DirtyApi.searchDomains).
         */
        fun setAction(perPage: Int = PAGE_LIM, action: (page: Int) -> Unit){
            presenterAction = action
            this.perPage = perPage
        }

        fun setLoading(loading: Boolean, itemCount: Int){
            isLoading = loading
            prevTotal = itemCount
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
            val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
            // The cast requires the list to use a LinearLayoutManager; any other layout manager
            // makes it throw.
            val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // Example with perPage 42: 42 items, first visible row 30 and 5 rows visible gives
            // 30+5+10 = 45 > 42, so page 2 is requested.
            if(!isLoading && firstVisibleItem + visibleItemCount + threshold > totalItemCount){
                isLoading = true
                // next page number, counting perPage items per page
                presenterAction(totalItemCount/perPage + 1)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            var topRowVerticalPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Pull-to-refresh is enabled only while the first item is the first visible row.
            swipeRefreshLayout?.isEnabled = topRowVerticalPosition == 0
        }
    }

    /**
     * On each error broadcast it waits DELAY, then always shows the network snackbar. If it is
     * also offline with an empty list, it first cancels the presenter's work, hides the loader and
     * shows the error view.
     */
    class ErrorReceiver<V: DomainsMVP.View>(val handler: Handler, val adapter: DomainsAdapter,
                                            val view: V, val presenter: DomainsMVP.Presenter): BroadcastReceiver(){

        override fun onReceive(context: Context, intent: Intent?) {
                handler.postDelayed(Runnable {
                    if(view.noConnectionEmpty()) {
                        presenter.cancelSubscription()
                        view.hideLoading()
                        view.showLoadingError()
                    }
                    view.showNetworkError()
                }, DELAY)
        }
    }

    class RemoveReceiver(val adapter: DomainsAdapter): BroadcastReceiver(){

        override fun onReceive(context: Context?, intent: Intent?) {
            // Reads the long extra under the key "domain name", defaulting to 0; id is null when
            // the intent is null.
            val id = intent?.getLongExtra("domain name", 0)

            adapter.removeDomain(id)

        }
    }

    /**
     * Receives the "error removing domain" broadcast and passes the domain id to
     * adapter.resetDomain.
     */
    class CancelReceiver(val adapter: DomainsAdapter): BroadcastReceiver(){

        override fun onReceive(context: Context?, intent: Intent?) {
            val id = intent?.getLongExtra("domain name", 0)
            adapter.resetDomain(id)
        }
    }
}
