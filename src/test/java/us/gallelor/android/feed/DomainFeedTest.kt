/*
 * Exercises a domain's feed under Robolectric against the stub server. A feed is reached three
 * ways: the toolbar drop-down of subscribed domains, a post's domain prefix in the all feed, and a
 * launch intent carrying domain_prefix. The new-post button depends on permissions that arrive
 * after the feed is shown. So it is tapped repeatedly inside a wait until its effect shows.
 */
package us.gallelor.android.feed

import android.content.Intent
import android.support.design.widget.FloatingActionButton
import android.view.View
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.databinding.ItemPostLinkBinding
import us.gallelor.android.ui.domain_info.DomainInfoFragment
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.feed.DomainFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.new_post.NewPostActivity

/**
 * A domain's feed: its card, its pinned post on top, the new-post button by the
 * domain's permissions, and its next pages on scroll.
 */
@RunWith(RobolectricTestRunner::class)
class DomainFeedTest {

    @get:Rule
    val server = StubServerRule()

    /** Picks a subscribed domain from the toolbar's drop-down. */
    private fun MainActivity.openSubscribed(prefix: String): DomainFeedFragment {
        // The drop-down is tapped only once visible. The popup is then taken from ShadowPopupMenu,
        // and its item listener is called directly with the item titled by the prefix; first
        // throws if no item has that title.
        waitUntil("the drop-down") { findViewById<View>(R.id.drop_down).visibility == View.VISIBLE }
        findViewById<View>(R.id.drop_down).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == prefix }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        // The wait also requires the fragment's view, since callers read rows from it right away.
        waitUntil("the domain feed") { shown() is DomainFeedFragment && shown()?.view != null }
        return shown() as DomainFeedFragment
    }

    @Test
    fun theCardThePinnedPostAndTheNewPostButton() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = startApp()
        waitUntil("my feed") { activity.shown() is MyFeedFragment }
        val tech = activity.openSubscribed("tech")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.card).visibility)
        assertEquals("300", activity.findViewById<TextView>(R.id.domain_readers).text.toString())
        tech.awaitRows(3)
        // The pinned post comes first, once, with its pin.
        assertEquals(106L, tech.ids().first())
        assertEquals(1, tech.ids().count { it == 106L })
        assertEquals(View.VISIBLE, tech.row(106).binding<ItemPostLinkBinding>().pin.visibility)

        // alice may write in tech.
        waitUntil("the permissions") { activity.findViewById<FloatingActionButton>(R.id.fab).let { it.performClick(); shadowOf(activity).peekNextStartedActivity() != null } }
        val write = shadowOf(activity).nextStartedActivity
        assertEquals(NewPostActivity::class.java.name, write.component!!.className)
        // The domain is passed under the "domain name" extra, which must mention tech.
        assertTrue(write.getStringExtra("domain name")!!.contains("tech"))

        activity.infoButton.performClick()
        waitUntil("the domain info") { activity.shown() is DomainInfoFragment }
    }

    @Test
    fun aBannedUsersNewPostButtonSaysSo() {
        server.signIn("dave_test", "dave-pass-4")
        val activity = startApp()
        val all = activity.openFromDrawer<AllFeedFragment>(R.id.menu_all_feed)
        all.awaitRows(6)
        // dave opens cooking through the domain prefix on post 105 in the all feed, which needs
        // six rows laid out first.
        all.row(105).binding<ItemPostLinkBinding>().domainPrefix.performClick()
        waitUntil("the cooking feed") { (activity.shown() as? DomainFeedFragment)?.getTitle() == "Cooking" }

        waitUntil("the ban notice") {
            activity.findViewById<FloatingActionButton>(R.id.fab).performClick()
            ShadowToast.getTextOfLatestToast() == "You can't post in this domain"
        }
        // After the toast, no activity may have been started by any of the taps.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun nextPagesLoadOnScroll() {
        val session = server.signIn("alice_test", "alice-pass-1")
        // alice writes 45 link posts into gardens before the app starts, so the feed has several
        // pages to load.
        repeat(45) { server.post(session, "gardens", """{"type":"link","title":"Seedling $it","text":"<p>Day $it.</p>"}""") }
        // A link to the domain opens its feed from the app's start.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("domain_prefix", "gardens")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil("the gardens feed") { activity.shown() is DomainFeedFragment && activity.shown()?.view != null }
        val gardens = activity.shown() as DomainFeedFragment

        // Rows laid out near the end of a page ask for the next one, until all 45 are shown.
        waitUntil("three pages", 60_000) { gardens.feedList().adapter!!.itemCount == 45 }
        assertEquals(45, gardens.ids().toSet().size)
    }
}
