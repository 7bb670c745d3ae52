/*
 * Tests writing against the stub server: a comment on a post and its reply, a reply in an inbox,
 * attaching a picture from the gallery or the camera, and new posts with domain choice, paged
 * domain search and the karma error. The starting screen's request is captured with
 * nextStartedActivityForResult, and the writer is built from that intent. After submitting, the
 * writer's result is handed back through deliverResult so the starting screen reacts as it would
 * on a real return. What was saved is checked both on screen and through direct server calls.
 */
package us.gallelor.android.post

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SearchView
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.core.KEY_DOMAIN_COUNTER
import us.gallelor.android.domains.holdsFor
import us.gallelor.android.feed.texts
import us.gallelor.android.ui.inbox.InboxActivity
import us.gallelor.android.ui.new_comment.NewCommentActivity
import us.gallelor.android.ui.new_post.NewPostActivity
import us.gallelor.android.ui.post.PostActivity

@RunWith(RobolectricTestRunner::class)
class WriteTest {

    @get:Rule val server = StubServerRule()

    /** Opens the comment screen from post 101's comment button. */
    private fun writerFromPost(screen: ActivityController<PostActivity> = openPost(101)): Triple<PostActivity, Intent, NewCommentActivity> {
        val post = screen.get()
        post.awaitLoaded(4)
        waitUntil { post.findViewById<View>(R.id.fab).isClickable }
        post.findViewById<View>(R.id.fab).performClick()
        val started = shadowOf(post).nextStartedActivityForResult
        assertEquals(NewCommentActivity::class.java.name, started.intent.component!!.className)
        assertEquals(59, started.requestCode)
        val writer = Robolectric.buildActivity(NewCommentActivity::class.java, started.intent).setup().get()
        return Triple(post, started.intent, writer)
    }

    @Test
    fun writesACommentOnThePostAndShowsItThere() {
        server.signIn("alice_test", "alice-pass-1")
        val screen = openPost(101)
        val (post, request, writer) = writerFromPost(screen)
        val content = writer.findViewById<EditText>(R.id.content)
        // The selection 0..4 covers "Nice", and bold wraps it in tags. The plus sign, the
        // ampersand and the Cyrillic word stay as typed in vm.text.
        content.setText("Nice 1+1 & кот")
        content.setSelection(0, 4)
        writer.findViewById<View>(R.id.button_bold).performClick()
        assertEquals("<b>Nice</b> 1+1 & кот", writer.vm.text)

        // Leaving with unsent text asks first.
        writer.onBackPressed()
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(warning.isShowing)
        warning.dismiss()
        assertFalse(writer.isFinishing)

        assertTrue(shadowOf(writer).clickMenuItem(R.id.comment_submit))
        waitUntil { writer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(writer).resultCode)
        // The post screen takes the result and shows the new comment (4 → 5). Row index 4 holds
        // it, with its text rendered without markup.
        deliverResult(request, writer, post)
        waitUntil { post.adapter.getCollectionCount() == 5 }
        assertEquals("Nice 1+1 & кот", commentRow(post.findViewById(R.id.comments_list), 4)!!.commentBinding.text.text.toString())
        // Sorted again, the list keeps the new comment.
        post.findViewById<TextView>(R.id.sorting).performClick()
        // Sorting again by date must not drop the new comment.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.menu_date)) }
        assertEquals(5, post.adapter.getCollectionCount())

        // A reply starts with the author's name and comes back at its place under the parent.
        post.row(1001).commentBinding.buttonReply.performClick()
        val reply = shadowOf(post).nextStartedActivityForResult
        val replier = Robolectric.buildActivity(NewCommentActivity::class.java, reply.intent).setup().get()
        // The reply is prefilled with the parent comment author's name and a colon.
        assertEquals("carol_test: ", replier.vm.text)
        replier.findViewById<EditText>(R.id.content).append("thanks ")
        // A link with no text selected comes with its own text and closes.
        replier.setLink("example.org")
        assertEquals("carol_test: thanks <a href=\"http://example.org\">example.org</a>", replier.vm.text)
        shadowOf(replier).clickMenuItem(R.id.comment_submit)
        waitUntil { replier.isFinishing }
        deliverResult(reply.intent, replier, post)
        waitUntil { post.adapter.getCollectionCount() == 6 }
        // The new reply comes right after its parent, and its id is at least 10001, so it is the
        // newly created comment and not a seeded one.
        val index = post.commentIds().indexOf(1001L)
        val answer = post.commentIds()[index + 1]!!
        assertTrue(answer >= 10001L)

        // Back on the screen once more later, the post and its comments load again.
        server.call("POST", "posts/101/comments/", "{\"body\":\"later\"}", server.session("bob_test", "bob-pass-2"))
        // Coming back to the screen loads the post again, so after these pause and resume rounds
        // the count reaches 7.
        repeat(2) { screen.pause().resume() }
        waitUntil { post.adapter.getCollectionCount() == 7 }
    }

