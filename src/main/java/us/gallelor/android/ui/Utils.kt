/*
 * Extension helpers for UI code. The HTML setters choose the fromHtml overload by API level and
 * leave the text untouched when the source is null. The ban-text helpers turn reason codes into
 * localized messages, and a null or unknown code falls back to ban_unknown.
 */
package us.gallelor.android.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import us.gallelor.android.R
import us.gallelor.android.data.entity.Reason

fun <T : View> View.viewById(id: Int): T
{
    // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses
    // the result.
    return findViewById<View>(id) as T
}

internal fun Activity.getStatusBarHeight() : Int {
    // This looks up the platform's own dimen; getIdentifier returns 0 when it is absent, and then
    // the app's status_bar_height dimen is used instead.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if(resourceId > 0) {
        return resources.getDimensionPixelSize(resourceId)
    } else {
        return resources.getDimensionPixelSize(R.dimen.status_bar_height)
    }
}

internal fun TextView.setHtml(source: String?) {
    if(source != null) {
        // From API 24 a mode flag is required, and FROM_HTML_MODE_LEGACY matches the behaviour of
        // the older single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY))
        else
            setText(Html.fromHtml(source))
    }
}

internal fun TextView.setHtml(source: String?, imageGetter: ImageGetter?) {
    if(source != null) {
        when {
            // Same version split, but the image getter is passed so img tags are resolved; no tag
            // handler is given.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null))
            else -> setText(Html.fromHtml(source, imageGetter, null))
        }
    }
}

internal fun Reason.getCommentBanText(context: Context) : String {
    if(code == null)
        return context.getString(R.string.ban_unknown)

    return when(code) {
        "banned" -> context.getString(R.string.ban_banned)
        "not_in_acl" -> context.getString(R.string.ban_no_acl)
        "karma_limit" -> context.getString(R.string.ban_karma).format(expected, actual)
        "inactive_user" -> context.getString(R.string.ban_inactive_user)
        "docs_count_limit" -> {
            // docs_count_limit covers both posts and comments; a non-null expectedPosts selects
            // the post message, otherwise the comment counts are used.
            if(expectedPosts != null)
                context.getString(R.string.ban_post).format(expectedPosts, actualPosts)
            else
                context.getString(R.string.ban_comment).format(expectedComments, actualComments)
        }
        "experience_limit" -> context.getString(R.string.ban_exp).format(expected, actual)
        "only_pro_users" -> context.getString(R.string.ban_pro)
        else -> context.getString(R.string.ban_unknown)
    }
}

internal fun Reason.getVoteBanText(context: Context) : String {
    if(code == null)
        return context.getString(R.string.ban_unknown)

    // Vote reasons reuse the String mapping below, which can also be called on a bare code string.
    return code!!.getVoteBanText(context)
}

internal fun String.getVoteBanText(context: Context) : String {
    return when(this) {
        "self_voting" -> context.getString(R.string.ban_self)
        "banned" -> context.getString(R.string.ban_banned)
        "too_late_for_voting" -> context.getString(R.string.ban_late)
        else -> context.getString(R.string.ban_unknown)
    }
}

/**
 * HIDE_NOT_ALWAYS leaves the keyboard showing if the user opened it explicitly.
 */
fun View.hideKeyboard() {
    ( context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
