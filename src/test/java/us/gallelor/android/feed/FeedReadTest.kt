/*
 * Reads feeds from the app's start under Robolectric. The first test checks that each post id maps
 * to the view holder class of its type, and that a new post by another user shows after a pull. It
 * also checks that favourites list only their one post. The second test seeds AccountManager with
 * a session the stub server rejects. It then checks that both my feed and a domain feed opened by
 * intent show the No connection snackbar with Retry.
 */
package us.gallelor.android.feed

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.databinding.ItemPostLinkBinding
import us.gallelor.android.ui.feed.FavouritesFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.main_activity.MainActivity

/**
 * Reading the feeds from the app's start: the four post types in their item
 * layouts, a pull that reloads, the favourites, and a failed load.
 */
@RunWith(RobolectricTestRunner::class)
class FeedReadTest {

    @get:Rule
    val server = StubServerRule()

    @Test
    fun myFeedShowsEachPostTypeInItsLayoutAndAPullReloadsIt() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = startApp()
        val my = activity.shown() as MyFeedFragment
        my.awaitRows(5)

        // alice reads cats and tech: no cooking post.
        assertTrue(!my.ids().contains(105L))
        // Posts 101 to 104 are expected to be one of each type: link, article, gallery and stream.
        assertEquals(FeedAdapter.LinkItemViewHolder::class.java, my.row(101).javaClass)
        assertEquals(FeedAdapter.ArticleItemViewHolder::class.java, my.row(102).javaClass)
        assertEquals(FeedAdapter.GalleryItemViewHolder::class.java, my.row(103).javaClass)
        assertEquals(FeedAdapter.StreamItemViewHolder::class.java, my.row(104).javaClass)
        assertTrue(texts(my.row(101).itemView).containsAll(listOf("A cat that opens doors", "news.example", "30")))
        assertTrue(texts(my.row(103).itemView).contains("2 pictures"))

        val bob = server.session("bob_test", "bob-pass-2")
        // bob posts to cats, which alice reads, so the pull must bring the new id into her feed.
        val id = server.post(bob, "cats", """{"type":"link","title":"A cat on the roof","text":"<p>Up there.</p>"}""")
        my.pull()
        waitUntil("the new post") { my.ids().contains(id) }
        assertEquals("A cat on the roof", my.row(id).binding<ItemPostLinkBinding>().title.text.toString())

        // Favourites are opened from the drawer and must hold only post 102.
        val favourites = activity.openFromDrawer<FavouritesFeedFragment>(R.id.menu_favourites)
        favourites.awaitRows(1)
        assertEquals(listOf(102L), favourites.ids())
    }

    @Test
    fun aFailedLoadShowsTheNetworkSnackbarWithRetry() {
        // A stored session the server does not know: every signed call fails.
        val session = Bundle()
        session.putString("uid", "1")
        session.putString("sid", "expired")
        // Adding the account directly means the app starts with this stored session already in
        // place.
        AccountManager.get(RuntimeEnvironment.getApplication())
                .addAccountExplicitly(Account("alice_test", "us.gallelor.android"), null, session)
        val activity = startApp()
        val my = activity.shown() as MyFeedFragment

        waitUntil("the snackbar") { texts(activity.window.decorView).containsAll(listOf("No connection", "Retry")) }
        val swipe = my.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Refreshing is cleared first, so finding it true after tapping Retry shows that the tap
        // started a reload.
        swipe.isRefreshing = false
        activity.findViewById<TextView>(android.support.design.R.id.snackbar_action).performClick()
        assertTrue(swipe.isRefreshing)

        // A domain's feed that fails says so too.
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("domain_prefix", "cats")
        // A second activity built from an intent with domain_prefix opens the cats feed, whose
        // load fails the same way.
        val domain = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitUntil("the domain feed's snackbar") { texts(domain.window.decorView).containsAll(listOf("No connection", "Retry")) }
    }
}
