/*
 * MainActivity hosts the fragment container, navigation drawer, toolbar and a splash dialog, and
 * decides from the launch intent which screen to open first. inject() builds a Dagger component
 * that supplies the presenter, router, window decorator, subscription preference and Gson, and
 * onCreate calls it before anything else reads those fields. When handledIntent finds no target,
 * the presenter takes the view and checks authorization, and the view overrides further down are
 * the methods it can call back. Subscription counts are refreshed after a broadcast, after an
 * inbox result and at several navigation points. The hidden flag, splashTimer, handler and lazy
 * splash dialog are shared across the lifecycle callbacks and cleaned up in onDestroy.
 */
package us.gallelor.android.ui.main_activity

import android.annotation.TargetApi
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.f2prateek.rx.preferences.Preference
import com.f2prateek.rx.preferences.RxSharedPreferences
import com.google.gson.Gson
import com.readystatesoftware.systembartint.SystemBarTintManager

import dagger.Provides

import de.hdodenhof.circleimageview.CircleImageView

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import kotlinx.android.synthetic.main.activity_main.*

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

import us.gallelor.android.R
import us.gallelor.android.core.DEFAULT_FEED
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.EspressoIdlingResource
import us.gallelor.android.core.PerActivity
import us.gallelor.android.core.REQUEST_READ_INBOX
import us.gallelor.android.core.REQUEST_READ_POST
import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.User
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.CheckSubscriptionsCount
import us.gallelor.android.domain.interactors.DeleteAccount
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.domain.interactors.IsAuthorized
import us.gallelor.android.domain.interactors.MarkPostAsRead
import us.gallelor.android.domain.interactors.SubscribeDomain
import us.gallelor.android.domain.interactors.UnsubscribeDomain
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.authorization.AuthorizationFragment
import us.gallelor.android.ui.feed.DomainFeedFragment
import us.gallelor.android.ui.getStatusBarHeight
import us.gallelor.android.ui.start.StartFragment
import us.gallelor.android.ui.viewById

/**
 * Most of the view overrides first return early when the activity is finishing or destroyed, so
 * late callbacks do not touch views that are being torn down.
 */
class MainActivity : AppCompatActivity(), MainActivityMVP.View, AuthorizationFragment.Callbacks {

    @Inject
    lateinit var presenter: MainActivityPresenter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var decorator: WindowDecorator

    /**
     * Each string in this set is a JSON-serialized DomainResponse, which initDropDown parses back
     * into Domain entities.
     */
    @Inject
    lateinit var subscribed: Preference<Set<String>>

    @Inject
    lateinit var gson: Gson

    /**
     * Set in onCreate when the intent names a concrete target; while true, no splash is shown and
     * hideSplash schedules no dismissal.
     */
    private var hidden = false

    /**
     * Kept so that a repeated hideSplash or onDestroy can cancel the pending dismissal.
     */
    private var splashTimer: Subscription? = null

    /**
     * Depends on the application component for shared bindings such as the executor, scheduler and
     * repository, and is built only in inject().
     */
    @dagger.Component(dependencies = arrayOf(DirtyApp.Component::class), modules = arrayOf(Module::class))
    @PerActivity
    interface Component : DirtyApp.Component {
        fun inject(activity: MainActivity)
    }

    /**
     * Holds the activity so the router and window decorator can be built against it.
     */
    @dagger.Module
    class Module(val activity: MainActivity) {

        @Provides
        @PerActivity
        fun provideMainActivityPresenter(
                @Named("checkAuth") checkAuthorization: Interactor<Void, Boolean>,
                checkCount: Interactor<Void, Pair<Int, User>>,
                @Named("subscribe") subscribe: Interactor<Pair<Domain, Long>, Boolean>,
                @Named("unsubscribe") unsubscribe: Interactor<Pair<Domain, Long>, Boolean>,
                markAsRead: Interactor<Long, Boolean>
        ): MainActivityPresenter = MainActivityPresenter(checkAuthorization, checkCount, subscribe, unsubscribe, markAsRead)

        @Provides
        @PerActivity
        fun provideMarkPostAsRead(threadWorker: Executor,
                                  uiThread: Scheduler,
                                  repository: Repository): Interactor<Long, Boolean>
                = MarkPostAsRead(threadWorker, uiThread, repository)

        @Provides
        @Named("checkAuth")
        @PerActivity
        fun provideCheckAuthorization(threadWorker: Executor,
                                      uiThread: Scheduler,
                                      repository: Repository): Interactor<Void, Boolean> {
            return IsAuthorized(threadWorker, uiThread, repository)
        }

