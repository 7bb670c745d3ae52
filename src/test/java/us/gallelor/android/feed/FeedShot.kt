package us.gallelor.android.feed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import java.io.FileOutputStream
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.ui.feed.AllFeedFragment
import us.gallelor.android.ui.feed.MyFeedFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class FeedShot {
    @get:Rule val server = StubServerRule()

    @Test fun shot() {
        server.signIn("alice_test", "alice-pass-1")
        val activity = startApp()
        waitUntil("my feed") { activity.shown() is MyFeedFragment }
        val all = activity.openFromDrawer<AllFeedFragment>(R.id.menu_all_feed)
        waitUntil("rows") { (all.view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.list).adapter?.itemCount ?: 0) >= 4 }
        repeat(40) { idleFor(50); Thread.sleep(50) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap); canvas.drawColor(Color.WHITE); root.draw(canvas)
        FileOutputStream(File("/tmp/feed-all.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
