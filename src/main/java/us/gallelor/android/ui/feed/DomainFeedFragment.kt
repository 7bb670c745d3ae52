/*
 * Shows a paged feed of posts for one domain, using a Dagger component built from this fragment's
 * arguments. inject() reads the domain from a full JSON object, a simpler JSON object or a plain
 * prefix, and passes that prefix to Module, which scopes the feed and pinned-post interactors to
 * it. onStart hands the fragment to the presenter through takeView, checks posting permissions,
 * registers the error receiver and loads posts; onStop and onDestroyView undo these steps. The
 * sorting menu writes a shared preference and reloads, and the presenter updates the screen
 * through the View overrides.
 */
package us.gallelor.android.ui.feed

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_feed.*

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.dto.SimpleDomainResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.DomainPermissions
import us.gallelor.android.data.entity.FeedSorting
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.CheckDomainPermissions
import us.gallelor.android.domain.interactors.GetDomainFeed
import us.gallelor.android.domain.interactors.GetPinned
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.VoteDomain
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.adapters.AuthFeedClickHandler
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.feed.adapters.FeedClickHandler
import us.gallelor.android.ui.feed.adapters.FeedDividerDecorator
import us.gallelor.android.ui.feed.adapters.FreeFeedClickHandler
import us.gallelor.android.ui.main_activity.MainActivity

/**
 * Sorting, posting and the drop-down exist only for authorized users, which is the case unless the
 * "free" argument is true.
 */
class DomainFeedFragment : BaseFragment(), DomainFeedMVP.View {
    @Inject lateinit var presenter: DomainFeedPresenter
    @Inject lateinit var adapter: FeedAdapter
    /**
     * Stored under "domain sorting" with a HOT default. onDestroyView deletes it, so the next feed
     * starts again from HOT.
     */
    @Inject lateinit var domainFeedSorting: Preference<FeedSorting>
    /**
     * Module provides an AuthFeedClickHandler for authorized users and a FreeFeedClickHandler
     * otherwise.
     */
    @Inject lateinit var clickHandler: FeedClickHandler

    /**
     * Bound to the thread that creates the fragment. It only holds the delayed setLoading calls,
     * and onStop clears them.
     */
    private val handler = Handler()
    private lateinit var scrollListener: DomainsFragment.ScrollListener
    private lateinit var receiver: FeedFragment.ErrorReceiver<DomainFeedMVP.View>
    private var snackbar: Snackbar? = null
    /**
     * Stays false until the presenter calls enableFab, so taps on the FAB are ignored until
     * permissions have been checked.
     */
    private var fabClickable = false
    private var canPost = false
    /**
     * When there are no arguments or no "free" key, this is false and the user counts as
     * authorized.
     */
    private val notAuthorized by lazy { arguments?.getBoolean("free") ?: false }
    /**
     * Only one of these three fields is normally set, and inject() chooses which one from the
     * arguments.
     */
    private var domain: Domain? = null
    private var simpleDomain: SimpleDomain? = null
    private var domainPrefix: String? = null

    /**
     * Uses the same order as inject(): full domain, then simple domain, then raw prefix. For
     * example, prefix "cats" gives "Cats". The title is null if none of them is set.
     */
    override fun getTitle() = when {
                                domain != null -> domain?.prefix?.capitalize()
                                simpleDomain != null -> simpleDomain?.prefix?.capitalize()
                                else -> domainPrefix?.capitalize()
                            }

