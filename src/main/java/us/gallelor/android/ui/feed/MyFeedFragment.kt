/*
 * Shows a feed of posts in a fragment that builds its own Dagger graph on top of the app component
 * and then wires a FeedPresenter to the feed-loading interactor. inject must finish before
 * anything reads presenter or the injected fields, since they are all lateinit. The options menu
 * holds only sorting choices. Picking one stores a FeedSorting in a shared preference, reloads
 * posts through the presenter and hands the fragment back to the toolbar decorator. The toolbar
 * subtitle reads that same preference, and an empty-state button routes to the menu_domains
 * command.
 */
package us.gallelor.android.ui.feed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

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
import us.gallelor.android.domain.interactors.GetMyFeed
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.VoteMy
import us.gallelor.android.ui.feed.adapters.AuthFeedClickHandler
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.feed.adapters.FeedClickHandler
import us.gallelor.android.ui.main_activity.MainActivity

class MyFeedFragment : FeedFragment() {

    /**
     * The app component supplies Executor, Scheduler, Repository and RxSharedPreferences.
     * PerFragment scoping gives one instance of each binding per built component, so there is one
     * set per inject call.
     */
    @PerFragment
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    interface Component : DirtyApp.Component {
        fun inject(fragment: MyFeedFragment)
    }

    @dagger.Module
    class Module {
        @Provides @PerFragment fun provideGetMyFeed(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<Boolean, Int>, List<Post>> =
                GetMyFeed(threadWorker, uiThread, repository)

        /**
         * The vote interactor comes from provideVoteMy and autoPlay from provideMyAutoPlay.
         * Because the Boolean binding is unqualified, this graph can hold only one Boolean
         * provider.
         */
        @Provides @PerFragment fun provideMyFeedPostsAdapter(
                vote: Interactor<Pair<Long, Int>, Boolean>,
                autoPlay: Boolean,
                handler: FeedClickHandler): FeedAdapter =
                FeedAdapter(vote, autoPlay, handler)

        @Provides @PerFragment fun provideVoteMy(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<Long, Int>, Boolean> =
                VoteMy(threadWorker, uiThread, repository)

        /**
         * Until a value is stored, the preference yields HOT. That default is what lets
         * getSubtitle use !! safely.
         */
        @Provides @PerFragment fun provideMyFeedSorting(rxSharedPreferences: RxSharedPreferences): Preference<FeedSorting> =
                rxSharedPreferences.getEnum("sorting of the my feed", FeedSorting.HOT, FeedSorting::class.java)

        /**
         * This is read once, when the graph is built. A later change to the preference reaches the
         * adapter only after inject runs again.
         */
        @Provides @PerFragment fun provideMyAutoPlay(rxSharedPreferences: RxSharedPreferences): Boolean =
                rxSharedPreferences.getBoolean("gif auto play", false).get()!!

        @Provides @PerFragment fun provideFeedClickHandler(): FeedClickHandler = AuthFeedClickHandler()
    }

    /**
     * This is not injected, because FeedPresenter needs getMyFeed and ui first; inject assigns it
     * once those fields are set.
     */
    public override lateinit var presenter: FeedPresenter<FeedMVP.View>
    @Inject lateinit var getMyFeed: Interactor<Pair<Boolean, Int>, List<Post>>
    @Inject lateinit var ui: Scheduler
    @Inject lateinit var clickHandler: FeedClickHandler
    @Inject lateinit var myFeedSorting: Preference<FeedSorting>

    override fun inject() {
        // The fragment must be attached to an activity whose application is a DirtyApp; otherwise
        // this cast throws.
        val appComponent = (activity?.application as DirtyApp).appComponent
        DaggerMyFeedFragment_Component.builder()
                .module(MyFeedFragment.Module())
                .component(appComponent)
                .build()
                .inject(this)
        (presenter) = FeedPresenter(getMyFeed, ui)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the sorting menu is never created and onOptionsItemSelected never
        // receives its items.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_my, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button lives in the empty-state layout. If router is null, a click does nothing.
        val button: Button? = getView()?.findViewById(R.id.btn_empty)
        button?.setOnClickListener({
            router?.executeComand(R.id.menu_domains)
        })
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun hasFab(): Boolean {
        return true
    }

    override fun getFabIcon(): Int {
        return R.drawable.ic_fab_create
    }

    override fun getFabListener(): View.OnClickListener {
        // clickHandler is the AuthFeedClickHandler bound in Module.
        return View.OnClickListener {
            clickHandler.onFabClick(router, false)
        }
    }

    override fun getNavIcon(): Int {
        return R.drawable.ic_action_navigation_menu
    }

    override fun getNavIconTint(): Int {
        return Color.parseColor("#ffffff")
    }

    override fun getTitle(): String? {
        return context?.resources?.getString(R.string.title_fragment_my_feed)
    }
    override fun hasSubtitle(): Boolean {
        return true
    }

    /**
     * The preference is read on every call, so once sortingSelected refreshes the toolbar, the
     * subtitle shows the new choice.
     */
    override fun getSubtitle(): String {
        return myFeedSorting.get()!!.toolbarValue()
    }

    override fun hasDropDown(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops any items added earlier, so the menu ends up with exactly the
        // entries from menu_feed_sorting.
        menu?.clear()
        inflater?.inflate(R.menu.menu_feed_sorting, menu)
    }

    /**
     * This is a no-op if the view has not been created yet, because findViewById is reached
     * through getView().
     */
    override fun showEmpty() {
        val layout : FrameLayout? = getView()?.findViewById(R.id.empty)
        layout?.visibility = View.VISIBLE
    }

    override fun hideEmpty() {
        val layout : FrameLayout? = getView()?.findViewById(R.id.empty)
        layout?.visibility = View.GONE
    }

    /**
     * Each sorting id maps to one FeedSorting. For example, menu_week stores RATING_WEEK, reloads
     * posts and returns true. A null item or an unknown id falls through to super, and its result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item != null && item.itemId == R.id.menu_hot) {
            myFeedSorting.set(FeedSorting.HOT)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_nightmare) {
            myFeedSorting.set(FeedSorting.DATE_NIGHTMARE)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_hardcore) {
            myFeedSorting.set(FeedSorting.DATE_HARDCORE)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_hard) {
            myFeedSorting.set(FeedSorting.DATE_HARD)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_normal) {
            myFeedSorting.set(FeedSorting.DATE_NORMAL)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_all) {
            myFeedSorting.set(FeedSorting.RATING_ALL)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_day) {
            myFeedSorting.set(FeedSorting.RATING_DAY)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_week) {
            myFeedSorting.set(FeedSorting.RATING_WEEK)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_month) {
            myFeedSorting.set(FeedSorting.RATING_MONTH)
            sortingSelected()
        } else if (item != null && item.itemId == R.id.menu_year) {
            myFeedSorting.set(FeedSorting.RATING_YEAR)
            sortingSelected()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * This runs only after the new sorting has been written to the preference.
     */
    private fun sortingSelected(): Boolean {
        presenter.loadPosts(true)
        // The toolbar is refreshed only when the host is a MainActivity. Under any other host, the
        // posts still reload but the subtitle is not refreshed.
        if (activity is MainActivity) {
            (activity as MainActivity).decorator.setToolbar(this)
        }
        // Returning true marks the menu event as consumed.
        return true
    }
}
