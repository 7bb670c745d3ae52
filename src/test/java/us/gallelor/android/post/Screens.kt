/*
 * Shared helpers for the post and writing tests: polling the main looper until a condition holds,
 * opening a post as a feed item would, waiting for a post to load, finding the bound row of a
 * comment, and handing an activity result back. Rows are reached by forcing a measure and a tall
 * layout on the comments RecyclerView so that its holders get bound, then looking them up by
 * adapter position.
 */
package us.gallelor.android.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.time.Duration

import us.gallelor.android.R
import us.gallelor.android.ui.post.CommentsAdapter
import us.gallelor.android.ui.post.PostActivity

/**
 * Runs the main looper (and its clock) until the condition holds; the app's calls answer on
 * background threads and come back through the main looper.
 */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    // The deadline is wall-clock time. Each round advances the main looper's clock by 20 ms, then
    // sleeps 20 ms so that background threads can deliver. A condition that is already true
    // returns at once.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Opens a post the way a feed item does (RouterImpl.openPost). */
fun openPost(postId: Long): ActivityController<PostActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), PostActivity::class.java)
            .putExtra("external", false)
            .putExtra("post id", postId)
    // setup() takes the activity through create, start, resume and visible before it is returned.
    return Robolectric.buildActivity(PostActivity::class.java, intent).setup()
}

/** Waits for the post header and the comment rows. */
fun PostActivity.awaitLoaded(comments: Int) {
    val list = findViewById<RecyclerView>(R.id.comments_list)
    waitUntil {
        // Loading is done when post_frame has its three children and the last expected row is
        // bound. When comments is 0, the row check is skipped.
        findViewById<View>(R.id.post_frame)?.let { (it as android.view.ViewGroup).childCount == 3 } == true &&
                adapter.getCollectionCount() >= comments && (comments == 0 || commentRow(list, adapter.getCollectionCount() - 1) != null)
    }
}

/** The bound row of the comment at an index of the adapter's items (the header comes first). */
fun commentRow(list: RecyclerView, index: Int): CommentsAdapter.CommentVH? {
    // An exact 480 × 20000 layout makes the RecyclerView bind holders for every row that fits in
    // that height. Rows beyond it stay unbound and give null.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 20000)
    // HEADER_SHIFT moves the index past the header. The safe cast gives null for a non-comment or
    // unbound holder.
    return list.findViewHolderForAdapterPosition(index + CommentsAdapter.HEADER_SHIFT) as? CommentsAdapter.CommentVH
}

fun PostActivity.row(commentId: Long): CommentsAdapter.CommentVH {
    val list = findViewById<RecyclerView>(R.id.comments_list)
    // first throws when no bound row carries the id.
    return (0 until adapter.getCollectionCount()).mapNotNull { commentRow(list, it) }
            .first { it.commentBinding.vm?.comment?.id == commentId }
}

/** Hands the result that a started screen set back to the screen that started it with request. */
fun deliverResult(request: Intent, from: Activity, to: Activity) {
    val shadow = shadowOf(from)
    // receiveResult hands the result code and data that from set to the receiving activity's
    // onActivityResult for that request.
    shadowOf(to).receiveResult(request, shadow.resultCode, shadow.resultIntent)
}

fun PostActivity.commentIds(): List<Long?> {
    val list = findViewById<RecyclerView>(R.id.comments_list)
    // A null entry marks a row that is not bound, so the list always has one entry per collection
    // item.
    return (0 until adapter.getCollectionCount()).map { commentRow(list, it)?.commentBinding?.vm?.comment?.id }
}