    override fun getSubtitle() = domainFeedSorting.get()!!.toolbarValue()
    override fun hasToolbar() = true
    override fun hasSubtitle() = true
    /**
     * Only authorized users get the sorting drop-down, which matches onCreateOptionsMenu.
     */
    override fun hasDropDown() = !notAuthorized
    override fun hasFab() = true
    /**
     * If the user may post, this uses the full domain when there is one and otherwise passes
     * simpleDomain, which can be null. If the user may not post, it shows the ban toast instead.
     */
    override fun getFabListener() = View.OnClickListener {
        if (fabClickable) {
            if (canPost) domain?.let { clickHandler.onFabClick(router, it) }
                    ?: clickHandler.onFabClick(router, simpleDomain)

            else showBanToast()
        }
    }
    override fun getFabIcon() = R.drawable.ic_fab_create
    /**
     * The hamburger icon appears only when the feed was opened as the default screen. Every other
     * way in gets a back arrow.
     */
    override fun getNavIcon()=if(arguments?.getBoolean("extra current default") == true)
                                    R.drawable.ic_action_navigation_menu
                               else
                                    R.drawable.ic_action_navigation_arrow_back
    override fun getNavIconTint() = Color.parseColor("#ffffff")
    override fun hasInfo() = true
    override fun getInfo(): Domain? = domain
            /**
             * Returns false when the fragment was opened from a prefix, from a post, or as the
             * default screen. Returns true in every other case, including when there are no
             * arguments.
             */
            override fun handlesBack() =
        arguments?.let {
            when {
                it.containsKey("domain_prefix") -> false
                it.containsKey("go back to post") -> false
                it.getBoolean("extra current default") -> false
                else -> true
            }
        } ?: true

    /**
     * The "domain name" JSON wins over "domain name simple", and the prefix is always read. At
     * least one of the three must be present, because otherwise the !! in the else branch throws.
     */
    fun inject() {
        val component = (activity?.application as DirtyApp)
                .appComponent

        val gson = Gson()
        val domainJson = arguments?.getString("domain name")
        val simpleDomainJson = arguments?.getString("domain name simple")
        domainPrefix = arguments?.getString("domain_prefix")
        if (domainJson != null) {
            val domainResponse = gson.fromJson(domainJson, DomainResponse::class.java)
            domain = domainResponse.toEntity()
        } else if (simpleDomainJson != null) {
            val response = gson.fromJson(simpleDomainJson, SimpleDomainResponse::class.java)
            simpleDomain = response.toEntity()
        }

        // The branches differ only in which prefix goes into Module. The feed and pinned-post
        // interactors are then fixed to that prefix for the life of the component.
        val domainFeedFragmentComponent = when {
            domain != null -> DaggerDomainFeedFragment_Component
                    .builder()
                    .module(DomainFeedFragment.Module(domain!!.prefix, !notAuthorized))
                    .component(component)
                    .build()
            simpleDomain != null -> DaggerDomainFeedFragment_Component
                    .builder()
                    .module(DomainFeedFragment.Module(simpleDomain!!.prefix!!, !notAuthorized))
                    .component(component)
                    .build()
            else -> DaggerDomainFeedFragment_Component
                    .builder()
                    .module(DomainFeedFragment.Module(domainPrefix!!, !notAuthorized))
                    .component(component)
                    .build()
        }

        domainFeedFragmentComponent.inject(this)
    }

