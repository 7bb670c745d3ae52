/*
 * Checks, under Robolectric against the stub server, that the info button of a domain's feed opens
 * that domain's info screen with the right contents. The test signs alice in, opens the domains
 * list from the drawer and taps the first subscribed row to reach that domain's feed. It then taps
 * the info button and waits for the info content and its two lists. Finally it flattens every
 * visible text into one ordered list and compares it whole.
 */
package us.gallelor.android.domains

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import us.gallelor.android.feed.openFromDrawer
import us.gallelor.android.feed.shown
import us.gallelor.android.feed.startApp
import us.gallelor.android.feed.waitUntil
import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.ui.domain_info.DomainInfoFragment
import us.gallelor.android.ui.domains.DomainsAdapter
import us.gallelor.android.ui.domains.DomainsFragment
import us.gallelor.android.ui.feed.DomainFeedFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class DomainInfoTest {

    @get:Rule val server = StubServerRule()

    /**
     * Walks the view tree depth first, parent before children and children in index order, so the
     * result follows the layout order that the final assertion spells out. Only a TextView's own
     * visibility is tested.
     */
    private fun texts(parent: View): List<String> {
        val out = mutableListOf<String>()
        if (parent is TextView && parent.visibility == View.VISIBLE) out.add(parent.text.toString())
        if (parent is android.view.ViewGroup) for (i in 0 until parent.childCount) out.addAll(texts(parent.getChildAt(i)))
        return out
    }

    @Test
    fun infoButtonOfTheFeedShowsTheDomainsInfo() {
        server.signIn("alice_test", "alice-pass-1")
        val app = startApp()
        val domains = app.openFromDrawer<DomainsFragment>(R.id.menu_domains)
        val list = domains.view!!.findViewById<RecyclerView>(R.id.list)
        waitUntil("subscribed rows") { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as DomainsAdapter.DomainItemViewHolder).itemView.performClick()
        waitUntil("cats feed") { app.shown() is DomainFeedFragment }

        app.infoButton.performClick()
        waitUntil("domain info") { (app.shown() as? DomainInfoFragment)?.view?.findViewById<LinearLayout>(R.id.content_view)?.visibility == View.VISIBLE }
        val info = app.shown()!!.view!!
        // Counts laid-out children, so the wait ends only once two leader rows and one moderator
        // row are bound; reading the texts sooner would miss them.
        waitUntil("leaders and moderators") {
            info.findViewById<RecyclerView>(R.id.leaders).childCount == 2 && info.findViewById<RecyclerView>(R.id.moderators).childCount == 1
        }
        val shown = texts(info.findViewById(R.id.content_view))
        // description, owner and president (both bob), the cats tags by use, leaders by rating, moderators
        assertEquals(listOf("Pictures and stories of cats.", "Owner", "bob_test", "President", "bob_test", "Tags",
                "cats", "doors", "photo", "Leaders", "bob_test", "30 / 1", "alice_test", "5 / 1", "Moderators", "carol_test"), shown)
    }
}
