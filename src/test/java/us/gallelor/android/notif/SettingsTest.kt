/*
 * Robolectric tests drive MainActivity through AppDriver against a stub server, signing a test
 * user in before each launch. They reach the notification settings through the drawer and options
 * menu, or the app settings through the drawer, then check switches, dialogs, stored preferences
 * and started intents. State persists across steps in the default shared preferences of the
 * Robolectric application and in the process-wide default night mode, which the second test
 * resets. Each step waits for its screen or condition before touching views, because loading is
 * asynchronous.
 */
package us.gallelor.android.notif

import android.preference.PreferenceManager
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDelegate
import android.view.View
import android.widget.CompoundButton

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.Module
import us.gallelor.android.main.AppDriver
import us.gallelor.android.ui.feed.DomainFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.notifications.NotificationsFragment
import us.gallelor.android.ui.notifications.settings.NotificationsSettingsFragment
import us.gallelor.android.ui.settings.SettingsFragment
import us.gallelor.stub.StubServer

/**
 * The notification settings and the app's settings, opened the way the app
 * opens them, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SettingsTest {

    /**
     * JUnit reads rules from public fields or methods, so the annotation is put on the property's
     * getter.
     */
    @get:Rule
    val server = StubServerRule()

    /**
     * A getter, so each read takes the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun View.switch(id: Int) = findViewById<CompoundButton>(id)

    /**
     * Signs in on the stub server before launching, then goes from the feed to the settings
     * through the drawer; returns the controller as well so tests can run lifecycle steps.
     */
    private fun openSettings(): Pair<ActivityController<MainActivity>, SettingsFragment> {
        server.signIn("alice_test", "alice-pass-1")
        val controller = AppDriver.launch()
        AppDriver.waitForScreen(controller.get(), MyFeedFragment::class.java)
        controller.get().pickInDrawer(R.id.menu_settings)
        return Pair(controller, AppDriver.waitForScreen(controller.get(), SettingsFragment::class.java))
    }

    @Test
    fun notificationSettingsLoadSaveAndLoadAgainOnComingBack() {
        // The session's first and second values are later sent as the user and session headers of
        // the direct request.
        val session = server.signIn("alice_test", "alice-pass-1")
        val controller = AppDriver.launch()
        val activity = controller.get()
        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        activity.pickInDrawer(R.id.menu_interested)
        AppDriver.waitForScreen(activity, NotificationsFragment::class.java)
        shadowOf(activity).clickMenuItem(R.id.notification_settings)
        val screen = AppDriver.waitForScreen(activity, NotificationsSettingsFragment::class.java).view!!
        val switches = listOf(R.id.switch_subs, R.id.switch_comments, R.id.switch_mentions, R.id.switch_system).map { screen.switch(it) }
        // All four switches checked with the progress hidden is what a finished first load shows
        // for this user.
        AppDriver.waitFor(what = "settings") { switches.all { it.isChecked } && screen.findViewById<View>(R.id.progress).visibility == View.GONE }

        screen.switch(R.id.switch_mentions).performClick()
        // Polls the stub server, not the view, so the check passes only once the change has
        // actually been saved there.
        AppDriver.waitFor(what = "saved") { server.call("GET", "my/notifications/feed_settings/", null, session).contains("\"mention\":false") }
        AppDriver.waitFor(what = "shown again") { screen.findViewById<View>(R.id.progress).visibility == View.GONE }
        assertFalse(screen.switch(R.id.switch_mentions).isChecked)

        // Changed elsewhere; the screen, started again, shows the server's settings.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${StubServer.PORT}/my/notifications/feed_settings/")
                .header("X-Futuware-UID", session.first).header("X-Futuware-SID", session.second)
                .patch(RequestBody.create(MediaType.parse("application/json"), """{"post_from_subscribed_user":false}""")).build())
                .execute().close()
        // The activity is not recreated, so `screen` still refers to the same fragment view, which
        // loads its settings again on resuming.
        controller.pause().stop().restart().resume()
        // The patch turned off only posts from subscribed users, so that switch clears while the
        // comments switch stays checked.
        AppDriver.waitFor(what = "loaded again") { !screen.switch(R.id.switch_subs).isChecked }
        assertTrue(screen.switch(R.id.switch_comments).isChecked)

        // A load that fails shows the error; the next one that loads hides it and shows the switches.
        (app as DirtyApp).setCredentials(session.first, "expired")
        // An unknown session id makes the next load fail, which should show the error view.
        controller.pause().stop().restart().resume()
        AppDriver.waitFor(what = "load error") { screen.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        (app as DirtyApp).setCredentials(session.first, session.second)
        // Restoring the real session lets the following resume load successfully.
        controller.pause().stop().restart().resume()
        AppDriver.waitFor(what = "loaded after the error") { screen.findViewById<View>(R.id.progress).visibility == View.GONE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.error).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.content).visibility)
    }

    @Test
    fun switchesAndTheDefaultFeedAreStoredForTheNextStart() {
        // `commit` writes synchronously, so the value is stored before the settings screen reads
        // it.
        prefs.edit().putBoolean("nsfw", true).commit()
        val (controller, settings) = openSettings()
        val activity = controller.get()
        val screen = settings.view!!
        assertTrue(screen.switch(R.id.switch_nsfw).isChecked)

        screen.switch(R.id.switch_nsfw).performClick()
        screen.switch(R.id.switch_gif).performClick()
        // The switches write straight to preferences under the keys "nsfw" and "gif auto play".
        assertFalse(prefs.getBoolean("nsfw", true))
        assertTrue(prefs.getBoolean("gif auto play", false))

        // Night mode: stored, and the restart is announced (ProcessPhoenix ends the process, so it is
        // not pressed here); at the next start the app's Module reads it.
        screen.switch(R.id.switch_night).performClick()
        assertTrue(prefs.getBoolean("night", false))
        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(restart.isShowing)
        assertTrue(AppDriver.texts(restart.window!!.decorView).contains("The app restarts to change the theme"))
        restart.dismiss()
        // Constructing Module reads the stored night flag and sets the default night mode, as the
        // app does at startup.
        Module(app as DirtyApp)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The night mode is global, so it is reset to keep later tests in day mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The default feed, picked among the subscribed domains (listed once however often the
        // screen starts), is the feed the app starts with; a name that matches none stores nothing.
        AppDriver.waitFor(what = "default button") { screen.findViewById<View>(R.id.button_default).visibility == View.VISIBLE }
        // "Nowhere" matches no subscribed domain, so no "default feed" entry may appear.
        settings.presenter.changeDefaultPreference("Nowhere")
        assertFalse(prefs.contains("default feed"))
        controller.pause().stop().restart().resume()
        // Thirty idle passes 50 ms apart, about 1.5 s, give the restarted screen time to reload
        // the domains before the picker opens.
        repeat(30) { AppDriver.idle(); Thread.sleep(50) }
        screen.findViewById<View>(R.id.button_default).performClick()
        AppDriver.idle()
        val picker = (activity.supportFragmentManager.findFragmentByTag("dialog tag") as DialogFragment).dialog as AlertDialog
        val list = picker.listView
        // The count starts at 1, skipping position 0, so only the domains are compared; seeing
        // each once shows that restarting did not add duplicates.
        assertEquals(listOf("Cats", "Tech"), (1 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Position 1 is "Cats" in the list checked above.
        list.performItemClick(null, 1, 1L)
        AppDriver.idle()
        assertTrue(prefs.getString("default feed", "")!!.contains("cats"))

        // A fresh launch reads the stored default feed and should open that domain's feed instead
        // of the user's feed.
        val next = AppDriver.launch().get()
        val feed = AppDriver.waitForScreen(next, DomainFeedFragment::class.java)
        assertTrue(feed.arguments!!.getString("domain name")!!.contains("\"cats\""))
    }

    @Test
    fun linksOpenTheStoreTheMailAndTheSocialPages() {
        val (controller, settings) = openSettings()
        val activity = controller.get()
        val screen = settings.view!!
        listOf(R.id.button_rate to "market://details?id=us.gallelor.android",
                R.id.button_report_error to "mailto:feedback@studio.example",
                R.id.button_fb to "https://www.facebook.com/examplecommunity",
                R.id.button_vk to "https://vk.com/examplecommunity",
                R.id.button_twi to "https://twitter.com/examplecommunity",
                R.id.button_inst to "https://www.instagram.com/examplecommunity/").forEach { (button, uri) ->
            screen.findViewById<View>(button).performClick()
            // `nextStartedActivity` removes the intent it returns, so each click is checked
            // against its own intent only.
            assertEquals(uri, shadowOf(activity).nextStartedActivity?.dataString)
        }
    }
}
