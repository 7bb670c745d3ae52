/*
 * Drives the domains screen end to end against the stub server: the subscribed and all tabs,
 * search with paging, pull to refresh, subscribing and unsubscribing, and the inline preview of a
 * row's newest posts. The private extensions read rows back from the RecyclerView's view holders
 * by adapter position, so a row counts only once it is laid out. openDomains signs in and stores
 * the session. subscribedOnServer and server.post reuse that session to see the server's side of
 * each change.
 */
package us.gallelor.android.domains

import android.preference.PreferenceManager
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import us.gallelor.android.feed.idleFor
import us.gallelor.android.feed.openFromDrawer
import us.gallelor.android.feed.post
import us.gallelor.android.feed.shown
import us.gallelor.android.feed.startApp
import us.gallelor.android.feed.waitUntil
import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.ui.domains.DomainsAdapter
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.DomainFeedFragment
import us.gallelor.android.ui.main_activity.MainActivity

/**
 * The tall screen qualifier lets more rows lay out at once, which the position-based row helpers
 * depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class DomainsTest {

    @get:Rule val server = StubServerRule()

    private fun DomainsFragment.list() = view!!.findViewById<RecyclerView>(R.id.list)

    private fun DomainsFragment.row(position: Int) =
            list().findViewHolderForAdapterPosition(position) as DomainsAdapter.DomainItemViewHolder?

    /** The prefixes of the rows shown, once each row is laid out. */
    private fun DomainsFragment.rows(): List<String> =
            (0 until adapter.itemCount).map { row(it)?.binding?.domain?.prefix ?: "?" }

    /**
     * If the prefix is absent, indexOf gives -1, no holder is found at that position and the
     * non-null assertion fails the test.
     */
    private fun DomainsFragment.rowOf(prefix: String) =
            row(rows().indexOf(prefix))!!

    /**
     * mapNotNull skips children with no post_rating view, so only post rows contribute, in child
     * order.
     */
    private fun ratings(posts: ViewGroup) = (0 until posts.childCount).mapNotNull { posts.getChildAt(it).findViewById<TextView>(R.id.post_rating)?.text?.toString() }

    private fun DomainsFragment.tabs() = view!!.findViewById<TabLayout>(R.id.tab_layout)

    private fun MainActivity.search(itemId: Int) =
            findViewById<Toolbar>(R.id.toolbar).menu.findItem(itemId).actionView as SearchView

    private var session: Pair<String, String>? = null

    private fun openDomains(login: String, password: String): Pair<MainActivity, DomainsFragment> {
        session = server.signIn(login, password)
        val app = startApp()
        return Pair(app, app.openFromDrawer(R.id.menu_domains))
    }

    /**
     * Waits for the subscribed tab's rows before selecting the second tab, so the tab switch
     * follows the first load; the all list must then start with tech, cats, cooking, gardens.
     */
    private fun openAllTab(): Pair<MainActivity, DomainsFragment> {
        val (app, domains) = openDomains("alice_test", "alice-pass-1")
        waitUntil("subscribed rows") { domains.rows() == listOf("cats", "tech") }
        domains.tabs().getTabAt(1)!!.select()
        waitUntil("all rows") { domains.rows().take(4) == listOf("tech", "cats", "cooking", "gardens") }
        return Pair(app, domains)
    }

    /**
     * Returns the raw response body; callers look for a prefix in quotes inside it.
     */
    private fun subscribedOnServer() = server.call("GET", "my/domains/subscribed/", null, session)

    @Test
    fun subscribedTabShowsAndFiltersTheSubscriptions() {
        val (app, domains) = openDomains("alice_test", "alice-pass-1")
        waitUntil("subscribed rows") { domains.rows() == listOf("cats", "tech") }
        assertEquals(0, domains.tabs().selectedTabPosition)

        app.search(R.id.search_subscribed).setQuery("te", true)
        waitUntil("filtered rows") { domains.rows() == listOf("tech") }
    }

    @Test
    fun withoutSubscriptionsTheAllTabOpens() {
        // dave has no subscriptions, so the screen is expected to land on tab position 1 by
        // itself.
        val (_, domains) = openDomains("dave_test", "dave-pass-4")
        waitUntil("all rows") { domains.tabs().selectedTabPosition == 1 && domains.rows().take(4) == listOf("tech", "cats", "cooking", "gardens") }
    }

    @Test
    fun allTabRefreshesOnPull() {
        val (_, domains) = openAllTab()
        assertEquals("15", domains.rowOf("gardens").binding.subscribers.text.toString())
        server.call("POST", "domains/4/subscribe/", null, server.session("bob_test", "bob-pass-2"))

        // No gesture is simulated: the refresh listener is read from SwipeRefreshLayout's private
        // mListener field by reflection and called directly, as a pull would. The gardens readers
        // count should go from 15 to 16 after the other user's subscribe call.
        val swipe = domains.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
                .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        waitUntil("refreshed readers") { domains.rowOf("gardens").binding.subscribers.text.toString() == "16" }
    }

    @Test
    fun searchReplacesTheListAndANewQueryDropsTheOldRows() {
        val (app, domains) = openAllTab()
        val search = app.search(R.id.action_search)
        // 45 towns: the server's first page holds 42, scrolling to its end brings the other 3.
        search.setQuery("town", true)
        waitUntil("first page") { domains.adapter.itemCount == 42 }
        idleFor(1_600)
        domains.list().scrollToPosition(41)
        waitUntil("second page") { domains.adapter.itemCount == 45 }
        // Holding 45 for 1.5 s after the second page shows that reaching the end of the results
        // asks for no further page.
        holdsFor(1_500) { assertEquals(45, domains.adapter.itemCount) }
        domains.list().scrollToPosition(44)
        waitUntil("last rows") { domains.rows().takeLast(4) == listOf("town46", "town47", "town48", "town49") }

        search.setQuery("te", true)
        waitUntil("first results") { domains.rows() == listOf("tech") }

        search.setQuery("co", true)
        waitUntil("second results") { domains.rows().contains("cooking") }
        assertEquals(listOf("cooking"), domains.rows())
        // Each new query must replace the old rows; holding cooking alone for 1.5 s shows that no
        // rows from earlier queries arrive late.
        holdsFor(1_500) { assertEquals(listOf("cooking"), domains.rows()) }
    }

    @Test
    fun subscribeFromTheAllTab() {
        val (_, domains) = openAllTab()
        domains.rowOf("cooking").binding.buttonSubscribe.performClick()

        // Subscribing must reach both the server and the subscribed_domains string set in the
        // default preferences, whose entries hold the prefix in quotes.
        waitUntil("subscription on the server") { subscribedOnServer().contains("\"cooking\"") }
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        waitUntil("subscription in the preference") {
            prefs.getStringSet("subscribed_domains", emptySet())!!.any { it.contains("\"cooking\"") }
        }
    }

    @Test
    fun unsubscribeRemovesTheRowAndAFailureKeepsIt() {
        val (_, domains) = openDomains("alice_test", "alice-pass-1")
        waitUntil("subscribed rows") { domains.rows() == listOf("cats", "tech") }

        domains.rowOf("tech").binding.buttonSubscribe.performClick()
        waitUntil("row removed") { domains.rows() == listOf("cats") }
        assertFalse(subscribedOnServer().contains("\"tech\""))

        (RuntimeEnvironment.getApplication() as DirtyApp).let { it.setCredentials(it.uid, "expired") }
        val cats = domains.rowOf("cats").binding
        cats.buttonSubscribe.performClick()
        assertTrue(cats.domain!!.pendingSubscribe)
        waitUntil("row restored") { !domains.rowOf("cats").binding.domain!!.pendingSubscribe }
        assertEquals(listOf("cats"), domains.rows())
        assertTrue(subscribedOnServer().contains("\"cats\""))
    }

    @Test
    fun expandPreviewsTheNewestPostsOnceAndATapOpensTheFeed() {
        val (app, domains) = openAllTab()
        server.post(session!!, "gardens", """{"type":"link","title":"Seedling","text":"<p>Day 1.</p>"}""")
        val cats = domains.rowOf("cats").binding
        cats.toggle.performClick()
        // Expanding cats shows three post views. Collapsing and expanding again, then idling after
        // the progress view hides, must still leave three, so a second preview replaces rows
        // rather than adding to them.
        waitUntil("preview") { cats.posts.childCount == 3 }
        cats.toggle.performClick()
        cats.toggle.performClick()
        waitUntil("second preview") { cats.progress.visibility != android.view.View.VISIBLE }
        idleFor(500)
        assertEquals(3, cats.posts.childCount)
        val (cooking, gardens) = listOf("cooking", "gardens").map { domains.rowOf(it).binding.apply { toggle.performClick() } }
        waitUntil("ratings") { listOf(cats, cooking, gardens).map { ratings(it.posts) } == listOf(listOf("+30", "+5"), listOf("-3"), listOf("0")) }

        // A tap on the row itself, not on its toggle, opens the domain's feed.
        cats.root.performClick()
        waitUntil("domain feed") { app.shown() is DomainFeedFragment }
    }
}