        @Provides
        @PerActivity
        fun provideCheckCountSubscriptions(threadWorker: Executor,
                                           uiThread: Scheduler,
                                           repository: Repository): Interactor<Void, Pair<Int, User>> {
            return CheckSubscriptionsCount(threadWorker, uiThread, repository)
        }

        /**
         * Reads the stored set of subscribed domains, with an empty set as the default when the
         * key is absent.
         */
        @Provides
        @PerActivity
        fun getSubscribed(rxSharedPreferences: RxSharedPreferences): @JvmSuppressWildcards Preference<Set<String>> =
            rxSharedPreferences.getStringSet("subscribed_domains", emptySet())

        /**
         * The default feed is stored as a Domain through the injected adapter and falls back to
         * DEFAULT_FEED; RouterImpl receives it.
         */
        @Provides
        @PerActivity
        fun provideDefPreference(rxSharedPreferences: RxSharedPreferences,
                                                adapter: Preference.Adapter<Domain>): @JvmSuppressWildcards Preference<Domain> {
            return rxSharedPreferences.getObject("default feed", DEFAULT_FEED, adapter)
        }

        @Provides
        @PerActivity
        fun provideRouter(@Named("delete") deleteAccount: Interactor<Void, Boolean>,
                          gson: Gson,
                          default: @JvmSuppressWildcards Preference<Domain>): Router {
            return RouterImpl(activity, deleteAccount, gson, default)
        }

        @Provides
        @PerActivity
        fun provideWindowDecorator(): WindowDecorator {
            return WindowDecoratorImpl(activity)
        }

        @Provides
        @Named("delete")
        @PerActivity
        fun provideDeleteAccount(threadWorker: Executor,
                                 uiThread: Scheduler,
                                 repository: Repository): Interactor<Void, Boolean>
                = DeleteAccount(threadWorker, uiThread, repository)

        @Provides
        @Named("subscribe")
        @PerActivity
        fun provideDomainSubscribe(threadWorker: Executor,
                                   uiThread: Scheduler,
                                   repository: Repository): Interactor<Pair<Domain, Long>, Boolean>
                = SubscribeDomain(threadWorker, uiThread, repository)

        @Provides
        @Named("unsubscribe")
        @PerActivity
        fun provideDomainUnsubscribe(threadWorker: Executor,
                                     uiThread: Scheduler,
                                     repository: Repository): Interactor<Pair<Domain, Long>, Boolean>
                = UnsubscribeDomain(threadWorker, uiThread, repository)
    }

    fun inject() {
        val appComponent = (application as DirtyApp).appComponent
        DaggerMainActivity_Component.builder()
                .module(Module(this))
                .component(appComponent)
                .build()
                .inject(this)
    }

