/*
 * Checks voting from feed rows. A signed-in user votes up and then down on post 101. The test
 * confirms each vote on the server first and then in the row's text and arrow icons. It also
 * checks that a vote on the user's own post brings a toast and leaves the rating as it was. A
 * guest's arrow leads to the start screen and sends no vote.
 */
package us.gallelor.android.feed

import android.support.v7.widget.RecyclerView
import android.widget.Button

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.databinding.ItemPostGalleryBinding
import us.gallelor.android.databinding.ItemPostLinkBinding
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.start.StartFragment

/**
 * Voting from a feed: the arrows send the vote, and the cached row shows the new
 * rating and arrow; a guest's arrows ask to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class VoteTest {

    @get:Rule
    val server = StubServerRule()

    @Test
    fun upThenDownChangesTheRatingAndTheArrows() {
        // The returned session lets the test read post 101 from the server as this user.
        val session = server.signIn("alice_test", "alice-pass-1")
        val activity = startApp()
        val all = activity.openFromDrawer<AllFeedFragment>(R.id.menu_all_feed)
        all.awaitRows(6)
        // Back to the window's own size: rows below the fold leave now, not during the vote (a
        // leaving row's presenter cancels the feed's vote in flight).
        val list = all.view!!.findViewById<RecyclerView>(R.id.list)
        list.requestLayout()
        idleFor(200)
        // Looks only among attached children, not adapter positions, so the post must be on
        // screen, or first throws.
        fun shown(id: Long = 101L) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as FeedAdapter.PostHolder }
                .first { it.vm()?.post?.id == id }

        shown().binding<ItemPostLinkBinding>().buttonUp.performClick()
        // The server state is confirmed first, and only then the row, which updates from the
        // cache.
        waitUntil("the up vote sent") { server.call("GET", "posts/101/", null, session).contains("\"user_vote\":1") }
        // The rating text goes to 31 after the up vote and to 29 after switching to down, since
        // the switch removes the up vote and adds a down one, a change of two.
        waitUntil("the up vote shown") { texts(shown().itemView).contains("31") }
        assertEquals(R.drawable.ic_up_voted_avd, shown().vm()!!.getUpIcon())
        assertEquals(R.drawable.ic_down_avd, shown().vm()!!.getDownIcon())

        shown().binding<ItemPostLinkBinding>().buttonDown.performClick()
        waitUntil("the down vote sent") { server.call("GET", "posts/101/", null, session).contains("\"user_vote\":-1") }
        waitUntil("the down vote shown") { texts(shown().itemView).contains("29") }
        assertEquals(R.drawable.ic_up_avd, shown().vm()!!.getUpIcon())
        assertEquals(R.drawable.ic_down_voted_avd, shown().vm()!!.getDownIcon())

        // The server refuses a vote on one's own post: the row says so and keeps its rating.
        list.scrollToPosition(1)
        idleFor(200)
        shown(103).binding<ItemPostGalleryBinding>().buttonUp.performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "You can't vote here" }
        // This runs past the 3 s cache debounce, so the rating read next is the one the cache
        // settled on.
        idleFor(3_500)
        assertEquals(5, shown(103).vm()!!.post.rating)
    }

    @Test
    fun aGuestsArrowAsksToSignIn() {
        // With no sign-in, the app opens on the start screen.
        val activity = startApp()
        waitUntil("the start screen") { activity.shown() is StartFragment }
        activity.shown()!!.view!!.findViewById<Button>(R.id.button_show_no_registration).performClick()
        waitUntil("the free feed") { activity.shown() is AllFeedFragment }
        val all = activity.shown() as AllFeedFragment
        all.awaitRows(6)

        all.row(101).binding<ItemPostLinkBinding>().buttonUp.performClick()
        waitUntil("the sign-in screen") { activity.shown() is StartFragment }
        // The start screen is opened with the "free" argument set, as opposed to a cold start.
        assertTrue(activity.shown()!!.arguments!!.getBoolean("free"))
        // Read without a session, the post carries no user_vote, showing that no vote reached the
        // server.
        assertTrue(!server.call("GET", "posts/101/").contains("\"user_vote\""))
    }
}
