/*
 * Test helpers shared by the feed and inbox tests, which drive the real app under Robolectric
 * against the stub server. Every wait goes through waitUntil, which alternates running the main
 * looper with real sleeps so that results from worker threads get delivered. startApp and
 * openFromDrawer move between screens the way a user does. feedList forces a tall layout so that
 * many rows get view holders. rows, vm, ids and row then read posts back out of each row's data
 * binding, while pull and post trigger a refresh or create data directly.
 */
package us.gallelor.android.feed

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import us.gallelor.android.R
import us.gallelor.android.StubServerRule
import us.gallelor.android.databinding.ItemPostArticleBinding
import us.gallelor.android.databinding.ItemPostGalleryBinding
import us.gallelor.android.databinding.ItemPostLinkBinding
import us.gallelor.android.databinding.ItemPostStreamBinding
import us.gallelor.android.ui.feed.adapters.FeedAdapter
import us.gallelor.android.ui.feed.adapters.FeedPostVM
import us.gallelor.android.ui.main_activity.MainActivity

/**
 * Runs the main looper, its clock following real time, until the condition holds: the feeds load
 * on worker threads (and debounce their cache for 3 s) and answer through the main looper.
 */
fun waitUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
    // The deadline is in real time, not looper time. The condition is checked only after an idle,
    // so even a condition that already holds lets one 50 ms slice run first. On timeout it throws
    // an AssertionError naming what, which fails the test.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idleFor(50)
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // Each round moves the looper clock by 50 ms and sleeps 50 ms, keeping the two roughly in
        // step while worker threads make real progress.
        Thread.sleep(50)
    }
}

/**
 * Runs every main-looper task that falls due while its clock advances by ms.
 */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the app from its launcher activity and waits for the first screen. */
fun startApp(): MainActivity {
    // setup() takes the activity through create, start, resume and visible. The first fragment's
    // view can still be missing at that point, hence the wait.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil("the first screen") { activity.shown()?.view != null }
    return activity
}

/**
 * Returns null until a fragment has been added to the container.
 */
fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

/** Picks an item of the drawer, as a person does, and waits for the screen it opens. */
inline fun <reified T : Fragment> MainActivity.openFromDrawer(itemId: Int): T {
    // Both drawer moves pass animate = false, so no animation has to run. The wait checks the view
    // too, because a fragment can be in the container before its view exists. T is reified so the
    // `is T` check works at run time.
    val drawer = findViewById<DrawerLayout>(R.id.drawer)
    drawer.openDrawer(GravityCompat.START, false)
    findViewById<NavigationView>(R.id.menu).menu.performIdentifierAction(itemId, 0)
    drawer.closeDrawer(GravityCompat.START, false)
    waitUntil("screen ${T::class.java.simpleName}") { shown() is T && shown()?.view != null }
    return shown() as T
}

/** The feed list of a screen, laid out tall enough to bind its rows. */
fun Fragment.feedList(): RecyclerView {
    val list = view!!.findViewById<RecyclerView>(R.id.list)
    // Only rows that are laid out get view holders. A 480 by 20000 px exact size lets far more
    // rows bind than a phone screen would. Every rows() call repeats this layout.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 20000)
    return list
}

/** The bound rows of a feed, in order. */
fun Fragment.rows(): List<FeedAdapter.PostHolder> {
    val list = feedList()
    // Unbound positions return null and are dropped, as are holders of other types. A list with no
    // adapter gives an empty list.
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as? FeedAdapter.PostHolder }
}

/** Waits until the feed shows posts, and returns their rows. */
fun Fragment.awaitRows(min: Int = 1): List<FeedAdapter.PostHolder> {
    // rows() is read again after the wait because each call lays the list out afresh.
    waitUntil("feed rows") { rows().size >= min }
    return rows()
}

/** The data binding of a row, e.g. ItemPostLinkBinding. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> FeedAdapter.PostHolder.binding(): T = DataBindingUtil.getBinding<ViewDataBinding>(itemView) as T

/** The post a row shows, read from its bound view model. */
fun FeedAdapter.PostHolder.vm(): FeedPostVM? {
    // Each row layout has its own binding class, each with a vm of type FeedPostVM. Any other
    // binding gives null.
    val b = binding<ViewDataBinding>()
    if (b is ItemPostLinkBinding) return b.vm
    if (b is ItemPostArticleBinding) return b.vm
    if (b is ItemPostGalleryBinding) return b.vm
    if (b is ItemPostStreamBinding) return b.vm
    return null
}

/**
 * Rows with no view model or post give null entries, and the order follows adapter positions.
 */
fun Fragment.ids(): List<Long?> = rows().map { it.vm()?.post?.id }

/** The row showing a post (it must be bound). */
fun Fragment.row(postId: Long): FeedAdapter.PostHolder = rows().first { it.vm()?.post?.id == postId }

/** The visible texts under a view. */
fun texts(view: View): List<String> {
    // Walks depth first in child order. A view that is not VISIBLE hides its whole subtree, and
    // blank texts are skipped.
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}

/** Runs the swipe-to-refresh listener the way a pull does. */
fun Fragment.pull() {
    // Reads the layout's private listener field by reflection and calls onRefresh directly,
    // skipping the gesture and the spinner. The non-null cast throws if no listener is set.
    val swipe = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    field.isAccessible = true
    (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Writes a post to a domain as the given user, straight to the server. */
fun StubServerRule.post(session: Pair<String, String>, domain: String, data: String): Long {
    // data is inserted raw as the value of "data", so it must already be valid JSON. The first
    // "id" in the answer is taken as the new post's id, and the !! throws if there is none.
    val answer = call("POST", "posts/?domain_prefix=$domain", """{"data":$data}""", session)
    return Regex("\"id\":(\\d+)").find(answer)!!.groupValues[1].toLong()
}
