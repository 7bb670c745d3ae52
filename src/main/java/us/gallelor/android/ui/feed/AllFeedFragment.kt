/*
 * Shows the all-posts feed with a toolbar, a floating action button and, in authorized mode, a
 * sorting menu. inject() builds a per-fragment Dagger component on top of the app component,
 * passing a Module whose flag is the inverse of the "free" argument. That module supplies the feed
 * interactor, the stored sorting preference, the click handler, the adapter and the autoplay flag.
 * inject() then creates the presenter, so the presenter must not be used before inject() has run.
 * Choosing a sort item saves it to the preference, reloads posts and rebuilds the toolbar, so the
 * subtitle shows the new sorting.
 */
package us.gallelor.android.ui.feed

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.FeedSorting
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.GetAllFeed
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.VoteAll
import us.gallelor.android.ui.feed.adapters.AuthFeedClickHandler
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.feed.adapters.FeedClickHandler
import us.gallelor.android.ui.feed.adapters.FreeFeedClickHandler
import us.gallelor.android.ui.main_activity.MainActivity

class AllFeedFragment: FeedFragment() {

    @Inject lateinit var getAllFeed: Interactor<Pair<Boolean, Int>, List<Post>>
    @Inject lateinit var ui: Scheduler
    @Inject lateinit var allFeedSorting: Preference<FeedSorting>
    @Inject lateinit var clickHandler: FeedClickHandler

    lateinit override var presenter: FeedPresenter<FeedMVP.View>

    /**
     * True only when the arguments hold "free" set to true; missing arguments or a missing key
     * give false, which means authorized mode.
     */
    private val notAuthorized: Boolean by lazy {
        arguments?.getBoolean("free") ?: false
    }

    override fun inject() {
        val appComponent = (activity?.application as DirtyApp).appComponent
        DaggerAllFeedFragment_Component.builder()
                .module(Module(!notAuthorized))
                .component(appComponent)
                .build()
                .inject(this)
        // The presenter is built after injection because it needs the injected getAllFeed and ui;
        // reading presenter before this line throws, since it is lateinit.
        presenter = FeedPresenter(getAllFeed, ui)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the sorting menu never appears.
        setHasOptionsMenu(true)
    }

    override fun getTitle(): String? {
        return context?.resources?.getString(R.string.title_fragment_all_feed)
    }
    override fun getSubtitle(): String {
        // The subtitle comes from the stored sorting; provideAllFeedSorting gives HOT as the
        // default when nothing is stored.
        return allFeedSorting.get()!!.toolbarValue()
    }
    override fun hasToolbar(): Boolean {
        return true
    }
    override fun hasDropDown(): Boolean {
        return !notAuthorized
    }
    override fun getFabIcon(): Int {
        return R.drawable.ic_fab_create
    }
    override fun hasFab(): Boolean {
        return true
    }
    override fun getFabListener(): View.OnClickListener {
        // The button passes the router and true to the click handler; whether that handler is the
        // authorized or the free one was decided in Module.
        return View.OnClickListener { clickHandler.onFabClick(router, true) }
    }

    override fun getNavIcon(): Int {
        return R.drawable.ic_action_navigation_menu
    }
    override fun getNavIconTint(): Int {
        return Color.parseColor("#ffffff")
    }

    override fun hideEmpty() {
    }
    override fun showEmpty() {
    }
    override fun hasSubtitle(): Boolean {
        return true
    }
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Items already in the menu are removed before inflating, so only the sorting items show;
        // in free mode the menu is left empty.
        menu?.clear()
        if (!notAuthorized) {
            inflater?.inflate(R.menu.menu_feed_sorting, menu)
        }
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Each menu id maps to exactly one FeedSorting value; any other id goes to the superclass,
        // which decides the result.
        when (item?.itemId) {
            R.id.menu_hot -> {
                allFeedSorting.set(FeedSorting.HOT)
                return sortingSelected()
            }
            R.id.menu_nightmare -> {
                allFeedSorting.set(FeedSorting.DATE_NIGHTMARE)
                return sortingSelected()
            }
            R.id.menu_hardcore -> {
                allFeedSorting.set(FeedSorting.DATE_HARDCORE)
                return sortingSelected()
            }
            R.id.menu_hard -> {
                allFeedSorting.set(FeedSorting.DATE_HARD)
                return sortingSelected()
            }
            R.id.menu_normal -> {
                allFeedSorting.set(FeedSorting.DATE_NORMAL)
                return sortingSelected()
            }
            R.id.menu_all -> {
                allFeedSorting.set(FeedSorting.RATING_ALL)
                return sortingSelected()
            }
            R.id.menu_day -> {
                allFeedSorting.set(FeedSorting.RATING_DAY)
                return sortingSelected()
            }
            R.id.menu_week -> {
                allFeedSorting.set(FeedSorting.RATING_WEEK)
                return sortingSelected()
            }
            R.id.menu_month -> {
                allFeedSorting.set(FeedSorting.RATING_MONTH)
                return sortingSelected()
            }
            R.id.menu_year -> {
                allFeedSorting.set(FeedSorting.RATING_YEAR)
                return sortingSelected()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun sortingSelected(): Boolean {
        // Callers set the preference before calling this. It then reloads posts, and inside
        // MainActivity it asks the decorator to rebuild the toolbar so the subtitle is read again.
        // Returning true marks the item as handled.
        presenter.loadPosts(true)
        if (activity is MainActivity) {
            (activity as MainActivity).decorator.setToolbar(this)
        }
        return true
    }

    /**
     * The component gets Executor, Scheduler, Repository and RxSharedPreferences from
     * DirtyApp.Component and adds the Module bindings, each scoped to one fragment.
     */
    @PerFragment
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    interface Component: DirtyApp.Component {
        fun inject(fragment: AllFeedFragment)
    }

    @dagger.Module
    class Module(private val authorized: Boolean) {
        /**
         * The vote interactor comes from provideVoteAll, and the handler comes from
         * provideClickHandler.
         */
        @Provides @PerFragment fun provideAllFeedPostsAdapter(vote: Interactor<Pair<Long, Int>, Boolean>, autoPlay: Boolean, handler: FeedClickHandler): FeedAdapter {
            return FeedAdapter(vote, autoPlay, handler)
        }
        @Provides @PerFragment fun provideGetAllFeed(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<Boolean,Int>, List<Post>> {
            return GetAllFeed(threadWorker, uiThread, repository)
        }
        @Provides @PerFragment fun provideVoteAll(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<Long,Int>, Boolean> {
            return VoteAll(threadWorker, uiThread, repository)
        }
        @Provides @PerFragment fun provideAllFeedSorting(rxSharedPreferences: RxSharedPreferences): Preference<FeedSorting> {
            // The sorting is stored as an enum under this key, with HOT as the default.
            return rxSharedPreferences.getEnum("sorting of the all feed", FeedSorting.HOT, FeedSorting::class.java)
        }
        @Provides @PerFragment fun provideAllAutoPlay(rxSharedPreferences: RxSharedPreferences): Boolean {
            // The value is read once when it is provided, so a later change to the setting does
            // not reach this fragment's adapter.
            return rxSharedPreferences.getBoolean("gif auto play", false).get()!!
        }
        @Provides @PerFragment fun provideClickHandler(): FeedClickHandler {
            // Authorized mode, meaning "free" is absent or false, gets AuthFeedClickHandler;
            // otherwise the handler is FreeFeedClickHandler.
            return if (authorized) AuthFeedClickHandler() else FreeFeedClickHandler()
        }
    }
}
