/*
 * Shows the user's favourite posts on the shared feed screen. A per-fragment Dagger component
 * supplies the favourites-feed interactor, a FeedAdapter that votes through VoteFav, and an
 * AuthFeedClickHandler. inject() builds that component on the application's component, fills the
 * injected fields, and only then creates the FeedPresenter. The layout holds an empty-state view
 * whose button routes to the default feed.
 */
package us.gallelor.android.ui.feed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import com.f2prateek.rx.preferences.RxSharedPreferences

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.GetFavouritesFeed
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.VoteFav
import us.gallelor.android.ui.feed.adapters.AuthFeedClickHandler
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.feed.adapters.FeedClickHandler

class FavouritesFeedFragment: FeedFragment() {

    @Inject
    lateinit var getFavFeed: Interactor<Pair<Boolean, Int>, List<Post>>

    override lateinit var presenter: FeedPresenter<FeedMVP.View>

    @Inject
    lateinit var ui: Scheduler

    /**
     * presenter is lateinit and set only here, so reading it before inject() runs throws. If the
     * fragment has no activity, the null fails the cast to DirtyApp.
     */
    override fun inject() {
        DaggerFavouritesFeedFragment_Component.builder()
                .module(FavouritesFeedFragment.Module())
                .component((activity?.application as DirtyApp).appComponent)
                .build()
                .inject(this)

        // This comes after inject(this) because getFavFeed and ui are lateinit fields that the
        // component fills.
        presenter = FeedPresenter(getFavFeed, ui)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_feed_favourites, container, false)

    override fun getTitle(): String? {
        return context?.resources?.getString(R.string.title_fragment_favourites)
    }

    override fun getNavIconTint(): Int {
        return Color.parseColor("#ffffff")
    }

    /**
     * view!! throws when the fragment has no view. If the layout has no R.id.empty, findViewById
     * returns null and nothing changes.
     */
    override fun showEmpty() {
        val empty: FrameLayout? = view!!.findViewById(R.id.empty)
        empty?.visibility = View.VISIBLE
    }

    override fun hideEmpty() {
        val empty: FrameLayout? = view!!.findViewById(R.id.empty)
        empty?.visibility = View.GONE
    }

    override fun getNavIcon(): Int {
        return R.drawable.ic_action_navigation_menu
    }

    override fun hasDropDown(): Boolean {
        return false
    }

    override fun hasFab(): Boolean {
        return false
    }

    override fun hasSubtitle(): Boolean {
        return false
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is looked up on the view just created. A missing R.id.btn_empty leaves no
        // listener, because of the safe call.
        val button = this.view!!.findViewById<Button>(R.id.btn_empty)
        button?.setOnClickListener { router?.showDefaultFeed() }
    }

    /**
     * Extending and depending on DirtyApp.Component gives the module the Executor, Scheduler,
     * Repository and RxSharedPreferences it asks for, since the module itself provides none of
     * them.
     */
    @PerFragment
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(FavouritesFeedFragment.Module::class))
    interface Component: DirtyApp.Component{
        fun inject(fragment: FavouritesFeedFragment)
    }

    @dagger.Module
    class Module {

        @Provides
        @PerFragment
        fun provideGetFavouritesFeed(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<Boolean, Int>, List<Post>> {
            return GetFavouritesFeed(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideFavouritesFeedPostsAdapter(vote: Interactor<Pair<Long, Int>, Boolean>, autoPlay: Boolean, handler: FeedClickHandler): FeedAdapter {
            return FeedAdapter(vote, autoPlay, handler)
        }

        @Provides
        @PerFragment
        fun provideVoteFav(threadWorker: Executor, uiThread: Scheduler, repository: Repository): Interactor<Pair<Long, Int>, Boolean>{
            return VoteFav(threadWorker, uiThread, repository)
        }

        @Provides
        @PerFragment
        fun provideFavAutoPlay(rxSharedPreferences: RxSharedPreferences): Boolean {
            // The preference is read once per component, defaulting to false, so an adapter
            // already built keeps that value after the setting changes.
            return rxSharedPreferences.getBoolean("gif auto play", false).get()!!
        }

        @Provides
        @PerFragment
        fun provideFeedClickHandler(): FeedClickHandler {
            return AuthFeedClickHandler()
        }
    }
}
