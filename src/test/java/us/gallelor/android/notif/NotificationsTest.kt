/*
 * Tests the notifications screen reached through the drawer: paging and marking read, voting,
 * replying and muting from a row, and the text, icon and menu of every notification type built
 * offline. open signs in, launches, picks the drawer item, stores the session for raw server
 * checks and returns the activity and the fragment. row polls the RecyclerView until the holder
 * bound to a given notification id is laid out. The tall 411 by 1200 dp screen qualifier gives the
 * list room to lay out many rows at once.
 */
package us.gallelor.android.notif

import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.google.gson.JsonParser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.Election
import us.gallelor.android.data.entity.HyperLink
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.NotificationData
import us.gallelor.android.data.entity.NotificationPost
import us.gallelor.android.data.entity.NotificationType
import us.gallelor.android.data.entity.NotificationUnsubscribeType
import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.data.entity.User
import us.gallelor.android.main.AppDriver
import us.gallelor.android.ui.feed.DomainFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.new_comment.NewCommentActivity
import us.gallelor.android.ui.notifications.NotificationItemVM
import us.gallelor.android.ui.notifications.NotificationsAdapter
import us.gallelor.android.ui.notifications.NotificationsFragment
import us.gallelor.android.ui.post.PostActivity

/**
 * The notifications screen as the drawer opens it, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class NotificationsTest {

    @get:Rule
    val server = StubServerRule()

    /**
     * Only open sets this, so notifications() must not be called before open.
     */
    private lateinit var session: Pair<String, String>

    private fun open(): Pair<MainActivity, NotificationsFragment> {
        session = server.signIn("alice_test", "alice-pass-1")
        val activity = AppDriver.launch().get()
        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        activity.pickInDrawer(R.id.menu_interested)
        return Pair(activity, AppDriver.waitForScreen(activity, NotificationsFragment::class.java))
    }

    private fun NotificationsFragment.list() = view!!.findViewById<RecyclerView>(R.id.list)

    /** The row showing notification [id], once it is laid out. */
    private fun NotificationsFragment.row(id: Long): NotificationsAdapter.NotificationVH {
        var row: NotificationsAdapter.NotificationVH? = null
        AppDriver.waitFor(what = "row of $id") {
            // Positions off screen have no holder and give null, hence the nullable cast. The
            // search is redone on every poll because scrolling and rebinding change which holders
            // exist.
            row = (0 until adapter.itemCount).map { list().findViewHolderForAdapterPosition(it) as NotificationsAdapter.NotificationVH? }
                    .firstOrNull { it?.binding?.notification?.notification?.id == id }
            row != null
        }
        return row!!
    }

    @Test
    fun listsThePagesMarksAllReadAndOpensPostsOrDomains() {
        // 25 more new_comment notifications for alice: comments of bob on her post 103.
        val bob = bob()
        // 25 new notifications join the 3 the stub already holds for this user, making the 28 that
        // the second-page check expects.
        repeat(25) { server.call("POST", "posts/103/comments/", """{"body":"more $it"}""", bob) }
        val (activity, screen) = open()
        // The first page holds 20 rows, so the wait asks for at least 20.
        AppDriver.waitFor(what = "first page") { screen.adapter.itemCount >= 20 }

        // The first page marks them all read: on the server and in the drawer's counter.
        AppDriver.waitFor(what = "marked read") { server.call("GET", "my/notifications/unread/count/", null, session).contains("\"count\":0") }
        // Once nothing is unread, the counter is hidden rather than set to 0.
        val counter = activity.findViewById<NavigationView>(R.id.menu).menu.findItem(R.id.menu_interested).actionView.findViewById<TextView>(R.id.counter)
        AppDriver.waitFor(what = "counter hidden") { counter.visibility == View.GONE }

        // Scrolling to the end loads the second page.
        screen.list().scrollToPosition(19)
        // Scrolling to position 19, the last row of the first page, loads the next page: 20 + 8 =
        // 28.
        AppDriver.waitFor(what = "second page") { screen.adapter.itemCount == 28 }

        // A row with a post opens the post; a domain notification without one opens the domain's feed.
        screen.list().scrollToPosition(27)
        // The row for 3001 is looked up only after scrolling to the end, so its holder has been
        // bound.
        val answer = screen.row(3001)
        assertEquals("A reply to your comment in A cat that opens doors", answer.binding!!.notificationText.text.toString())
        assertEquals(R.drawable.ic_notif_answer, answer.binding!!.notification!!.getIcon())
        // Clicking a row with a post starts PostActivity for a result, carrying the post's id.
        answer.itemView.performClick()
        val post = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PostActivity::class.java.name, post.intent.component!!.className)
        assertEquals(101L, post.intent.getLongExtra("post id", 0))

        // A ban notification that carries a domain but no post, passed straight to the fragment's
        // click handler, opens that domain's feed.
        screen.notificationClicked(Notification(type = "ban", links = emptyList(),
                data = NotificationData(domain = Domain(null, "Cats", "cats", true, 1, 1L))))
        AppDriver.waitForScreen(activity, DomainFeedFragment::class.java)
    }

    @Test
    fun votesRepliesAndMutesFromARow() {
        val (activity, screen) = open()
        val answer = screen.row(3001).binding!!
        assertEquals("1", answer.rating.text.toString())

        // Up on the comment of the answer: sent to the server, and the row shows the new rating.
        answer.toggle.performClick()
        AppDriver.waitFor(what = "preview") { answer.commentPreview.visibility == View.VISIBLE }
        answer.previewButtonUp.performClick()
        // The row is fetched again on every poll because the vote rebinds it, possibly into a new
        // holder. The rating goes 1 + 1 = 2.
        AppDriver.waitFor(what = "rating 2") { screen.row(3001).binding!!.previewRating.text.toString() == "2" }
        assertTrue(server.call("GET", "posts/101/comments/", null, session).contains("\"user_vote\":1"))
        // Down from the refreshed row turns the up vote into a down vote.
        val refreshed = screen.row(3001).binding!!
        refreshed.toggle.performClick()
        AppDriver.waitFor(what = "preview again") { refreshed.commentPreview.visibility == View.VISIBLE }
        refreshed.previewButtonDown.performClick()
        // Turning the up vote into a down vote drops the +1 and adds -1, taking 2 to 0.
        AppDriver.waitFor(what = "rating 0") { screen.row(3001).binding!!.rating.text.toString() == "0" }

        // Reply opens the comment form for that comment.
        screen.row(3001).binding!!.previewButtonReply.performClick()
        // Reply starts the comment form with the comment's id as the parent, its author's login
        // and the post id.
        val reply = shadowOf(activity).nextStartedActivity
        assertEquals(NewCommentActivity::class.java.name, reply.component!!.className)
        assertEquals(1003L, reply.getLongExtra("parent comment", 0))
        assertEquals("bob_test", reply.getStringExtra("username"))
        assertEquals(101L, reply.getLongExtra("post id", 0))

        // The pop-up menu, built from the notification's links: no more replies from bob.
        screen.row(3001).binding!!.buttonIgnore.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("No replies in this post", "No replies to this comment", "No replies from this user"),
                (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
        // The third item, index 2, mutes replies from the commenter. The click goes through the
        // shadow's listener, just as a tap would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(2))
        // The wait ends once the adapter's ignore subscription reports it is unsubscribed, so the
        // mute request has finished.
        AppDriver.waitFor(what = "mute sent") { screen.adapter.ignore.isUnsubscribed }
        // After the mute, one more reply comes from the muted user and one from a third user. Only
        // the third user's reply adds an answer, so the list reads that user first, then the muted
        // user's earlier reply.
        server.call("POST", "posts/101/comments/", """{"body":"again","parent_comment_id":1002}""", bob())
        server.call("POST", "posts/101/comments/", """{"body":"Me too","parent_comment_id":1002}""", server.session("carol_test", "carol-pass-3"))
        assertEquals(listOf("carol_test", "bob_test"), notifications().filter { it.get("type").asString == "comment_answer" }
                .map { it.getAsJsonObject("data").getAsJsonObject("comment").getAsJsonObject("user").get("login").asString })
    }

    @Test
    fun everyTypeHasItsIconTextAndMenu() {
        val context = RuntimeEnvironment.getApplication()
        // There is one unsubscribe link per mute type, each a POST naming that type, so every menu
        // a row builds has real links to check.
        val links = NotificationUnsubscribeType.values().map {
            HyperLink("my/notifications/subscriptions/", UnsubscribeParams(action = "unsubscribe", type = it.type), "POST", it.type)
        }
        // One data block holds every field a type might read: domain, post, comment, election and
        // permission.
        val data = NotificationData(domain = Domain(null, "Cats", "cats", true, 1, 1L),
                post = NotificationPost(title = "Door", user = User("bob_test"), id = 101L, data = null),
                comment = Comment(id = 1003L, body = "Hello", user = User("bob_test")),
                election = Election(state = "voting", nominationEndTime = 1500000000L, votingEndTime = 1500000000L),
                permission = "moderator")
        // Every public static String in NotificationType is read by reflection as a type name, so
        // every declared type is covered.
        NotificationType::class.java.fields.map { it.get(null) as String }.forEach { type ->
            val vm = NotificationItemVM(Notification(3001L, type, links, data, 0L, true))
            val text = vm.getText(context).toString()
            // The assertion message carries the type and its text, so a failure names the type
            // that broke.
            assertTrue("$type: $text", text.isNotBlank() && !text.contains("%") && !text.contains("unknown"))
            assertTrue(type, vm.getIcon() != 0)
            // Only types that offer an ignore menu must give a non-empty menu whose entries all
            // have href and params.
            if (vm.hasIgnoreMenu()) {
                assertTrue(type, vm.getMenu().isNotEmpty() && vm.getMenu().all { it.href != null && it.params != null })
            }
            // Without a data block, or without its permission, a row still gets its text.
            for (partial in listOf(null, data.copy(permission = null))) {
                // The reduced cases use a new id, 3002, and only text is checked for them.
                assertTrue(type, NotificationItemVM(Notification(3002L, type, links, partial, 0L, true)).getText(context).isNotEmpty())
            }
        }
    }

    /**
     * The server's notification list as JSON objects, in the order the mute check relies on: the
     * newest reply first.
     */
    private fun notifications() = JsonParser().parse(server.call("GET", "my/notifications/", null, session))
            .asJsonObject.getAsJsonArray("notifications").map { it.asJsonObject }

    /**
     * A new session for the second test user is made on every call.
     */
    private fun bob() = server.session("bob_test", "bob-pass-2")
}

