/*
 * Covers the subscribe screen reached after sign-up: searching the domains, subscribing,
 * previewing posts, finishing with the ready button, and recovering from a failed load through the
 * snackbar's retry. Each test signs dave in, starts the app and switches to the screen through the
 * router's executeComand. Rows are read from view holders by adapter position, and rows not yet
 * laid out show as "?".
 */
package us.gallelor.android.domains

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import us.gallelor.android.feed.shown
import us.gallelor.android.feed.startApp
import us.gallelor.android.feed.waitUntil
import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.ui.domains.DomainsAdapter
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.subscribe.SubscribeFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SubscribeTest {

    @get:Rule val server = StubServerRule()

    private fun SubscribeFragment.row(position: Int) =
            view!!.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(position) as DomainsAdapter.DomainItemViewHolder?

    private fun SubscribeFragment.rows(): List<String> = (0 until adapter.itemCount).map { row(it)?.binding?.domain?.prefix ?: "?" }

    /** What a sign-up leads to: the registration opens this screen for a user with no subscriptions. */
    private fun openAfterSignUp(): Pair<MainActivity, SubscribeFragment> {
        val session = server.signIn("dave_test", "dave-pass-4")
        val app = startApp()
        app.router()!!.executeComand(R.id.subscribe)
        waitUntil("subscribe screen") { app.shown() is SubscribeFragment }
        // The session is stored only after the screen is shown; tests check the server's
        // subscribed list with it.
        return Pair(app, app.shown() as SubscribeFragment).also { this.session = session }
    }

    private var session: Pair<String, String>? = null

    @Test
    fun pickDomainsThenReadyOpensMyFeed() {
        val (app, subscribe) = openAfterSignUp()
        waitUntil("all domains") { subscribe.rows().take(4) == listOf("tech", "cats", "cooking", "gardens") }

        val search = app.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).actionView as SearchView
        search.setQuery("ca", true)
        waitUntil("search results") { subscribe.rows() == listOf("cats") }

        val cats = subscribe.row(0)!!.binding
        cats.buttonSubscribe.performClick()
        // The subscription is confirmed on the server's subscribed list, not in the row.
        waitUntil("subscription on the server") { server.call("GET", "my/domains/subscribed/", null, session).contains("\"cats\"") }
        cats.toggle.performClick()
        waitUntil("preview") { cats.posts.childCount == 3 }
        // A query with no matches empties the list, yet the ready button must still lead to my
        // feed.
        search.setQuery("nothing", true)
        waitUntil("no results") { subscribe.adapter.itemCount == 0 }

        subscribe.view!!.findViewById<Button>(R.id.button_ready).performClick()
        waitUntil("my feed") { app.shown() is MyFeedFragment }
    }

    @Test
    fun retryOfTheSnackbarReloads() {
        server.signIn("dave_test", "dave-pass-4")
        val app = startApp()
        val dirtyApp = RuntimeEnvironment.getApplication() as DirtyApp
        // The valid session id is kept so it can be put back after the first load has failed with
        // "expired".
        val sid = dirtyApp.sid
        dirtyApp.setCredentials(dirtyApp.uid, "expired")
        app.router()!!.executeComand(R.id.subscribe)
        waitUntil("subscribe screen") { app.shown() is SubscribeFragment }
        val subscribe = app.shown() as SubscribeFragment

        waitUntil("snackbar") { app.findViewById<View>(R.id.snackbar_action) != null }
        // The failed load leaves the list empty. Restoring the id before tapping Retry lets the
        // reload succeed, and at least four domains must then appear.
        assertEquals(0, subscribe.adapter.itemCount)
        dirtyApp.setCredentials(dirtyApp.uid, sid)
        app.findViewById<View>(R.id.snackbar_action).performClick()
        waitUntil("domains after retry") { subscribe.adapter.itemCount >= 4 }
    }
}
