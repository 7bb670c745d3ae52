/*
 * Checks media playback inside a feed row against the stub server. Each test first has a second
 * user post two links, writes the auto-play preference, signs in and opens the all feed. It then
 * compares the visibility of the row's player, image and play button, and for the manual case
 * clicks through to playback. Finally it reads the intent the video link button starts.
 */
package us.gallelor.android.feed

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View

import com.google.android.exoplayer2.ExoPlayer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.databinding.ItemPostLinkBinding
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.stub.StubServer

/**
 * Playing in a feed row: an animated image with a video plays in the row's
 * player, at once when "gif auto play" is on, after the play button when it is off; the YouTube
 * button opens the link.
 */
@RunWith(RobolectricTestRunner::class)
class PlayTest {

    @get:Rule
    val server = StubServerRule()

    /**
     * Posts an animated image with a video, then an embedded video link, and returns their ids in
     * that order. Both media URLs point at the stub server's static files.
     */
    private fun postClips(): Pair<Long, Long> {
        val bob = server.session("bob_test", "bob-pass-2")
        val base = "http://127.0.0.1:${StubServer.PORT}/static"
        val gif = server.post(bob, "cats", """{"type":"link","title":"A jumping cat",
            "link":{"type":"image","url":"$base/jump.gif","is_animated":true,"video":"$base/jump.mp4"}}""")
        val talk = server.post(bob, "cats", """{"type":"link","title":"A talk about cats",
            "link":{"type":"embed","url":"https://www.youtube.com/watch?v=cats1","embed":{"provider":"youtube","id":"cats1","is_animated":false}}}""")
        return Pair(gif, talk)
    }

    private fun openAllFeed(autoPlay: Boolean): AllFeedFragment {
        // commit writes synchronously, so the setting is in place before startApp binds any rows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("gif auto play", autoPlay).commit()
        server.signIn("alice_test", "alice-pass-1")
        val all = startApp().openFromDrawer<AllFeedFragment>(R.id.menu_all_feed)
        // row() only finds bound rows, so the test waits for a full feed before looking up the
        // posted ids.
        all.awaitRows(8)
        return all
    }

    @Test
    fun withAutoPlayTheVideoPlaysInTheRow() {
        val (gif, _) = postClips()
        val row = openAllFeed(true).row(gif).binding<ItemPostLinkBinding>()

        assertEquals(View.VISIBLE, row.exoView.visibility)
        assertEquals(View.GONE, row.mainImage.visibility)
        assertEquals(View.GONE, row.btnPlay.visibility)
        // The player can be attached late, and the safe call keeps the condition false until it is
        // there. STATE_READY means media is loaded and playback can start.
        waitUntil("the player ready") { row.exoView.player?.playbackState == ExoPlayer.STATE_READY }
        assertTrue(row.exoView.player.playWhenReady)
        // The progress view is looked up by id from the row's root rather than through the
        // binding.
        assertEquals(View.GONE, row.root.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun withoutAutoPlayThePlayButtonStartsItAndYoutubeOpensTheLink() {
        val (gif, talk) = postClips()
        val all = openAllFeed(false)
        val row = all.row(gif).binding<ItemPostLinkBinding>()

        assertEquals(View.VISIBLE, row.btnPlay.visibility)
        assertEquals(View.VISIBLE, row.mainImage.visibility)
        // This passes both when no player is attached yet and when one is attached but not set to
        // play.
        assertTrue(row.exoView.player?.playWhenReady != true)

        row.btnPlay.performClick()
        // Playback starts asynchronously after the click, so it is polled rather than read at
        // once.
        waitUntil("the video playing") { row.exoView.player?.playWhenReady == true }
        assertEquals(View.GONE, row.btnPlay.visibility)
        assertEquals(View.GONE, row.mainImage.visibility)

        val youtube = all.row(talk).binding<ItemPostLinkBinding>()
        assertEquals(View.VISIBLE, youtube.btnYoutube.visibility)
        youtube.btnYoutube.performClick()
        // nextStartedActivity takes the oldest intent the activity started off the shadow's queue.
        val open = shadowOf(all.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://www.youtube.com/watch?v=cats1", open.dataString)
    }
}
