/*
 * Starts the app for someone to inspect by eye. It launches whatever activity the manifest's
 * launcher intent names, against the stub server, then waits until no dialog is showing and the
 * content view has children. After a few more idle rounds it draws the decor view into a bitmap
 * and writes a PNG. Finally it prints the first screen's fragment class and every visible text.
 */
package us.gallelor.android.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

import java.io.File
import java.io.FileOutputStream

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

import us.gallelor.android.StubServerRule

/**
 * Starts the app the way its host does, for a person to look at: the stub API server on the
 * loopback interface, then Robolectric launching the manifest's launcher activity (the manifest's
 * Application first). Once the splash has gone and a screen is up, it writes a PNG of that first
 * screen (Robolectric's native graphics) and prints the texts it shows.
 *
 *     cd /work/main && mvn -B -o -f app/pom.xml test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dpng=/path/first-screen.png]
 *
 * Its name matches none of the test patterns, so a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    /**
     * The stub server rule wraps the test, so the server is running before the app starts.
     */
    @get:Rule
    val server = StubServerRule()

    @Test
    fun start() {
        val launch = AppDriver.launcherIntent()
        println("launching ${launch.component?.className} in ${RuntimeEnvironment.getApplication().javaClass.name}")
        // The activity class is loaded by name from the launch intent, so whichever launcher the
        // manifest declares is the one started.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
                .setup().get()
        AppDriver.waitFor(20, "the splash to go and a screen to show") {
            // A splash shown as a dialog counts as gone once the latest dialog is no longer
            // showing.
            ShadowDialog.getLatestDialog()?.isShowing != true && (activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).childCount > 0
        }
        // Lets the first screen finish its own loading.
        repeat(20) { AppDriver.idle(); Thread.sleep(50) }

        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size at this point.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // An ARGB bitmap starts transparent, so it is filled white first so the PNG looks like a
        // screen.
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        // The png system property chooses the output file; without it the file goes under target.
        val file = File(System.getProperty("png", "target/first-screen.png")).absoluteFile
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on it.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The safe cast gives null when the launcher is not MainActivity, and the line then prints
        // null.
        println("first screen: ${(activity as? us.gallelor.android.ui.main_activity.MainActivity)?.let { AppDriver.screen(it)?.javaClass?.simpleName }}")
        println("picture: $file (${bitmap.width}x${bitmap.height})")
        println("texts:")
        AppDriver.texts(root).forEach { println("  $it") }
    }
}
