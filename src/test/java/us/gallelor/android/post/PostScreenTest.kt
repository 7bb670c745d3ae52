/*
 * Exercises the post screen against the stub server: loading each post type with its comments and
 * permissions, a failed load with retry, comment sorting and thread collapsing, post and comment
 * votes, favourites and "My", menu actions that answer with toasts, replying, sharing and
 * full-screen images. Each test signs in, opens a post through openPost and waits with awaitLoaded
 * or waitUntil from Screens. Those helpers keep running the main looper because the app's requests
 * answer on background threads. The post ids, comment ids, counts and ratings are the ones the
 * stub server serves.
 */
package us.gallelor.android.post

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.wefika.flowlayout.FlowLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import us.gallelor.android.databinding.HeaderPostArticleBinding
import us.gallelor.android.databinding.HeaderPostGalleryBinding
import us.gallelor.android.databinding.HeaderPostLinkBinding
import us.gallelor.android.databinding.HeaderPostStreamBinding
import us.gallelor.android.ui.image.ImageActivity
import us.gallelor.android.ui.new_comment.NewCommentActivity
import us.gallelor.android.ui.post.CommentSorting
import us.gallelor.android.ui.post.PostActivity

@RunWith(RobolectricTestRunner::class)
class PostScreenTest {

    /**
     * The rule supplies the stub server for each test.
     */
    @get:Rule val server = StubServerRule()

    /**
     * The header is the third child of post_frame. awaitLoaded waits for post_frame to have three
     * children, so call this only after it.
     */
    private fun header(activity: PostActivity): View = (activity.findViewById<ViewGroup>(R.id.post_frame)).getChildAt(2)