    /**
     * Injection runs before super.onCreate, so the injected fields are set before any other
     * lifecycle work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The retained instance keeps its presenter, adapter and receiver across configuration
        // changes, and this onCreate does not run again for it.
        retainInstance = true

        // The receiver is built here because it needs the injected adapter and presenter.
        receiver = FeedFragment.ErrorReceiver(handler, adapter, this, presenter)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).infoButton.setOnClickListener {
            if(domain != null)
                router?.showDomainInfo(domain)
            else if(simpleDomain != null)
                router?.showSimpleDomainInfo(simpleDomain)
        }

        swipe_refresh?.apply {
            // Pull-to-refresh passes true, the same flag the retry snackbar and sorting changes
            // use.
            setOnRefreshListener { presenter.loadPosts(true) }
        }
        swipe_refresh?.setColorSchemeResources(R.color.colorPrimary)
        adapter.setRouter(router)

        list?.adapter = adapter
        list?.addItemDecoration(FeedDividerDecorator(context, R.drawable.feed_divider))

        (list?.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 5
        // When the scroll listener asks for another page, it passes the page number to loadPosts.
        scrollListener = DomainsFragment.ScrollListener(swipe_refresh, 5) { presenter.loadPosts(page = it) }
        list?.addOnScrollListener(scrollListener)
        list?.itemAnimator = DefaultItemAnimator()
    }

    override fun onStart() {
        super.onStart()

        // The view is attached before permissions and posts are requested, so their callbacks have
        // a view to reach.
        presenter.takeView(this)

        if (!notAuthorized) {
            // Both calls are made every time, and whichever domain is absent contributes a null
            // id.
            presenter.checkPermissions(domain?.id)
            presenter.checkPermissions(simpleDomain?.id)
        }

        // This is registered in onStart and unregistered in onStop, and the two must stay paired.
        // Android throws when a receiver that is not registered is unregistered.
        context?.registerReceiver(receiver, IntentFilter("us.gallelor.android.ERROR"))
        presenter.loadPosts()
    }

    override fun onStop() {
        super.onStop()

        // Cancels any pending setLoading callback so it cannot touch the scroll listener after the
        // fragment stops.
        handler.removeCallbacksAndMessages(null)
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter.dropRouter()
        presenter.dropView()
        // Resets the sorting so that reopening a domain feed shows HOT again.
        domainFeedSorting.delete()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items that other screens left behind, so free users end up with no sorting menu
        // at all.
        menu?.clear()
        if (!notAuthorized) inflater?.inflate(R.menu.menu_feed_sorting, menu)
    }

    /**
     * Each branch saves one FeedSorting and reloads. Its inner return leaves the function
     * directly, and unknown ids fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when {
            item?.itemId == R.id.menu_hot -> {
                domainFeedSorting.set(FeedSorting.HOT)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_nightmare -> {
                domainFeedSorting.set(FeedSorting.DATE_NIGHTMARE)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_hardcore -> {
                domainFeedSorting.set(FeedSorting.DATE_HARDCORE)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_hard -> {
                domainFeedSorting.set(FeedSorting.DATE_HARD)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_normal -> {
                domainFeedSorting.set(FeedSorting.DATE_NORMAL)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_all -> {
                domainFeedSorting.set(FeedSorting.RATING_ALL)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_day -> {
                domainFeedSorting.set(FeedSorting.RATING_DAY)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_week -> {
                domainFeedSorting.set(FeedSorting.RATING_WEEK)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_month -> {
                domainFeedSorting.set(FeedSorting.RATING_MONTH)
                return sortingSelected()
            }

            item?.itemId == R.id.menu_year -> {
                domainFeedSorting.set(FeedSorting.RATING_YEAR)
                return sortingSelected()
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showPosts(posts: List<Post>) = adapter.setPosts(posts)

    /**
     * After 1500 ms, tells the scroll listener that loading has finished, passing the current item
     * count.
     */
    override fun setLoading() {
        handler.postDelayed({ scrollListener.setLoading(false, adapter.itemCount) }, 1500)
    }

    override fun showLoading() {
        swipe_refresh?.isRefreshing = true
        // The full-screen loader appears only when the list is empty. If posts are already shown,
        // the refresh spinner is enough.
        if (adapter.itemCount == 0) loader?.visibility = VISIBLE
    }

    override fun hideLoading() {
        swipe_refresh?.isRefreshing = false
        loader?.visibility = GONE
    }

    override fun showError() {
        error?.visibility = VISIBLE
    }

    override fun hideError() {
        error?.visibility = GONE
    }

    override fun showEmpty() {
    }

    override fun hideEmpty() {
    }

    override fun showNetworkError() {
        context?.let {
            // The snackbar stays up until the user acts, and its retry reloads with true. view!!
            // requires the view to still exist.
            snackbar = Snackbar.make(view!!, it.getString(R.string.network_error_snack), Snackbar.LENGTH_INDEFINITE)
            snackbar?.setActionTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            snackbar?.setAction(R.string.retry) { presenter.loadPosts(true) }
            snackbar?.show()
        }
    }

    /**
     * True when the feed was opened by prefix alone, the same case in which handlesBack returns
     * false.
     */
    fun fromUrl() = arguments?.getString("domain_prefix") != null

    /**
     * Reloads with the new sorting, then refreshes the toolbar so the subtitle shows the new
     * sorting value.
     */
    private fun sortingSelected(): Boolean {
        presenter.loadPosts(true)
        val activity = activity
        if ((activity is MainActivity)) {
            activity.decorator.setToolbar(this)
        }
        return true
    }

