/*
 * Feeds DomainsFragment.ScrollListener a fake list scrolled to its last item and records the page
 * number its action receives.
 */
package us.gallelor.android.domains

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import us.gallelor.android.ui.domains.DomainsFragment

/** The next page the list asks for follows the page size of what it shows. */
@RunWith(RobolectricTestRunner::class)
class ScrollListenerTest {

    /**
     * The fake layout manager reports shown items, 8 children and the first visible at shown - 8,
     * so the last visible row is the final item.
     */
    private fun nextPage(shown: Int, perPage: Int?): Int? {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = object : LinearLayoutManager(context) {
            override fun getItemCount() = shown
            override fun getChildCount() = 8
            override fun findFirstVisibleItemPosition() = shown - 8
        }
        var asked: Int? = null
        val listener = DomainsFragment.ScrollListener(null, 10) { }
        if (perPage == null) listener.setAction { asked = it } else listener.setAction(perPage) { asked = it }
        listener.setLoading(false, shown)
        listener.onScrolled(list, 0, 10)
        return asked
    }

    @Test
    fun searchPagesHold42AndTheListPages20() {
        // The expectations fit page = shown / perPage + 1: 42 / 42 + 1 = 2, and with the default
        // of 20, 40 / 20 + 1 = 3.
        assertEquals(2, nextPage(42, 42))
        assertEquals(3, nextPage(40, null))
    }
}
