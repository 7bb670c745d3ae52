/*
 * Link movement method that catches taps on link spans in a TextView and routes them itself. A
 * touch-down selects the link under the finger, and a touch-up opens it through handleClick.
 * handleClick maps site URLs to MainActivity, InboxActivity or PostActivity and hands other URLs
 * to the system. Touches that miss a link, and other actions, go to LinkMovementMethod.
 */
package us.gallelor.android.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

import java.util.regex.Pattern

import timber.log.Timber

import us.gallelor.android.ui.inbox.InboxActivity
import us.gallelor.android.ui.main_activity.MainActivity
import us.gallelor.android.ui.post.PostActivity

class DirtyMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Maps the touch to a text offset: subtract the padding, add the view's scroll, then
            // find the line at that y and the character offset at that x.
            val offsetX = x - widget.totalPaddingLeft
            val offsetY = y - widget.totalPaddingTop

            val scrollX = offsetX + widget.scrollX
            val scrollY = offsetY + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(scrollY)
            val index = layout.getOffsetForHorizontal(line, scrollX.toFloat())

            // Only links covering that exact offset count; when there are several, the first one
            // returned is used.
            val links = buffer.getSpans(index, index, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                when (action) {
                    MotionEvent.ACTION_UP -> {
                        handleClick((links[0] as URLSpan), widget.context)
                        // Returning here skips super.onTouchEvent, so the click is handled only by
                        // handleClick.
                        return true
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // Highlights the whole link span while the finger is down.
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0]))
                        return true
                    }
                    else -> Selection.removeSelection(buffer)
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    private fun handleClick(clickableSpan: URLSpan, context: Context) {
        // Any exception while parsing or starting an activity, such as a non-numeric id, is logged
        // and the tap is dropped.
        try {
            val url = clickableSpan.url
            val domainPattern = Pattern.compile(".*dirty.ru/.*")
            val inboxPattern = Pattern.compile(".*dirty.ru/my/inbox/.*")

            // The site root and user pages open in an outside viewer instead of in the app.
            if (url == "http://dirty.ru/" || url == "https://dirty.ru/" ||
                    url.contains("dirty.ru/user/")) {
                // if user wants to browse main site, let 'em!
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Nothing starts when no installed app can handle the URL.
                if (intent.resolveActivity(context.packageManager) !== null) {
                    context.startActivity(intent)
                }
                return
            }

            when {
                // Order matters here, because a subdomain URL with a trailing slash also matches
                // domainPattern, so these checks must run first. The prefix is the URL with the
                // scheme and site suffix stripped, so the subdomain abc gives domain_prefix abc.
                url.endsWith(".dirty.ru/", ignoreCase = true) -> {
                    // user wants to open a domain in domain.dirty.ru/
                    val domain = url.removeSuffix(".dirty.ru/").replace("http://", "").replace("https://", "")
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("domain_prefix", domain)
                    context.startActivity(intent)
                }
                // This is the same case for URLs without the trailing slash, which domainPattern
                // would not match.
                url.endsWith(".dirty.ru", ignoreCase = true) -> {
                    // user wants to open a domain in domain.dirty.ru
                    val domain = url.removeSuffix(".dirty.ru").replace("http://", "").replace("https://", "")
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("domain_prefix", domain)
                    context.startActivity(intent)
                }
                // This check comes before domainPattern, which every inbox URL also matches, and
                // the last path segment must be a number.
                inboxPattern.matcher(url).matches() -> {
                    // user wants to open an inbox message
                    val id = Uri.parse(url).lastPathSegment.toLong()
                    val intent = Intent(context, InboxActivity::class.java)
                    intent.putExtra("inbox_id", id)
                    context.startActivity(intent)
                }
                domainPattern.matcher(url).matches() -> {
                    // user wants to open a post
                    val uri = Uri.parse(url)
                    // Without a query the id comes from the first path segment, otherwise from the
                    // second; for example, a path a/42 with a query gives 42.
                    if (uri.query == null) {
                        // post
                        val segment = uri.pathSegments[0]
                        // A segment such as some-title-123 splits on hyphens and its last piece,
                        // 123, becomes the id; a segment with no hyphen is parsed whole.
                        val id = segment.split("-").last().toLong()
                        val intent = Intent(context, PostActivity::class.java)
                        // This key must match the one PostActivity reads, space included.
                        intent.putExtra("post id", id)
                        context.startActivity(intent)
                    } else {
                        // link with a query: the id is the second path segment
                        val id = uri.pathSegments[1].toLong()
                        val intent = Intent(context, PostActivity::class.java)
                        intent.putExtra("post id", id)
                        context.startActivity(intent)
                    }
                }
                else -> {
                    // let the system deal with all other links
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (intent.resolveActivity(context.packageManager) !== null) {
                        context.startActivity(intent)
                    }
                }
            }

        } catch (e: Exception) {
            Timber.e(e, e.message)
        }
    }

}
