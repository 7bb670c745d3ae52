/*
 * Tests the inbox list, reading an inbox, replying and writing a new inbox against the stub
 * server. Navigation and waiting use the shared feed helpers. session holds the signed-in user's
 * credentials for direct server reads. Screens that Robolectric does not launch on its own are
 * built by hand from the intents the app records. screen keeps the InboxActivity controller so a
 * test can pause and resume it later.
 */
package us.gallelor.android.inbox

import android.app.Activity
import android.content.Intent
import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.feed.idleFor
import us.gallelor.android.feed.openFromDrawer
import us.gallelor.android.feed.shown
import us.gallelor.android.feed.startApp
import us.gallelor.android.feed.waitUntil
import us.gallelor.android.ui.inbox.InboxActivity
import us.gallelor.android.ui.inboxes.InboxesAdapter
import us.gallelor.android.ui.inboxes.InboxesFragment
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.new_comment.NewCommentActivity
import us.gallelor.android.ui.new_inbox.NewInboxActivity

/**
 * A tall screen lets the comment list and the inbox list bind several rows at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class InboxTest {

    @get:Rule val server = StubServerRule()

    /**
     * Set by openInboxes or by the writing test, and passed to server.call for reads as that user.
     */
    private var session: Pair<String, String>? = null

    /**
     * Assigned only by readInbox, so only tests that call it may use it.
     */
    private lateinit var screen: ActivityController<InboxActivity>

    /**
     * The fragment type for openFromDrawer is inferred from the declared return type.
     */
    private fun openInboxes(login: String, password: String): Pair<MainActivity, InboxesFragment> {
        session = server.signIn(login, password)
        val app = startApp()
        return Pair(app, app.openFromDrawer(R.id.menu_inbox))
    }

    /**
     * Returns null while the row at that position is not bound.
     */
    private fun InboxesFragment.row(position: Int) =
            view!!.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(position) as InboxesAdapter.InboxHolder?

    /** Opens inbox 501 from the list the way a tap does, and starts the screen it asks for. */
    private fun readInbox(): Triple<MainActivity, Intent, InboxActivity> {
        val (app, inboxes) = openInboxes("alice_test", "alice-pass-1")
        waitUntil("inbox row") { inboxes.row(0) != null }
        inboxes.row(0)!!.binding.constraintLayout.performClick()
        // The shadow only records the start, so the test checks the intent and request code 31 and
        // then builds the screen itself.
        val started = shadowOf(app).nextStartedActivityForResult
        assertEquals(InboxActivity::class.java.name, started.intent.component!!.className)
        assertEquals(31, started.requestCode)
        screen = Robolectric.buildActivity(InboxActivity::class.java, started.intent).setup()
        val inbox = screen.get()
        // The inbox is ready once its adapter holds two comments.
        waitUntil("comments") { inbox.adapter.collectionCount == 2 }
        return Triple(app, started.intent, inbox)
    }

    /**
     * Comment n sits at adapter position n + 1; position 0 is not a comment.
     */
    private fun InboxActivity.comment(index: Int) =
            (findViewById<RecyclerView>(R.id.comments_list).findViewHolderForAdapterPosition(index + 1)!!.itemView)

    /**
     * The counter is a TextView inside the drawer item's action view.
     */
    private fun inboxCounter(app: MainActivity) = app.findViewById<NavigationView>(R.id.menu).menu
            .findItem(R.id.menu_inbox).actionView.findViewById<TextView>(R.id.counter)

    @Test
    fun listMarksUnreadAndOpensNewInboxes() {
        val (app, inboxes) = openInboxes("alice_test", "alice-pass-1")
        waitUntil("inbox row") { inboxes.row(0) != null }
        val comments = inboxes.row(0)!!.binding.buttonComments.text
        assertEquals("2/1", comments.toString())
        // A bold StyleSpan on the comments label marks the inbox as having unread comments.
        assertTrue((comments as Spanned).getSpans(0, comments.length, StyleSpan::class.java).isNotEmpty())

        // The floating button leads straight to the new-inbox screen.
        app.findViewById<View>(R.id.fab).performClick()
        assertEquals(NewInboxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyListOffersANewInbox() {
        val (app, inboxes) = openInboxes("dave_test", "dave-pass-4")
        // This user has no inboxes, so the list's empty view shows its own button for a new inbox.
        waitUntil("empty state") { inboxes.view!!.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        inboxes.view!!.findViewById<View>(R.id.btn_empty).performClick()
        assertEquals(NewInboxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun readingAnInboxShowsItSortsAndMarksItRead() {
        val (app, intent, inbox) = readInbox()
        // Before the inbox is read, the drawer counter shows one unread.
        assertEquals("1", inboxCounter(app).text.toString())
        val header = inbox.findViewById<View>(R.id.post_frame)
        assertEquals(3, (header as android.view.ViewGroup).childCount)
        assertEquals("bob_test", header.findViewById<TextView>(R.id.username).text.toString())

        inbox.findViewById<View>(R.id.drop_down).performClick()
        // Returns the most recently shown popup menu.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(popup.menu.findItem(R.id.menu_unread) != null)
        popup.menu.performIdentifierAction(R.id.menu_date, 0)
        assertEquals("По дате", inbox.findViewById<TextView>(R.id.sorting).text.toString())

        // Waits until the server reports no unread comments and the screen has set RESULT_OK for
        // its caller.
        waitUntil("marked read") {
            server.call("GET", "inboxes/unread/count/", null, session).contains("0") && shadowOf(inbox).resultCode == Activity.RESULT_OK
        }
        // Another user comments directly on the server, so the next refresh has new data.
        server.call("POST", "inbox/501/comments/", """{"body":"one more"}""", server.session("bob_test", "bob-pass-2"))
        inbox.onRefresh()
        // The first refresh ends with the header rebuilt with the same three children. The third
        // comment is waited for separately below.
        waitUntil("reloaded") { inbox.adapter.collectionCount == 2 && !inbox.findViewById<android.support.v4.widget.SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing }
        assertEquals(3, header.childCount)
        // Refreshed again, the new header sorts both ways, also before the comments come back.
        waitUntil("new comment") { inbox.adapter.collectionCount == 3 }
        inbox.onRefresh()
        waitUntil("new header") { !inbox.findViewById<android.support.v4.widget.SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing }
        for ((item, label) in listOf(R.id.menu_unread to "Новые", R.id.menu_date to "По дате")) {
            val before = ShadowPopupMenu.getLatestPopupMenu()
            inbox.findViewById<View>(R.id.drop_down).performClick()
            // assertNotSame proves the click opened a fresh popup rather than the one read before.
            val menu = ShadowPopupMenu.getLatestPopupMenu().also { assertNotSame(before, it) }.menu
            // Unread sorting is offered only while a comment is unread, and the reload marks the
            // inbox read.
            if (menu.findItem(item) == null) continue
            menu.performIdentifierAction(item, 0)
            assertEquals(label, inbox.findViewById<TextView>(R.id.sorting).text.toString())
        }

        // Hands the inbox screen's result back to the main activity as if it had returned. The
        // idle and wait let the counter reload and hide.
        shadowOf(app).receiveResult(intent, Activity.RESULT_OK, null)
        idleFor(4_000)
        waitUntil("counter follows") { inboxCounter(app).visibility == View.GONE }
    }

    @Test
    fun replyToACommentIsShownUnderIt() {
        val (_, _, inbox) = readInbox()
        // Waits until the first comment, at adapter position 1, is bound.
        waitUntil("comment rows") { inbox.findViewById<RecyclerView>(R.id.comments_list).findViewHolderForAdapterPosition(1) != null }
        inbox.comment(0).findViewById<View>(R.id.button_reply).performClick()
        val started = shadowOf(inbox).nextStartedActivityForResult
        assertEquals(NewCommentActivity::class.java.name, started.intent.component!!.className)

        val writer = Robolectric.buildActivity(NewCommentActivity::class.java, started.intent).setup().get()
        idleFor(100)
        // The text mixes markup, an ampersand and non-Latin letters. The body asserted below shows
        // the tags rendered away and the rest kept.
        writer.findViewById<EditText>(R.id.content).append("<i>thanks</i> 1+1 & кот")
        shadowOf(writer).clickMenuItem(R.id.comment_submit)
        waitUntil("comment sent") { writer.isFinishing }
        // Passes the writer's result and data back to the inbox, as the system would on return.
        shadowOf(inbox).receiveResult(started.intent, shadowOf(writer).resultCode, shadowOf(writer).resultIntent)

        waitUntil("reply in place") { inbox.adapter.collectionCount == 3 }
        idleFor(100)
        val body = inbox.comment(1).findViewById<TextView>(R.id.text)
        assertTrue(body.text.toString(), body.text.toString().contains("thanks 1+1 & кот"))

        // Back on the screen once more later, the inbox and its comments load again.
        server.call("POST", "inbox/501/comments/", """{"body":"later"}""", server.session("bob_test", "bob-pass-2"))
        // Pausing and resuming makes the screen load again. The count of four is the two original
        // comments, the reply and the later one.
        repeat(2) { screen.pause().resume() }
        waitUntil("reloaded") { inbox.adapter.collectionCount == 4 }
    }

    @Test
    fun writeANewInboxWithFormattingAndAPhoto() {
        session = server.signIn("alice_test", "alice-pass-1")
        val app = startApp()
        val writer = Robolectric.buildActivity(NewInboxActivity::class.java).setup().get()
        // Recipients are set on the view model directly, bypassing the recipient field.
        writer.vm.recipients = "bob_test"
        val content = writer.findViewById<EditText>(R.id.content)
        content.setText("hello 1+1 & кот")
        // Selecting characters 0 to 5 covers "hello", so the bold button wraps just that word.
        content.setSelection(0, 5)
        writer.findViewById<View>(R.id.button_bold).performClick()
        assertEquals("<b>hello</b> 1+1 & кот", writer.vm.text)

        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.writeBytes(ByteArray(64) { it.toByte() })
        // The writer takes the file path as if a photo had just been taken and adds an img tag to
        // the text.
        writer.imageTaken(photo.path)
        waitUntil("photo in the text") { writer.vm.text.contains("<img src=") }

        shadowOf(writer).clickMenuItem(R.id.inbox_submit)
        waitUntil("sent") { writer.isFinishing }
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast())
        val bob = server.session("bob_test", "bob-pass-2")
        // The recipient's own inbox list on the server holds the message.
        assertTrue(server.call("GET", "inboxes/", null, bob).contains("hello"))
        val inboxes = app.openFromDrawer<InboxesFragment>(R.id.menu_inbox)
        // The list row shows the message with its tags rendered away.
        waitUntil("new inbox listed") { inboxes.row(0)?.binding?.text?.text?.contains("hello 1+1 & кот") == true }
    }

    @Test
    fun aRefusedInboxShowsTheErrorAndUnlocks() {
        server.signIn("alice_test", "alice-pass-1")
        startApp()
        val writer = Robolectric.buildActivity(NewInboxActivity::class.java).setup().get()
        // The server refuses an unknown recipient. The screen must show the error, stay usable and
        // not finish.
        writer.vm.recipients = "nobody_test"
        writer.vm.text = "hello"
        shadowOf(writer).clickMenuItem(R.id.inbox_submit)
        waitUntil("error shown") { writer.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        assertTrue(writer.clickable)
        assertTrue(!writer.isFinishing)
    }
}
