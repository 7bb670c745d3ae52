/*
 * Launches the app the way its host does and waits for the results of its asynchronous work. The
 * app's requests run on real worker threads and answer on the main looper. launch builds
 * MainActivity from the manifest's launcher intent. waitFor and waitForScreen poll conditions by
 * idling the looper in 50 ms steps between short real sleeps. texts and nextStarted read back what
 * a screen shows and which activities it started.
 */
package us.gallelor.android.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import us.gallelor.android.R
import us.gallelor.android.ui.main_activity.MainActivity

/**
 * Starts the app's launcher activity the way the host does and waits for its asynchronous work:
 * the app's requests run on real worker threads and answer on the main looper.
 */
object AppDriver {

    /** The intent the launcher sends, resolved from the manifest. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The !! throws when the manifest declares no launcher activity.
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    fun launch(intent: Intent = launcherIntent()): ActivityController<MainActivity> {
        // After setup, one idle runs the tasks the start posted.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /** Runs what is due on the main looper, letting 50 ms of its clock pass. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Idles the main looper until [condition] holds, for at most [seconds] of real time. */
    fun waitFor(seconds: Long = 15, what: String = "condition", condition: () -> Boolean) {
        // seconds is converted to a real-time deadline, so 15 gives 15000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Sleeps are shorter here than the 50 ms of looper time each idle() lets pass.
            Thread.sleep(20)
        }
    }

    fun screen(activity: MainActivity): Fragment? =
            activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Waits until the container shows a screen of [type] and returns it. */
    fun <T : Fragment> waitForScreen(activity: MainActivity, type: Class<T>, seconds: Long = 15): T {
        // Checks the view as well as the type, since a fragment can be in the container before its
        // view exists.
        waitFor(seconds, type.simpleName) { type.isInstance(screen(activity)) && screen(activity)?.view != null }
        return type.cast(screen(activity))
    }

    /** The texts the visible views under [view] show (an empty field shows its hint). */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                // An empty EditText reports its hint, as it appears on screen. Otherwise the text
                // is taken as shown.
                val text = if (v is EditText && v.text.isEmpty()) v.hint else v.text
                if (!text.isNullOrBlank()) out.add(text.toString())
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** The component of the next activity [activity] started, or null. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
