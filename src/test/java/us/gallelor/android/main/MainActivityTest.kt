/*
 * Drives MainActivity under Robolectric against the stub server held by StubServerRule. Each test
 * sets up server state first, by signing a user in or not, then launches the activity through
 * AppDriver. It waits until a given fragment is the visible screen and checks views, the account
 * store, the local database or the server's own replies. Private helpers read the accounts of the
 * app's type, build explicit intents for custom actions, list the toolbar drop-down's domains,
 * peek at started activities and count rows in a table of the app's database.
 */
package us.gallelor.android.main

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

import rx.plugins.RxJavaHooks

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.ui.DirtyMovementMethod
import us.gallelor.android.ui.authorization.AuthorizationFragment
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.feed.DomainFeedFragment
import us.gallelor.android.ui.feed.FavouritesFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.inbox.InboxActivity
import us.gallelor.android.ui.inboxes.InboxesFragment
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.new_post.NewPostActivity
import us.gallelor.android.ui.notifications.NotificationsFragment
import us.gallelor.android.ui.post.PostActivity
import us.gallelor.android.ui.settings.SettingsFragment
import us.gallelor.android.ui.start.StartFragment

/**
 * The app's start and its main screen, from the launcher activity against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit builds a fresh instance of the class for every test method, so every test gets its own
     * rule object and server state.
     */
    @get:Rule
    val server = StubServerRule()

    /**
     * This is a getter, not a stored value, so every use reads the application that Robolectric
     * set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only accounts of the app's own type are counted. The tests expect zero after logging out and
     * exactly one after signing in.
     */
    private fun accounts() = AccountManager.get(app).getAccountsByType("us.gallelor.android")

    /**
     * setClass makes the intent explicit, so the custom action string reaches MainActivity without
     * being resolved through intent filters.
     */
    private fun action(action: String) = Intent(action).setClass(app, MainActivity::class.java)

    @Test
    fun startsSignedOutOnTheStartScreenAfterTheSplash() {
        // Any error that reaches RxJava's global error hook is collected instead of thrown, so the
        // test can assert at the end that starting up raised none.
        val errors = ArrayList<Throwable>()
        RxJavaHooks.setOnError { errors.add(it) }
        // The splash dialog must already be showing when launch().get() hands back the activity.
        val activity = AppDriver.launch().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // With no saved account, the start screen comes up beneath the splash. As the first
        // screen, it keeps its back button gone.
        val start = AppDriver.waitForScreen(activity, StartFragment::class.java)
        assertTrue(AppDriver.texts(start.view!!).containsAll(listOf("Sign in", "Register", "Read without an account")))
        assertEquals(View.GONE, start.view!!.findViewById<View>(R.id.button_back).visibility)
        // The splash's timer ticks from 3 s on, every 200 ms, while the main thread is busy.
        Thread.sleep(3_600)
        // 3600 ms covers the 3 s start and a few 200 ms ticks. After that, the dialog is polled,
        // with a limit of 10, until it is no longer showing.
        AppDriver.waitFor(10, "splash to go") { !ShadowDialog.getLatestDialog().isShowing }
        // The hook is global to RxJava, so it is reset before the assertion. A failing assertion
        // would otherwise leave the collecting handler installed for later tests.
        RxJavaHooks.reset()
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun startsSignedInOnTheDefaultFeedWithTheUserInTheDrawer() {
        // Signing in through the rule before launch makes the app start signed in, so it opens the
        // default feed instead of the start screen.
        server.signIn("alice_test", "alice-pass-1")
        val activity = AppDriver.launch().get()

        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        // The safe call matters: the header's username view can be absent until the drawer header
        // is inflated, and the wait keeps polling meanwhile.
        AppDriver.waitFor(what = "drawer header") { activity.findViewById<TextView>(R.id.username)?.text == "alice_test" }
        val menu = activity.findViewById<NavigationView>(R.id.menu).menu
        // Each counter is a TextView inside its menu item's action view. The test expects the stub
        // data to give this user one unread inbox item and two unread notifications.
        val inbox = menu.findItem(R.id.menu_inbox).actionView.findViewById<TextView>(R.id.counter)
        val notifications = menu.findItem(R.id.menu_interested).actionView.findViewById<TextView>(R.id.counter)
        assertEquals("1", inbox.text.toString())
        assertEquals("2", notifications.text.toString())
    }

    @Test
    fun drawerOpensEachScreenInTheContainer() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = AppDriver.launch().get()
        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer)
        val menu = activity.findViewById<NavigationView>(R.id.menu).menu

        // Each pair is a drawer item and the fragment it must put in the container. My feed comes
        // last, so the walk ends where it began and shows that returning to the first screen
        // works.
        listOf(R.id.menu_all_feed to AllFeedFragment::class.java,
                R.id.menu_favourites to FavouritesFeedFragment::class.java,
                R.id.menu_domains to DomainsFragment::class.java,
                R.id.menu_inbox to InboxesFragment::class.java,
                R.id.menu_interested to NotificationsFragment::class.java,
                R.id.menu_settings to SettingsFragment::class.java,
                R.id.menu_my_feed to MyFeedFragment::class.java).forEach { (item, screen) ->
            drawer.openDrawer(GravityCompat.START, false)
            // The drawer is opened and closed with animation off, the false argument, so its state
            // changes at once. The pick only takes effect on the close that follows.
            menu.performIdentifierAction(item, 0)
            // The screen changes once the drawer has closed.
            drawer.closeDrawer(GravityCompat.START, false)
            AppDriver.waitForScreen(activity, screen)
        }
    }

    @Test
    fun logOutDropsTheAccountAndTheCacheAndShowsTheStartScreen() {
        server.signIn("bob_test", "bob-pass-2")
        val activity = AppDriver.launch().get()
        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        // The feed must already be cached in the mys table before logout. Otherwise the zero count
        // checked afterwards would prove nothing.
        AppDriver.waitFor(what = "my feed cached") { count("mys") > 0 }
        val menu = activity.findViewById<NavigationView>(R.id.menu).menu
        // Reading the first user's domains now also shows that the later list was replaced for the
        // new user rather than only loaded once.
        AppDriver.waitFor(what = "bob's domains") { dropDown(activity) == listOf("cats", "cooking") }

        // Logout is fired straight from the menu, with no need to open the drawer.
        menu.performIdentifierAction(R.id.menu_logout, 0)

        val start = AppDriver.waitForScreen(activity, StartFragment::class.java)
        assertEquals(0, accounts().size)
        assertEquals(0, count("mys"))

        // Another user signs in in the same window: their counters and their domains show.
        start.view!!.findViewById<View>(R.id.button_show_authorization).performClick()
        // Idling lets the click's fragment change run before the wait for the sign-in form.
        AppDriver.idle()
        val form = AppDriver.waitForScreen(activity, AuthorizationFragment::class.java).view!!
        // Each field is idled after typing, because the sign-in button only becomes visible once
        // both fields are filled.
        form.findViewById<EditText>(R.id.et_username).setText("alice_test")
        form.findViewById<EditText>(R.id.et_password).setText("alice-pass-1")
        AppDriver.idle()
        form.findViewById<View>(R.id.button_yarr).performClick()
        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        // The same menu's counters are read again. The wait shows they were reloaded for the newly
        // signed-in user and made visible.
        val inbox = menu.findItem(R.id.menu_inbox).actionView.findViewById<TextView>(R.id.counter)
        val notifications = menu.findItem(R.id.menu_interested).actionView.findViewById<TextView>(R.id.counter)
        AppDriver.waitFor(what = "counters") { inbox.text.toString() == "1" && notifications.text.toString() == "2" }
        assertEquals(View.VISIBLE, inbox.visibility)
        assertEquals(View.VISIBLE, notifications.visibility)
        // Both users have cats, so only the second entry tells the two domain lists apart.
        AppDriver.waitFor(what = "alice's domains") { dropDown(activity) == listOf("cats", "tech") }
    }

    /** The domains that the toolbar's drop-down lists. */
    private fun dropDown(activity: MainActivity): List<String> {
        // The click shows a PopupMenu, and Robolectric's shadow keeps the latest one. Null means
        // nothing was shown, which gives an empty list that the callers' waits retry on.
        activity.findViewById<View>(R.id.drop_down).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu() ?: return emptyList()
        // The popup is dismissed at once, so the next call does not find a stale popup still open.
        // Its menu can still be read afterwards.
        popup.dismiss()
        return (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() }
    }

    @Test
    fun linksAndActionsOpenTheScreensTheyName() {
        // The session is kept so that raw server calls at the end can read the post as this user.
        val session = server.signIn("alice_test", "alice-pass-1")

        // Each custom action starts a fresh activity that must land on the screen the action
        // names.
        AppDriver.waitForScreen(AppDriver.launch(action("us.gallelor.android.VIEW_INBOX")).get(), InboxesFragment::class.java)
        AppDriver.waitForScreen(AppDriver.launch(action("us.gallelor.android.VIEW_NOTIF")).get(), NotificationsFragment::class.java)
        AppDriver.waitForScreen(AppDriver.launch(action("us.gallelor.android.VIEW_DOMAINS")).get(), DomainsFragment::class.java)
        val writing = AppDriver.launch(action("us.gallelor.android.WRITE_POST")).get()
        // Writing a post leaves the main screen for NewPostActivity. The shadow's queue is peeked,
        // not consumed, so the wait can look again and again.
        AppDriver.waitFor(what = "new post") { started(writing)?.component?.className == NewPostActivity::class.java.name }

        // A link to an inbox starts InboxActivity and passes the number from the path, 501, as the
        // inbox_id extra.
        val inboxLink = AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://forum.example/my/inbox/501"))).get()
        val inbox = AppDriver.nextStarted(inboxLink)!!
        assertEquals(InboxActivity::class.java.name, inbox.component!!.className)
        assertEquals(501L, inbox.getLongExtra("inbox_id", 0))
        // A link whose host carries a domain prefix opens that domain's feed inside the main
        // activity.
        AppDriver.waitForScreen(AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://cats.forum.example"))).get(), DomainFeedFragment::class.java)

        // A link inside a text goes out as ACTION_VIEW, which the app itself answers.
        val host = AppDriver.launch(action("us.gallelor.android.VIEW_INBOX")).get()
        // A TextView is built by hand around a URLSpan and laid out at 200 by 100 px, so a touch
        // at (2, 2) lands on the span's text.
        val text = TextView(host)
        val link = SpannableString("post")
        link.setSpan(URLSpan("https://forum.example/some-title-101"), 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.text = link
        text.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        text.layout(0, 0, 200, 100)
        // The movement method is handed an ACTION_UP directly. It must send the span's link out
        // from the host activity as an intent.
        DirtyMovementMethod().onTouchEvent(text, SpannableString(text.text), MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2f, 2f, 0))
        val view = AppDriver.nextStarted(host)!!
        // Resolving the outgoing intent through the package manager gives MainActivity, which
        // shows the app's own filter claims links like this one.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0).activityInfo.name)

        // The post link opens PostActivity for a result. The post id, 101, is taken from the
        // number that ends the URL's slug.
        val linked = AppDriver.launch(view.setClass(app, MainActivity::class.java)).get()
        val post = shadowOf(linked).nextStartedActivityForResult
        assertEquals(PostActivity::class.java.name, post.intent.component!!.className)
        assertEquals(101L, post.intent.getLongExtra("post id", 0))
        // The request code is checked, so the result delivered below goes back under the same code
        // the activity asked with.
        assertEquals(41, post.requestCode)

        // Back from the post marks it read.
        shadowOf(linked).receiveResult(post.intent, Activity.RESULT_OK, Intent().putExtra("post id", 101L))
        // Returning RESULT_OK with the same post id must lead the app to mark the post read on the
        // server. The post record is polled until its unread comment count is 0.
        AppDriver.waitFor(what = "post read") {
            server.call("GET", "posts/101/", null, session).contains("\"unread_comments_count\":0")
        }
    }

    @Test
    fun domainCardOfTheDefaultDomainFeedSubscribesAndUnsubscribes() {
        val session = server.signIn("alice_test", "alice-pass-1")
        // The default feed may be a domain's.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("default feed", """{"name":"Gardens","prefix":"gardens","id":4,"readers_count":3,"is_subscribed":false}""")
                .commit()
        // commit() writes synchronously, so the activity reads the domain as its default feed at
        // start and opens that domain's feed.
        val activity = AppDriver.launch().get()
        AppDriver.waitForScreen(activity, DomainFeedFragment::class.java)
        val button = activity.findViewById<Button>(R.id.domain_subscribe)
        // The domain card becomes visible once the domain is shown. The button starts at Subscribe
        // because the stored JSON has is_subscribed set to false.
        AppDriver.waitFor(what = "domain card") { activity.findViewById<View>(R.id.card).visibility == View.VISIBLE }
        assertEquals("Subscribe", button.text.toString())

        // Each click flips the state. The label changes, and the server's subscribed list gains or
        // loses the domain's prefix.
        button.performClick()
        AppDriver.waitFor(what = "subscribed") { button.text.toString() == "Subscribed" }
        assertTrue(server.call("GET", "my/domains/subscribed/", null, session).contains("gardens"))

        button.performClick()
        AppDriver.waitFor(what = "unsubscribed") { button.text.toString() == "Subscribe" }
        assertTrue(!server.call("GET", "my/domains/subscribed/", null, session).contains("gardens"))
    }

    /**
     * This peeks without consuming, so waitFor can call it on every poll.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivity()

    /**
     * Opens the app's database by name and returns the table's row count. use closes the cursor
     * even though return leaves from inside the block.
     */
    private fun count(table: String): Int {
        val db = app.openOrCreateDatabase("dirty.db", 0, null)
        db.rawQuery("SELECT COUNT(*) FROM $table", null).use {
            it.moveToFirst()
            return it.getInt(0)
        }
    }
}