    @Test
    fun repliesInAnInbox() {
        // The returned session is used to read the inbox comments from the server at the end.
        val alice = server.signIn("alice_test", "alice-pass-1")
        val inbox = Robolectric.buildActivity(InboxActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), InboxActivity::class.java).putExtra("inbox_id", 501L)).setup().get()
        // The fab is polled until the inbox screen has it in place.
        waitUntil { inbox.findViewById<View>(R.id.fab) != null }
        inbox.findViewById<View>(R.id.fab).performClick()
        val started = shadowOf(inbox).nextStartedActivityForResult
        // The writer's intent carries the inbox id.
        assertEquals(501L, started.intent.getLongExtra("inbox_id", 0))
        val writer = Robolectric.buildActivity(NewCommentActivity::class.java, started.intent).setup().get()
        // The text is set on the view model directly instead of being typed.
        writer.vm.text = "See you"
        shadowOf(writer).clickMenuItem(R.id.comment_submit)
        waitUntil { writer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(writer).resultCode)
        // The check is made on the server's stored inbox comments.
        assertTrue(server.call("GET", "inbox/501/comments/", null, alice).contains("See"))
    }

    /** Picks a picture of the given width from the gallery through the screen's attach button. */
    private fun pickPicture(screen: Activity, button: View, width: Int) {
        // The DCIM folder is created and the storage permission granted before the attach button
        // is clicked.
        File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The width doubles as the media id, so each width gets its own content URI.
        val picture = Uri.parse("content://media/external/images/media/$width")
        // The PNG is width × 500 pixels and is kept in memory.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(width, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The content resolver returns these bytes when the screen opens the URI.
        shadowOf(screen.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick is answered with the picture's URI, as a gallery would answer it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
    }

    @Test
    fun attachesAPhotoToACommentAndShowsAFailedOne() {
        server.signIn("alice_test", "alice-pass-1")
        val (_, _, writer) = writerFromPost()
        // From the gallery: a picture wider than 800 px is made smaller and uploaded.
        pickPicture(writer, writer.findViewById(R.id.button_attach), 1000)
        // The upload is done once vm.text holds an img tag pointing at the stub server.
        waitUntil { writer.vm.text.contains("<img src=\"") }
        assertTrue(writer.vm.text.contains("127.0.0.1:8089"))
        assertEquals(View.GONE, writer.findViewById<View>(R.id.error).visibility)

        // From the camera, through the file provider, with no photo taken: the error shows.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.example"; name = "Camera" } }
        shadowOf(writer.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        // The file is deleted so that no photo exists when the camera reports success.
        File(Environment.getExternalStorageDirectory(), "DCIM/DirtyPhoto.jpg").delete()
        writer.findViewById<View>(R.id.button_attach).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        val shot = shadowOf(writer).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The output URI comes from the app's file provider authority.
        assertTrue(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).authority == "us.gallelor.android.provider")
        // The null data stands for a camera that only writes to EXTRA_OUTPUT.
        shadowOf(writer).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitUntil { writer.findViewById<View>(R.id.error).visibility == View.VISIBLE && writer.findViewById<View>(R.id.progress).visibility == View.GONE }
    }

    /**
     * The user is signed in before the screen is built, and the lambda adds the extras to the
     * intent.
     */
    private fun newPost(user: String, password: String, extras: Intent.() -> Unit): NewPostActivity {
        server.signIn(user, password)
        val intent = Intent(RuntimeEnvironment.getApplication(), NewPostActivity::class.java).apply(extras)
        return Robolectric.buildActivity(NewPostActivity::class.java, intent).setup().get()
    }

    /**
     * This is the SearchView's inner autocomplete field; its item click listener picks a
     * suggestion by index.
     */
    private fun NewPostActivity.suggestions(): SearchView.SearchAutoComplete =
            findViewById<SearchView>(R.id.search_domains).findViewById(R.id.search_src_text)

    @Test
    fun writesANewPostInAChosenDomain() {
        // From the "my" feed: the subscribed domains are offered.
        val activity = newPost("alice_test", "alice-pass-1") { putExtra("all feed or my", false) }
        waitUntil { activity.domainsAdapter.count == 2 }
        val tech = (0 until 2).first { activity.domainsAdapter.getSelectedItem(it) == "Tech" }
        activity.suggestions().onItemClickListener.onItemClick(null, null, tech, tech.toLong())
        waitUntil { activity.findViewById<TextView>(R.id.selected_domain).text.toString() == "Tech" }

        // A search asks the server.
        activity.findViewById<SearchView>(R.id.search_domains).setQuery("gard", true)
        waitUntil { activity.domainsAdapter.count == 1 }
        assertEquals("Gardens", activity.domainsAdapter.getSelectedItem(0))

        // The search's second page comes near the end of the first; each found domain is listed once.
        activity.findViewById<SearchView>(R.id.search_domains).setQuery("town", true)
        // The first page shows 42 towns. Asking for the view at the last position, 41, loads the
        // next page up to 45. holdsFor then checks for 1 s that the count stays 45, so no page is
        // added twice.
        waitUntil { activity.domainsAdapter.count == 42 }
        activity.domainsAdapter.getView(41, null, FrameLayout(activity))
        waitUntil { activity.domainsAdapter.count == 45 }
        holdsFor(1_000) { assertEquals(45, activity.domainsAdapter.count) }
        val towns = (0 until activity.domainsAdapter.count).map { activity.domainsAdapter.getSelectedItem(it) }
        // Sorted, the names must be exactly Town05 to Town49, each once.
        assertEquals((5..49).map { "Town%02d".format(it) }, towns.sorted())
        val town49 = towns.indexOf("Town49")
        activity.suggestions().onItemClickListener.onItemClick(null, null, town49, town49.toLong())
        waitUntil { activity.findViewById<TextView>(R.id.selected_domain).text.toString() == "Town49" }

        activity.findViewById<EditText>(R.id.header).setText("My first post")
        activity.findViewById<EditText>(R.id.content).setText("<b>Hello</b> 1+1 & кот")
        // This picture is 400 px wide, narrower than the 800 px limit.
        pickPicture(activity, activity.findViewById(R.id.btn_file), 400)
        // The submit happens only once the upload has set both the image and the preview.
        waitUntil { activity.vm.getImage().isNotEmpty() && activity.vm.getPreview().isNotEmpty() }
        assertTrue(shadowOf(activity).clickMenuItem(R.id.comment_submit))
        waitUntil { activity.isFinishing }
        // The new post is read back from the server under id 10002.
        val written = server.call("GET", "posts/10002/")
        assertTrue(written.contains("My first post") && written.contains(activity.vm.getImage()))
        val shown = openPost(10002).get().apply { awaitLoaded(0) }
        // On screen, the content appears with its tags rendered.
        assertTrue(texts(shown.findViewById(R.id.post_frame)).contains("Hello 1+1 & кот"))
        // The counter of posts per domain was empty before.
        val counter = RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().packageName + "_preferences", 0)
        // After one post, the counter holds a single entry for Town49 with the value 1.
        assertEquals("{\"Town49\":1}", counter.getString(KEY_DOMAIN_COUNTER, null))
    }

    @Test
    fun showsTheKarmaErrorOfADomain() {
        val activity = newPost("bob_test", "bob-pass-2") {
            // The domain is passed as a JSON extra, and vm.domain takes its title.
            putExtra("domain name simple", """{"prefix":"gardens","id":4,"title":"Gardens"}""")
        }
        assertEquals("Gardens", activity.vm.domain)
        activity.vm.header = "Roses"
        ShadowToast.reset()
        shadowOf(activity).clickMenuItem(R.id.comment_submit)
        waitUntil { ShadowToast.getLatestToast() != null }
        // The toast must be error_karma formatted with 40 and 100, and the screen stays open.
        assertEquals(activity.getString(R.string.error_karma, 40, 100), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