    /**
     * Wrapping the base context lets Calligraphy apply its fonts to every view this activity
     * inflates.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any of these extras means a specific screen was requested, so the splash is skipped.
        if (intent.hasExtra("go back to post")
                || intent.hasExtra("domain_prefix")
                || intent.hasExtra("inbox_id")
                || intent.hasExtra("post id")
                || intent.hasExtra("external")
                || intent.hasExtra("free")) {
            hidden = true
        } else {
            showSplash()
        }
        // Injection runs before super.onCreate and before any use of the presenter or router in
        // this method.
        inject()
        super.onCreate(savedInstanceState)
        // The "test" extra switches to an alternate layout.
        setContentView(if (intent.hasExtra("test")) R.layout.activity_test else R.layout.activity_main)
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setupViewParameters()
        setupListeners()
        // handledIntent returns true when it has already opened a screen; otherwise the normal
        // startup flow runs.
        if (!handledIntent()) {
            presenter.takeView(this)
            if (!intent.hasExtra("domain name simple")) {
                // newPost is true only for the WRITE_POST action.
                presenter.checkAuthorization(newPost = intent?.action == "us.gallelor.android.WRITE_POST")
            } else {
                // Domain-only mode locks the drawer shut and opens either the free or the regular
                // feed of the named domain.
                drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                if (intent.hasExtra("domain name simple")) {
                    if (intent?.getBooleanExtra("free", false) ?: false) {
                        router.showFreeDomainFeed(intent.getStringExtra("domain name simple"))
                    } else {
                        router.showDomainFeed(intent.getStringExtra("domain name simple"))
                    }
                }
            }
        } else {
            // A launch can show the splash and still be handled here, for example a VIEW_INBOX
            // action carries none of the extras above, so the splash appears and hideSplash
            // dismisses it about 3000 ms later.
            hideSplash()
        }
    }

    /**
     * Runs at construction, before onCreate, so vector drawables can be loaded from resources
     * during inflation.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onBackPressed() {
        // A BaseFragment that handles back gets router navigation; otherwise the activity either
        // returns to the default feed or closes.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment != null
                && fragment is BaseFragment
                && fragment.handlesBack()) {
            // A StartFragment whose arguments carry "free" = true makes the router go back with
            // true.
            if (fragment is StartFragment
                    && fragment.arguments?.getBoolean("free") ?: false) {
                router.goBack(true)
            } else {
                router.goBack()
            }
        } else if (intent.hasExtra("domain_prefix")) {
            router.showDefaultFeed()
        } else {
            finish()
            // Analytics state is cleared when the activity closes through back.
            AnalyticsWrapper.clearAll()
        }
    }

    override fun showSplash() {
        if (Build.VERSION.SDK_INT >= 17) {
            // isDestroyed exists only from API 17, so older versions check isFinishing alone.
            if (isDestroyed || isFinishing) return
        } else {
            if (isFinishing) return
        }

        // Marks the app busy for Espresso; the splash-dismiss tick in hideSplash decrements it
        // again.
        EspressoIdlingResource.increment()
        splash.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        splash.setContentView(R.layout.splash)
        (splash.findViewById<View>(R.id.splash_logo) as ImageView).setImageResource(R.drawable.logo_start)
        splash.window.attributes.windowAnimations = R.style.DialogAnimation
        splash.setCancelable(false)
        // Skips show when the dialog is already visible.
        if (!splash.isShowing)
            splash.show()
    }

    /**
     * Takes the view again on every start and listens for the broadcast that asks for a recount.
     */
    override fun onStart() {
        super.onStart()
        presenter.takeView(this)
        val filter = IntentFilter("us.gallelor.android.count subscriptions")
        registerReceiver(receiver, filter)
    }