    @Test
    fun readsEachPostTypeWithItsCommentsAndPermissions() {
        server.signIn("alice_test", "alice-pass-1")
        // Each post id maps to the binding class its header must be inflated with.
        val kinds = mapOf(101L to HeaderPostLinkBinding::class.java, 102L to HeaderPostArticleBinding::class.java,
                103L to HeaderPostGalleryBinding::class.java, 104L to HeaderPostStreamBinding::class.java)
        // The expected number of comments for each post; the stream post has none.
        val comments = mapOf(101L to 4, 102L to 1, 103L to 1, 104L to 0)
        for ((id, kind) in kinds) {
            val activity = openPost(id).get()
            activity.awaitLoaded(comments[id]!!)
            // getBinding returns the binding attached to the header view, or null, in which case
            // isInstance fails.
            val binding = android.databinding.DataBindingUtil.getBinding<android.databinding.ViewDataBinding>(header(activity))
            assertTrue(kind.isInstance(binding))
            // The stream's two events, one row each.
            if (binding is HeaderPostStreamBinding) assertEquals(2, binding.events.childCount)
            // Unlike awaitLoaded, which only checks for at least this many, the count must match
            // exactly.
            assertEquals(comments[id], activity.adapter.getCollectionCount())
            // The permissions make the vote buttons and the comment button work.
            waitUntil { activity.findViewById<View>(R.id.fab).isClickable }
            assertTrue(activity.findViewById<ImageButton>(R.id.btn_vote_up).isClickable)
        }
        // Pull to refresh loads the post again.
        val activity = openPost(101).get()
        activity.awaitLoaded(4)
        // onRefresh is called directly instead of through a swipe. The same count must load again
        // with the error view still hidden.
        activity.onRefresh()
        activity.awaitLoaded(4)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.post_error).visibility)
    }

    @Test
    fun aFailedLoadShowsItsErrorsAndRetries() {
        server.signIn("alice_test", "alice-pass-1")
        // Post 999 does not load, and the screen shows post_error.
        val activity = openPost(999).get()
        waitUntil { activity.findViewById<View>(R.id.post_error).visibility == View.VISIBLE }
        // Offline with no comments: the error broadcast ends in the error layout and a retry.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .setActiveNetworkInfo(null)
        waitUntil { activity.findViewById<View>(R.id.error_layout).visibility == View.VISIBLE }
        // The retry is the snackbar's action view, looked up from the window's decor view where
        // the snackbar is attached.
        val retry = activity.window.decorView.findViewById<View>(android.support.design.R.id.snackbar_action)
        assertNotNull(retry)
        retry.performClick()
        // The retry fails again, so post_error comes back.
        waitUntil { activity.findViewById<View>(R.id.post_error).visibility == View.VISIBLE }
    }

    @Test
    fun sortsCommentsAndCollapsesAThread() {
        server.signIn("alice_test", "alice-pass-1")
        // More than 20 comments turn collapsing on; the answers go under comment 1004.
        val dave = server.session("dave_test", "dave-pass-4")
        // The 18 answers plus the 4 existing comments give the 22 that awaitLoaded waits for.
        repeat(18) { server.call("POST", "posts/101/comments/", """{"body":"answer $it","parent_comment_id":1004}""", dave) }
        val activity = openPost(101).get()
        activity.awaitLoaded(22)

        activity.findViewById<TextView>(R.id.sorting).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is called directly with the date item, as if it were picked from the popup.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_date))
        assertEquals(CommentSorting.DATE.screenValue, activity.findViewById<TextView>(R.id.sorting).text.toString())
        assertEquals(CommentSorting.DATE, activity.commentSorting.get())
        // Sorted by date, the four seeded comments come first in id order.
        assertEquals(listOf(1001L, 1002L, 1003L, 1004L), activity.commentIds().take(4))

        val thread = activity.row(1004)
        // Collapsing 1004 hides its 18 answers (22 → 4), and toggling it again shows them (→ 22).
        thread.commentBinding.toggle.performClick()
        waitUntil { activity.adapter.getCollectionCount() == 4 }
        activity.row(1004).commentBinding.toggle.performClick()
        waitUntil { activity.adapter.getCollectionCount() == 22 }
        // A thread above a collapsed one hides only its own rows, and the lower one opens again.
        activity.row(1004).commentBinding.toggle.performClick()
        waitUntil { activity.adapter.getCollectionCount() == 4 }
        // With 1004 collapsed, collapsing 1001 hides two more rows (4 → 2). Opening 1004 then adds
        // its 18 back (2 + 18 = 20), while 1001's rows stay hidden.
        activity.row(1001).commentBinding.toggle.performClick()
        waitUntil { activity.adapter.getCollectionCount() == 2 }
        activity.row(1004).commentBinding.toggle.performClick()
        waitUntil { activity.adapter.getCollectionCount() == 20 }
    }

    @Test
    fun votesThePostAndTogglesMyAndFavourites() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = openPost(102).get()
        activity.awaitLoaded(1)
        waitUntil { activity.findViewById<View>(R.id.btn_vote_up).isClickable && activity.findViewById<View>(R.id.fab).isClickable }
        val rating = activity.findViewById<TextView>(R.id.rating)
        // The seeded rating is 260, so one up vote makes it 261.
        assertEquals("260", rating.text.toString())

        activity.findViewById<View>(R.id.btn_vote_up).performClick()
        waitUntil { rating.text.toString() == "261" }

        // createdFromResId tells which drawable resource a button's image was made from, which
        // identifies its current state.
        fun icon(id: Int) = shadowOf((activity.findViewById<ImageButton>(id)).drawable).createdFromResId
        // 102 is a favourite of alice's and not in her "My".
        assertEquals(R.drawable.ic_ac_favd_avd, icon(R.id.btn_fav))
        // Each click waits for the server's answer before the icon switches; two clicks bring it
        // back.
        activity.findViewById<View>(R.id.btn_fav).performClick()
        waitUntil { icon(R.id.btn_fav) == R.drawable.ic_ac_fav_avd }
        activity.findViewById<View>(R.id.btn_fav).performClick()
        waitUntil { icon(R.id.btn_fav) == R.drawable.ic_ac_favd_avd }

        // "My" starts off, so the first click turns it on.
        activity.findViewById<View>(R.id.btn_my).performClick()
        waitUntil { icon(R.id.btn_my) == R.drawable.ic_ac_myd_avd }
        activity.findViewById<View>(R.id.btn_my).performClick()
        waitUntil { icon(R.id.btn_my) == R.drawable.ic_ac_my_avd }
    }

    @Test
    fun ignoresAndReportsWithToasts() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = openPost(101).get()
        activity.awaitLoaded(4)
        // Resetting first makes the wait see only the toast from this choice.
        fun choose(id: Int, toast: Int) {
            ShadowToast.reset()
            assertTrue(shadowOf(activity).clickMenuItem(id))
            waitUntil { ShadowToast.getLatestToast() != null }
            assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        choose(R.id.report_post, R.string.toast_post_reported)
        // The same post reported a second time gets the error toast.
        choose(R.id.report_post, R.string.toast_post_report_error)
        choose(R.id.ignore_user, R.string.toast_user_ignored)
        choose(R.id.ignore_domain, R.string.toast_domain_ignored)
        // Ignoring the post finishes the screen, so it has to come last.
        choose(R.id.ignore_post, R.string.toast_post_ignored)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun votesRepliesAndSharesComments() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = openPost(101).get()
        activity.awaitLoaded(4)

        // The rating is read from the bound view model before the vote, so the expected value is
        // before + 1.
        val before = activity.row(1001).commentBinding.vm!!.comment.rating!!
        activity.row(1001).commentBinding.buttonVoteUp.performClick()
        waitUntil { activity.row(1001).commentBinding.vm!!.comment.rating == before + 1 }

        // 1002 is alice's own comment.
        ShadowToast.reset()
        // A vote on one's own comment is refused with a toast.
        activity.row(1002).commentBinding.buttonVoteUp.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.toast_self_voting_error), ShadowToast.getTextOfLatestToast())

        activity.row(1001).commentBinding.buttonReply.performClick()
        // The reply screen is started for a result; its intent carries the parent id, the parent
        // comment author's name and the post id.
        val reply = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewCommentActivity::class.java.name, reply.intent.component!!.className)
        assertEquals(PostActivity.PARAM_CREATE_COMMENT, reply.requestCode)
        assertEquals(1001L, reply.intent.getLongExtra("parent comment", 0))
        assertEquals("carol_test", reply.intent.getStringExtra("username"))
        assertEquals(101L, reply.intent.getLongExtra("post id", 0))

        activity.row(1001).commentBinding.buttonShare.performClick()
        // Sharing starts a chooser, and the actual share intent sits in its EXTRA_INTENT. The text
        // ends with the post id and the comment anchor.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/101#1001"))
    }

    @Test
    fun opensAnImageAndAGalleryFullScreen() {
        server.signIn("alice_test", "alice-pass-1")
        val gallery = openPost(103).get()
        gallery.awaitLoaded(1)
        // galleryContent holds one cell per image, and the second cell is clicked.
        val cells: FlowLayout = android.databinding.DataBindingUtil.getBinding<HeaderPostGalleryBinding>(header(gallery))!!.galleryContent
        cells.getChildAt(1).findViewById<View>(R.id.image).performClick()
        val started = shadowOf(gallery).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, started.component!!.className)
        // The viewer is built from the captured intent: two pages, opened at index 1, which is the
        // clicked image.
        val viewer = Robolectric.buildActivity(ImageActivity::class.java, started).setup().get()
        val pager = viewer.findViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        // Post 105 is a link post with a main image and no comments, hence awaitLoaded(0).
        val link = openPost(105).get()
        link.awaitLoaded(0)
        (android.databinding.DataBindingUtil.getBinding<HeaderPostLinkBinding>(header(link)))!!.mainImage.performClick()
        val single = shadowOf(link).nextStartedActivity
        // A single image is passed as the "image" extra; the viewer shows one page and stays open.
        assertTrue(single.getStringExtra("image").endsWith("/static/pancakes.png"))
        val one = Robolectric.buildActivity(ImageActivity::class.java, single).setup().get()
        assertEquals(1, one.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        assertFalse(one.isFinishing)
    }
}
