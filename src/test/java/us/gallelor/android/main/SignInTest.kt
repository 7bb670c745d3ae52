/*
 * Walks every way into the app from the start screen: sign-in by form with its errors, VK and
 * Facebook sign-in, VK registration leading to domain picking, password recovery, guest reading
 * and the rules link. Each test launches signed out and presses a start-screen button through
 * fromStart. It then types and clicks through small View extensions that idle the main looper
 * after each step, so the form's reactions and fragment changes finish before the next assertion.
 * Social tokens are injected into RxSocialConnect and cleared after every test, and account checks
 * read the AccountManager directly.
 */
package us.gallelor.android.main

import android.accounts.AccountManager
import android.content.Intent
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.TextInputLayout
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginResult
import com.github.scribejava.core.model.OAuth2AccessToken

import java.util.concurrent.Executor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import org.sellevia.rx_social_connect.RxSocialConnect

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.ui.amnezia.AmneziaFragment
import us.gallelor.android.ui.authorization.AuthorizationFragment
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.registration.RegistrationFragment
import us.gallelor.android.ui.start.StartFragment
import us.gallelor.android.ui.subscribe.SubscribeFragment

/**
 * Sign in, register, recover a password and read without an account, each from the
 * app's start screen against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @get:Rule
    val server = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The token is set through a static call on RxSocialConnect, so it is cleared after every
     * test. Otherwise a later test's social sign-in would reuse it.
     */
    @After
    fun noSocialToken() = RxSocialConnect.setTokenForTests(null)

    private fun accounts() = AccountManager.get(app).getAccountsByType("us.gallelor.android")

    /** Starts the app signed out and presses the start screen's button [button]. */
    private fun fromStart(button: Int): MainActivity {
        val activity = AppDriver.launch().get()
        // Idling after the press lets the fragment transaction run, so callers can wait for the
        // next form straight away.
        AppDriver.waitForScreen(activity, StartFragment::class.java).view!!.findViewById<View>(button).performClick()
        AppDriver.idle()
        return activity
    }

    /**
     * After every change the looper is idled, so work the form posts in response runs before the
     * next check.
     */
    private fun View.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        AppDriver.idle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    @Test
    fun signsInWithLoginAndPassword() {
        val activity = fromStart(R.id.button_show_authorization)
        val form = AppDriver.waitForScreen(activity, AuthorizationFragment::class.java).view!!

        // A form with an empty field is refused before any request.
        form.type(R.id.et_username, "alice_test")
        // With the password still empty, the sign-in button is gone. Clicking it anyway starts no
        // request, as the progress bar staying gone shows.
        assertEquals(View.GONE, form.findViewById<View>(R.id.button_yarr).visibility)
        form.click(R.id.button_yarr)
        assertEquals(View.GONE, form.findViewById<View>(R.id.pb).visibility)

        form.type(R.id.et_password, "wrong-pass")
        // The button appears only once both fields hold text.
        AppDriver.waitFor(what = "sign-in button") { form.findViewById<View>(R.id.button_yarr).visibility == View.VISIBLE }
        form.click(R.id.button_yarr)
        // The server's refusal is shown in the form's error view. A wrong password and an unknown
        // login give different messages.
        AppDriver.waitFor(what = "password error") { form.text(R.id.error) == "Wrong password" }

        form.type(R.id.et_username, "nobody_here")
        form.click(R.id.button_yarr)
        AppDriver.waitFor(what = "name error") { form.text(R.id.error) == "No user with this login" }

        form.type(R.id.et_username, "alice_test")
        form.type(R.id.et_password, "alice-pass-1")
        form.click(R.id.button_yarr)
        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        // Success leaves exactly one account, named after the login, with a non-empty sid stored
        // as its user data.
        val account = accounts().single()
        assertEquals("alice_test", account.name)
        assertTrue(AccountManager.get(app).getUserData(account, "sid").isNotEmpty())
    }

    @Test
    fun signsInWithVkAndWithFacebook() {
        // The social identities are registered on the stub server first, so each injected token
        // maps to an existing user.
        server.call("POST", "auth/social/register/", """{"access_token":"vk-token-7","provider":"vkontakte","username":"vk_reader"}""")
        server.call("POST", "auth/social/register/", """{"access_token":"fb-token-7","provider":"facebook","username":"fb_reader"}""")

        // Because the VK token is injected, pressing the VK button finishes without any login
        // screen.
        RxSocialConnect.setTokenForTests(OAuth2AccessToken("vk-token-7"))
        val vk = fromStart(R.id.button_show_authorization)
        AppDriver.waitForScreen(vk, AuthorizationFragment::class.java).view!!.click(R.id.button_vk)
        AppDriver.waitForScreen(vk, MyFeedFragment::class.java)
        assertEquals("vk_reader", accounts().single().name)
        // The VK account is removed before the Facebook round, so single() below can only find the
        // Facebook user.
        AccountManager.get(app).removeAccountExplicitly(accounts().single())

        // The Facebook SDK as a host sets it up, with its own network traffic kept in.
        FacebookSdk.setApplicationId(app.getString(R.string.facebook_app_id))
        // Auto-logging is off, the executor drops every task, and event flushes happen only when
        // asked for, so the SDK sends nothing in the background. sdkInitialize runs last, after
        // these settings are in place.
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.setExecutor(Executor { })
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
        FacebookSdk.sdkInitialize(app)
        val fb = fromStart(R.id.button_show_authorization)
        val form = AppDriver.waitForScreen(fb, AuthorizationFragment::class.java)
        form.view!!.click(R.id.button_fb)
        // The button starts FacebookActivity for a result. The test goes no further into the SDK's
        // screen.
        assertEquals(FacebookActivity::class.java.name, shadowOf(fb).nextStartedActivityForResult.intent.component!!.className)
        // The SDK hands its result to the callback it was given: the presenter.
        form.presenter.onSuccess(LoginResult(AccessToken("fb-token-7", FacebookSdk.getApplicationId(), "7", null, null, null, null, null), emptySet(), emptySet()))
        AppDriver.waitForScreen(fb, MyFeedFragment::class.java)
        assertEquals("fb_reader", accounts().single().name)
    }

    @Test
    fun registersWithVkAndPicksDomains() {
        RxSocialConnect.setTokenForTests(OAuth2AccessToken("vk-token-new"))
        val activity = fromStart(R.id.button_show_registration)
        val form = AppDriver.waitForScreen(activity, RegistrationFragment::class.java).view!!
        // The social buttons stay gone until a username is typed. The typed name becomes the new
        // account's name.
        assertEquals(View.GONE, form.findViewById<View>(R.id.button_vk).visibility)

        form.type(R.id.et_username, "new_reader")
        AppDriver.waitFor(what = "social buttons") { form.findViewById<View>(R.id.button_vk).visibility == View.VISIBLE }
        form.click(R.id.button_vk)

        // A new user lands on domain picking, not the feed, yet the account and the drawer header
        // are already in place.
        AppDriver.waitForScreen(activity, SubscribeFragment::class.java)
        assertEquals("new_reader", accounts().single().name)
        AppDriver.waitFor(what = "drawer header") { activity.findViewById<TextView>(R.id.username)?.text == "new_reader" }
    }

    @Test
    fun recoversAPassword() {
        val activity = fromStart(R.id.button_show_authorization)
        AppDriver.waitForScreen(activity, AuthorizationFragment::class.java).view!!.click(R.id.button_amnezia)
        val form = AppDriver.waitForScreen(activity, AmneziaFragment::class.java).view!!

        // The problem button hands off to a mail app through ACTION_SENDTO with a mailto address,
        // without leaving the form.
        form.click(R.id.button_problem)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@community.example", mail.dataString)

        form.type(R.id.et_username, "alice_test")
        // An address without an at sign is refused in the e-mail field's TextInputLayout, not in
        // the shared error view.
        form.type(R.id.et_email, "alice-at-example")
        form.click(R.id.button_yarr)
        AppDriver.waitFor(what = "e-mail error") {
            form.findViewById<TextInputLayout>(R.id.text_input_email).error?.toString() == "This is not an e-mail address"
        }

        // Either field alone finds the user.
        form.type(R.id.et_username, "")
        // With the login cleared and a valid address, recovery succeeds and goes back to the
        // sign-in form.
        form.type(R.id.et_email, "alice@example.test")
        form.click(R.id.button_yarr)
        AppDriver.waitForScreen(activity, AuthorizationFragment::class.java)
    }

    @Test
    fun readsWithoutAnAccountAndIsAskedToSignInToWrite() {
        val activity = fromStart(R.id.button_show_no_registration)
        AppDriver.waitForScreen(activity, AllFeedFragment::class.java)

        // A guest who presses the write button is sent to the start screen. This time the back
        // button is visible.
        activity.findViewById<FloatingActionButton>(R.id.fab).performClick()
        val ask = AppDriver.waitForScreen(activity, StartFragment::class.java).view!!
        val back = ask.findViewById<ImageButton>(R.id.button_back)
        assertEquals(View.VISIBLE, back.visibility)

        // Going back returns to the guest feed and creates no account.
        back.performClick()
        AppDriver.waitForScreen(activity, AllFeedFragment::class.java)
        assertEquals(0, accounts().size)

        // Signing in from the prompt gives back the drawer that the guest's feed had locked.
        activity.findViewById<FloatingActionButton>(R.id.fab).performClick()
        // Signing in from the prompt must end on my feed, not on the guest feed the user came
        // from.
        AppDriver.waitForScreen(activity, StartFragment::class.java).view!!.click(R.id.button_show_authorization)
        val form = AppDriver.waitForScreen(activity, AuthorizationFragment::class.java).view!!
        form.type(R.id.et_username, "alice_test")
        form.type(R.id.et_password, "alice-pass-1")
        form.click(R.id.button_yarr)
        AppDriver.waitForScreen(activity, MyFeedFragment::class.java)
        // The navigation icon is found as the first ImageButton child of the toolbar.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer)
        // DrawerLayout settles through computeScroll, which is called on every poll so the opening
        // animation moves forward under the test.
        AppDriver.waitFor(what = "drawer open") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
    }

    @Test
    fun registrationLinksToTheRules() {
        val activity = fromStart(R.id.button_show_registration)
        AppDriver.waitForScreen(activity, RegistrationFragment::class.java).view!!.click(R.id.button_rules)
        // The rules button opens the rules page with ACTION_VIEW instead of a screen inside the
        // app.
        val rules = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rules.action)
        assertEquals("https://community.example/rules/", rules.dataString)
    }
}