    /**
     * Dismisses the splash after a delay through polling: the interval first fires at 3000 ms and
     * then every 200 ms, and the first tick that finds the splash showing dismisses it and cancels
     * itself. For example, a call at t=500 ms dismisses at about 3500 ms, while a splash that is
     * not yet showing is checked again every 200 ms.
     */
    override fun hideSplash() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed || isFinishing) return
        } else {
            if (isFinishing) return
        }
        // Cancels any earlier timer so only one dismissal loop runs at a time.
        splashTimer?.unsubscribe()
        if (!hidden)
            splashTimer = Observable.interval(3_000, 200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (splash.isShowing) {
                            splash.dismiss()
                            EspressoIdlingResource.decrement()
                            splashTimer?.unsubscribe()
                        }
                    }
    }

    /**
     * Created while the activity is constructed, so its posts run on that thread; onDestroy clears
     * its queue.
     */
    val handler = Handler()

    /**
     * Lazy, so the dialog is created only on first use, after the activity has a context.
     */
    private val splash: Dialog by lazy {
        Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
    }

    // Recounts subscriptions a few seconds after the broadcast arrives
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            // Each broadcast schedules one recount 4000 ms later, and several broadcasts schedule
            // several recounts.
            handler.postDelayed({ presenter.countSubscriptions() }, 4_000)
        }
    }

    /**
     * Dismisses the dialog so its window does not outlive the activity, drops pending recounts,
     * unregisters the receiver and detaches the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (splash.isShowing) splash.dismiss()
        splashTimer?.unsubscribe()
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(receiver)
        presenter.dropView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful inbox read changes unread counts, so they are recounted.
        if (requestCode == REQUEST_READ_INBOX && resultCode == RESULT_OK) {
            presenter.countSubscriptions()
        } else if (requestCode == REQUEST_READ_POST && resultCode == RESULT_OK) {
            // The post id comes back in "post id"; it is Long.MIN_VALUE when that extra is missing
            // and null when no data Intent was returned.
            presenter.markPostAsRead(data?.getLongExtra("post id", Long.MIN_VALUE))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar home button goes through the same logic as the hardware back key, and the
        // superclass still sees the item.
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Switches to the signed-in interface: unlocks the drawer, restores the navigation listener,
     * recounts and opens the default feed.
     */
    override fun showUi() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed || isFinishing) return
        } else {
            if (isFinishing) return
        }

        // The guest's feed (RouterImpl.showFreeAllFeed) locked the drawer and cleared this listener.
        drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        toolbar?.setNavigationOnClickListener(navigationListener)
        presenter.countSubscriptions()

        presenter.showDefaultFeed()
    }

    /**
     * Exposes the injected router to callers that hold this activity as a view.
     */
    override fun router(): Router? = router

    /**
     * Rebuilds the drawer header and the dropdown, then updates the badges; a null user sets both
     * counts to 0, which hides them.
     */
    override fun setUser(user: User?) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed || isFinishing) return
        } else {
            if (isFinishing) return
        }
        addUserHeader(user)
        initDropDown()
        if (user != null) {
            setUnreadInboxes(user.unreadInboxes)
            setUnreadNotificationsCount(user.unreadNotifications)
        } else {
            setUnreadInboxes(0)
            setUnreadNotificationsCount(0)
        }
    }

    override fun changeDomainStatus(subscribed: Boolean) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed || isFinishing) return
        } else {
            if (isFinishing) return
        }
        // Only the label of the subscribe button changes here.
        domain_subscribe?.setText(if (subscribed) R.string.subscribed else R.string.subscribe)

    }

    override fun changeScreen(screen: Int) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed || isFinishing) return
        } else {
            if (isFinishing) return
        }

        // Passes false as the second argument, while drawer selections in setupListeners pass
        // true.
        router.executeComand(screen, false)
    }

    override fun createNewPost() {
        // Starts a new post with no preset value and true as the second argument.
        router.createNewPost(null, true)
    }

    /**
     * Handles three cases: with no header yet, one is inflated and added; with a header and a null
     * user, the header is removed; with a header and a user, the existing header views are updated
     * in place.
     */
    fun addUserHeader(user: User?) {
        if (menu != null && menu.headerCount == 0) {
            val header = LayoutInflater.from(this).inflate(R.layout.menu_header, menu, false)

            // The avatar views are pushed down by the status bar height so they sit below the
            // status bar.
            val imageAvatar = header.viewById(R.id.avatar) as ImageView
            val circleAvarar = header.viewById(R.id.circle_avatar) as CircleImageView
            (imageAvatar.layoutParams as FrameLayout.LayoutParams).topMargin = (imageAvatar.layoutParams as FrameLayout.LayoutParams).topMargin + getStatusBarHeight()
            (circleAvarar.layoutParams as FrameLayout.LayoutParams).topMargin = (imageAvatar.layoutParams as FrameLayout.LayoutParams).topMargin + getStatusBarHeight()
            val username = header.viewById(R.id.username) as TextView

            if (user != null) {
                // When an avatar URL exists, Glide loads it into the circular view and the
                // placeholder image is hidden.
                if (user.avatarUrl != null) {
                    val uri = Uri.parse(user.avatarUrl)
                    Glide.with(this).load(uri).into(circleAvarar)
                    imageAvatar.visibility = View.GONE
                }
                username.text = user.login
            }

            menu?.addHeaderView(header)
        } else if (user == null) {
            // Removing the header lets the next non-null user inflate a fresh one through the
            // first branch.
            if (menu != null && menu.getHeaderView(0) != null) {
                menu.removeHeaderView(menu.getHeaderView(0))
            }
            return
        } else {
            val avatar = findViewById<ImageView>(R.id.avatar)
            val circle_avatar = findViewById<ImageView>(R.id.circle_avatar)
            val username = findViewById<TextView>(R.id.username)
            if (user.avatarUrl != null) {
                Glide.with(this).load(user.avatarUrl).into(circle_avatar)
                avatar.visibility = View.GONE
            }
            username.text = user.login
        }
    }

    /**
     * The badge is the "counter" view inside the action view of the menu_interested drawer item;
     * null, zero or negative counts hide it, and 3 shows "3".
     */
    fun setUnreadNotificationsCount(unread: Int?) {
        if (unread != null && unread > 0) {
            val notification = menu?.menu?.findItem(R.id.menu_interested)?.actionView
            if (notification != null) {
                val counter = notification.viewById(R.id.counter) as TextView
                counter.text = unread.toString()
                counter.visibility = View.VISIBLE
            }
        } else {
            menu?.menu?.findItem(R.id.menu_interested)?.actionView?.findViewById<View>(R.id.counter)?.visibility = View.GONE
        }
    }

    /**
     * Exposes the synthetic button_info view to other classes.
     */
    val infoButton: ImageButton
        get() = button_info

    /**
     * Checks extras and actions in a fixed order, and the first match wins; true means a screen
     * was opened or an authorization check started with a target screen.
     */
    private fun handledIntent(): Boolean {
        if (intent.hasExtra("domain_prefix")) {
            val domain = intent.getStringExtra("domain_prefix")
            router.showDomainFeedFromUrl(domain)
            presenter.countSubscriptions()
            return true
        } else if (intent.hasExtra("inbox_id")) {
            // The default 0 is never used, because hasExtra was checked first.
            router.openInbox(intent.getLongExtra("inbox_id", 0), true)
            return true
        } else if (intent.hasExtra("post id")) {
            router.openPost(intent.getLongExtra("post id", 0), true)
            return true
        } else if (intent.action == "us.gallelor.android.VIEW_DOMAINS") {
            // VIEW_DOMAINS, VIEW_NOTIF and VIEW_INBOX each start an authorization check with the
            // menu id of the screen to show.
            presenter.checkAuthorization(R.id.menu_domains)
            return true
        } else if (intent.action == "us.gallelor.android.VIEW_NOTIF") {
            presenter.checkAuthorization(R.id.menu_interested)
            return true
        } else if (intent.action == "us.gallelor.android.VIEW_INBOX") {
            presenter.checkAuthorization(R.id.menu_inbox)
            return true
        } else if (intent.action == "android.intent.action.VIEW") {
            // Opens the screen the link points to: main feed, inbox, post or domain feed
            if (intent.data != null) {
                try {
                    // The site root or a user page opens the default feed and marks the intent as
                    // external.
                    if (intent.data.toString() == "http://forum.example/"
                            || intent.data.toString() == "https://forum.example/"
                            || intent.data.toString().contains("forum.example/user/")) {
                        router.showDefaultFeed()
                        presenter.countSubscriptions()
                        intent.putExtra("external", true)
                    } else if (intent.data.path.contains("my/inbox")) {
                        // The inbox id is the last path segment, so a path ending in my/inbox/42
                        // opens inbox 42.
                        val id = java.lang.Long.parseLong(intent.data.lastPathSegment)
                        router.openInbox(id, true)
                    } else if (intent.data.path.contains("comments")) {
                        // The post id is the second path segment, so /comments/123/title gives
                        // 123.
                        val id = java.lang.Long.parseLong(intent.data.pathSegments[1])
                        router.openPost(id, true)
                    } else if (intent.data.pathSegments.isNotEmpty()) {
                        // Any other path takes the number after the last dash of the first
                        // segment, so /some-title-987 opens post 987.
                        val id = intent.data.pathSegments[0].toString().split("-")
                        val postId = java.lang.Long.parseLong(id[id.size - 1])
                        router.openPost(postId, true)
                    } else {
                        // With no path, the first label of the host is the domain prefix, so a
                        // host cats.example opens the feed for "cats". The prefix is also stored
                        // as "domain_prefix" so back returns to the default feed.
                        val host = intent.data.host.split(".")[0]
                        router.showDomainFeedFromUrl(host)
                        presenter.countSubscriptions()
                        intent.putExtra("domain_prefix", host)
                        intent.putExtra("external", true)
                    }
                    return true
                } catch (error: NumberFormatException) {
                    val message = intent.data.toString()
                    Crashlytics.log("wrong url=${message} segments="+intent.data.pathSegments)
                }
            }
        }
        return false
    }

    /**
     * Sets up the toolbar as the action bar with a menu icon, hides the collapsing title and tints
     * the readers icon.
     */
    private fun setupViewParameters() {
        toolbar?.setNavigationIcon(R.drawable.ic_navigation_menu)
        setSupportActionBar(toolbar)
        collapsing_layout?.isTitleEnabled = false
        // From API 19 the layout extends under the status bar, so the views need extra offsets.
        if (Build.VERSION.SDK_INT >= 19) {
            adjustStatusBar()
        }
        setIcon()
    }

    /**
     * Below API 21, SystemBarTintManager colors the status and navigation bars with a fixed tint;
     * on all supported versions, the toolbar and domain_info are moved down by the status bar
     * height.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun adjustStatusBar() {
        if (Build.VERSION.SDK_INT < 21) {
            val tintManager = SystemBarTintManager(this)
            tintManager.isStatusBarTintEnabled = true
            tintManager.setNavigationBarTintEnabled(true)
            tintManager.setTintColor(Color.parseColor("#587FA7"))
        }
        (toolbar?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getStatusBarHeight()
        (domain_info?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getStatusBarHeight()
    }

    private fun setIcon() {
        val readersIcon = ContextCompat.getDrawable(this, R.drawable.ic_subscribers)
        if (readersIcon != null) {
            // mutate() gives this drawable its own state, so tinting it white does not affect
            // other users of the same resource.
            val wrappedDrawable = DrawableCompat.wrap(readersIcon).mutate();
            DrawableCompat.setTint(wrappedDrawable, Color.WHITE)
            domain_readers?.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)
        }
    }

    /**
     * Works like setUnreadNotificationsCount, but for the badge on the menu_inbox item.
     */
    private fun setUnreadInboxes(unread: Int?) {
        if (unread != null && unread > 0) {
            val inboxItem = menu?.menu?.findItem(R.id.menu_inbox)?.actionView
            if (inboxItem != null) {
                val counter = inboxItem.viewById(R.id.counter) as TextView
                counter.text = unread.toString()
                counter.visibility = View.VISIBLE
            }
        } else {
            menu?.menu?.findItem(R.id.menu_inbox)?.actionView?.findViewById<View>(R.id.counter)?.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        // A drawer selection sends the item id to the router with true and closes the drawer.
        menu?.setNavigationItemSelectedListener { item ->
            router.executeComand(item.itemId, true)
            drawer?.closeDrawers()
            true
        }
        toolbar?.setNavigationOnClickListener(navigationListener)

        initDropDown()

        // The scrim is fully opaque when the app bar is collapsed and transparent when expanded;
        // IDLE leaves its alpha as it is.
        appbar?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state == State.COLLAPSED) {
                    scrim?.alpha = 1f
                } else if (state == State.EXPANDED) {
                    scrim?.alpha = 0f
                }
            }
        })
    }

    /**
     * The dropdown is shown only when there are subscriptions. Each click parses the current set
     * again and sorts it by prefix, and the index into that sorted list is the menu item id, so
     * stored prefixes "b","a" become items 0:"a" and 1:"b" and a click maps back through
     * subscriptions[itemId].
     */
    private fun initDropDown() {
        if (subscribed.get()!!.isNotEmpty()) {
            drop_down?.visibility = View.VISIBLE
            drop_down?.setOnClickListener {
                val dropDown = PopupMenu(this, drop_down)
                dropDown.inflate(R.menu.menu_dropdown_main)
                val subscriptions = subscribed.get()!!
                        .map { gson.fromJson(it, DomainResponse::class.java) }
                        .map { it.toEntity() }
                        .sortedBy({ it.prefix })
                subscriptions
                        .forEachIndexed { i, domain -> dropDown.menu.add(0, i, i, domain.prefix) }
                dropDown.show()
                dropDown.setOnMenuItemClickListener { item ->
                    router.showDomainFeed(subscriptions[item.itemId])
                    true
                }
            }
        }
    }

    /**
     * Chooses an action from the fragment in the container, and does nothing when there is none.
     */
    private val navigationListener: View.OnClickListener = View.OnClickListener {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment == null)
            return@OnClickListener
        fragment as BaseFragment
        // A domain feed opened from a URL goes back into the authorization flow, which can lead to
        // showUi.
        if (fragment is DomainFeedFragment && fragment.fromUrl()) {
            presenter.checkAuthorization()
        } else if (fragment.hasToolbar() && Integer.valueOf(fragment.getNavIcon()) == R.drawable.ic_action_navigation_arrow_back) {
            if (fragment is BaseFragment && fragment.handlesBack()) {
                router.goBack()
            } else if (intent.hasExtra("domain_prefix")) {
                router.showDefaultFeed()
            } else {
                finish()
            }
        } else if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
            drawer?.closeDrawers()
        } else {
            drawer?.openDrawer(Gravity.START)
        }
    }

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Turns raw offsets into three states and reports only changes. With totalScrollRange 300, an
     * offset of 0 is EXPANDED, -150 is IDLE and -300 is COLLAPSED.
     */
    abstract inner class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

        /**
         * Starts as IDLE, so the first offset of 0 reports EXPANDED.
         */
        private var mCurrentState = State.IDLE

        override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED)
                }
                mCurrentState = State.EXPANDED
            } else if (Math.abs(i) >= appBarLayout.totalScrollRange) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED)
                }
                mCurrentState = State.COLLAPSED
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE)
                }
                mCurrentState = State.IDLE
            }
        }

        abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
    }
}