    /**
     * Any call makes the FAB respond. A null result clears canPost, and canPost becomes true only
     * when the permission list contains "basic".
     */
    override fun enableFab(permissions: DomainPermissions?) {
        fabClickable = true
        permissions ?: let { canPost = false }
        if (permissions?.permissions?.isNotEmpty() == true &&
                permissions?.permissions?.contains("basic") == true) {
            canPost = true
        }
    }

    /**
     * True only when there is no connection and no posts are on screen yet.
     */
    override fun noConnectionEmpty(): Boolean = noConnectivity() && adapter.itemCount == 0

    private fun showBanToast() =
            Toast.makeText(this.activity?.applicationContext,
                    getString(R.string.ban_post_domain),
                    Toast.LENGTH_SHORT).show()

    /**
     * prefix and authorized come from inject(). Executor, Scheduler, Repository and
     * RxSharedPreferences are not provided here, so they must come from the app component.
     */
    @dagger.Module
    class Module constructor(val prefix: String, val authorized: Boolean) {

        // The presenter receives three interactors and the UI scheduler, and each provider below
        // binds one of those generic Interactor types.
        @Provides @PerFragment fun provideDomainFeedPresenter(getPinned: Interactor<Void, Post>,
                                                              getDomainFeed: Interactor<Triple<Boolean, Int, Long?>, List<Post>>,
                                                              checkDomainPermission: Interactor<Long, DomainPermissions>,
                                                              uiThread: Scheduler) =
                DomainFeedPresenter(getPinned, getDomainFeed, checkDomainPermission, uiThread)

        // The casts make Dagger bind each interactor under the exact generic Interactor type that
        // the presenter and adapter ask for.
        @Provides @PerFragment fun provideGetPinnedPosts(threadWorker: Executor,
                                                         uiThread: Scheduler,
                                                         repository: Repository) =
                GetPinned(prefix, threadWorker, uiThread, repository) as Interactor<Void, Post>

        @Provides @PerFragment fun provideDomainPermissionsChecker(threadWorker: Executor,
                                                                   uiThread: Scheduler,
                                                                   repository: Repository) =
                CheckDomainPermissions(threadWorker, uiThread, repository) as Interactor<Long, DomainPermissions>

        @Provides @PerFragment fun provideGetDomainFeed(threadWorker: Executor,
                                                        uiThread: Scheduler,
                                                        repository: Repository) =
                GetDomainFeed(prefix, threadWorker, uiThread, repository) as Interactor<Triple<Boolean, Int, Long?>, List<Post>>

        // Votes from the adapter go through VoteDomain, which Module binds to the Interactor type
        // requested here.
        @Provides @PerFragment fun provideDomainFeedPostsAdapter(vote: Interactor<Pair<Long, Int>, Boolean>,
                                                                 autoPlay: Boolean,
                                                                 handler: FeedClickHandler ) =
                FeedAdapter(vote, autoPlay, handler, true)

        @Provides @PerFragment fun provideVoteDomain(threadWorker: Executor,
                                                     uiThread: Scheduler,
                                                     repository: Repository) =
                VoteDomain(threadWorker, uiThread, repository) as Interactor<Pair<Long, Int>, Boolean>

        @Provides @PerFragment fun provideDomainPreference (rxSharedPreferences: RxSharedPreferences): Preference<FeedSorting> =
                rxSharedPreferences.getEnum("domain sorting", FeedSorting.HOT, FeedSorting::class.java)

        // Read once when the component is built, so a later change to "gif auto play" reaches this
        // feed only after a new injection.
        @Provides @PerFragment fun provideDomainAutoPlay (rxSharedPreferences: RxSharedPreferences): Boolean =
                rxSharedPreferences.getBoolean("gif auto play", false).get()!!

        @Provides @PerFragment fun provideFeedClickHandler(): FeedClickHandler =
                if (authorized) AuthFeedClickHandler()
                else FreeFeedClickHandler()
    }

    /**
     * Dependencies reach this component through DirtyApp.Component, and PerFragment makes Module's
     * objects single instances within one component.
     */
    @PerFragment @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    interface Component : DirtyApp.Component {
        fun inject(fragment: DomainFeedFragment)
    }
}
