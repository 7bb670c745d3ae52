package us.gallelor.android.feed

import android.widget.Button

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.databinding.ItemPostLinkBinding
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.start.StartFragment

/**
 * Voting from a feed (issue 7, job 3): the arrows send the vote, and the cached row shows the new
 * rating and arrow; a guest's arrows ask to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class VoteTest {

    @get:Rule
    val server = StubServerRule()

    @Test
    fun upThenDownChangesTheRatingAndTheArrows() {
        val session = server.signIn("alice_test", "alice-pass-1")
        val activity = startApp()
        val all = activity.openFromDrawer<AllFeedFragment>(R.id.menu_all_feed)
        all.awaitRows(6)

        all.row(101).binding<ItemPostLinkBinding>().buttonUp.performClick()
        waitUntil("the up vote") { texts(all.row(101).itemView).contains("31") }
        assertTrue(server.call("GET", "posts/101/", null, session).contains("\"user_vote\":1"))
        assertEquals(R.drawable.ic_up_voted_avd, all.row(101).vm()!!.getUpIcon())
        assertEquals(R.drawable.ic_down_avd, all.row(101).vm()!!.getDownIcon())

        all.row(101).binding<ItemPostLinkBinding>().buttonDown.performClick()
        waitUntil("the down vote") { texts(all.row(101).itemView).contains("29") }
        assertTrue(server.call("GET", "posts/101/", null, session).contains("\"user_vote\":-1"))
        assertEquals(R.drawable.ic_up_avd, all.row(101).vm()!!.getUpIcon())
        assertEquals(R.drawable.ic_down_voted_avd, all.row(101).vm()!!.getDownIcon())
    }

    @Test
    fun aGuestsArrowAsksToSignIn() {
        val activity = startApp()
        waitUntil("the start screen") { activity.shown() is StartFragment }
        activity.shown()!!.view!!.findViewById<Button>(R.id.button_show_no_registration).performClick()
        waitUntil("the free feed") { activity.shown() is AllFeedFragment }
        val all = activity.shown() as AllFeedFragment
        all.awaitRows(6)

        all.row(101).binding<ItemPostLinkBinding>().buttonUp.performClick()
        waitUntil("the sign-in screen") { activity.shown() is StartFragment }
        assertTrue(activity.shown()!!.arguments!!.getBoolean("free"))
        assertTrue(!server.call("GET", "posts/101/").contains("\"user_vote\""))
    }
}
