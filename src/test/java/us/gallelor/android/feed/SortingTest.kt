/*
 * Checks that choosing a sort order from the activity menu stores it under the all feed's own
 * preference key, leaves the other feed's key at its default, sets the toolbar subtitle and
 * reorders the loaded posts.
 */
package us.gallelor.android.feed

import android.preference.PreferenceManager

import com.f2prateek.rx.preferences.RxSharedPreferences

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.data.entity.FeedSorting
import us.gallelor.android.ui.feed.AllFeedFragment

/**
 * Sorting a feed: the menu's choice is kept in the preference the repository
 * reads, the feed reloads in the new order and the toolbar names it.
 */
@RunWith(RobolectricTestRunner::class)
class SortingTest {

    @get:Rule
    val server = StubServerRule()

    /**
     * Reads the stored enum the same way the app does. A key never written reads as HOT, the
     * default given here.
     */
    private fun sorting(key: String) = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
            .getEnum(key, FeedSorting.HOT, FeedSorting::class.java).get()

    @Test
    fun bestOfAllTimeIsKeptAndReloadsTheAllFeed() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = startApp()
        val all = activity.openFromDrawer<AllFeedFragment>(R.id.menu_all_feed)
        all.awaitRows(6)
        // Under the default HOT order the feed starts with post 101.
        assertEquals(101L, all.ids().first())

        // clickMenuItem dispatches the menu item to the activity's options handler, as a tap
        // would.
        shadowOf(activity).clickMenuItem(R.id.menu_all)

        assertEquals(FeedSorting.RATING_ALL, sorting("sorting of the all feed"))
        // Only the all feed's key changes; the other feed keeps its default.
        assertEquals(FeedSorting.HOT, sorting("sorting of the my feed"))
        assertEquals(FeedSorting.RATING_ALL.toolbarValue(), activity.supportActionBar!!.subtitle)
        // Best first: 102 has the top rating.
        waitUntil("the feed by rating") { all.ids().firstOrNull() == 102L }
        // The first-id wait comes first because the list reloads asynchronously and can briefly
        // show the old order.
        assertEquals(listOf(102L, 106L, 101L, 104L, 103L, 105L), all.ids())
    }
}
