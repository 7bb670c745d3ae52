package us.gallelor.android.domains

import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout

import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import us.gallelor.android.R
import us.gallelor.android.ui.main_activity.MainActivity

/**
 * Runs the main looper, its clock following real time, until cond holds; the app's work runs on
 * its own threads and comes back through the main looper.
 */
fun waitUntil(what: String, timeoutMs: Long = 20_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(50)
    }
}

/** Keeps the main looper running for ms of real time, checking all along. */
fun holdsFor(ms: Long, check: () -> Unit) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check()
        Thread.sleep(50)
    }
}

/** Lets fake time pass on the main looper, e.g. for the screens' delayed posts. */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the app (signed in beforehand) and waits until its first screen is up. */
fun startApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil("the first screen") { activity.shown() != null }
    return activity
}

fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

/** Opens the drawer, picks an item and waits for the screen of the given type (it comes once the drawer closed). */
inline fun <reified T : Fragment> MainActivity.openFromDrawer(itemId: Int): T {
    val drawer = findViewById<DrawerLayout>(R.id.drawer)
    drawer.openDrawer(GravityCompat.START, false)
    idleFor(100)
    findViewById<NavigationView>(R.id.menu).menu.performIdentifierAction(itemId, 0)
    // the drawer's closing animation does not run here, so it is closed at once
    drawer.closeDrawer(GravityCompat.START, false)
    waitUntil("screen ${T::class.java.simpleName}") { shown() is T }
    return shown() as T
}
