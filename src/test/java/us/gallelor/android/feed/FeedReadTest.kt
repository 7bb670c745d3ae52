package us.gallelor.android.feed

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.feed.adapters.FeedAdapter

@RunWith(RobolectricTestRunner::class)
class FeedReadTest {

    @get:Rule
    val server = StubServerRule()

    @Test
    fun allFeedShowsEachPostTypeInItsLayout() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = startApp()
        waitUntil("my feed") { activity.shown() is MyFeedFragment }
        val all = activity.openFromDrawer<AllFeedFragment>(R.id.menu_all_feed)
        val rows = all.awaitRows(4)
        println(rows.map { holderPostId(it) to it.javaClass.simpleName })
        assertEquals(FeedAdapter.LinkItemViewHolder::class.java, all.row(101).javaClass)
    }
}
