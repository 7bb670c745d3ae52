/*
 * Turns LinkPostData into what a view shows: whether the link row and the snippet row are visible,
 * the link's host, and the snippet rendered from HTML. The snippet takes priority over the text
 * when both are present. Every method reads data afresh on each call, so nothing is cached.
 */
package us.gallelor.android.ui.feed.adapters

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import us.gallelor.android.data.entity.LinkPostData

class LinkPostDataVM(val data: LinkPostData) {

    fun isLinkVisible(): Boolean {
        return data.link != null
    }

    fun getVisibleLink(): String {
        return if (data.link != null) {
            val uri = Uri.parse(data.link?.url)
            uri.authority
        } else {
            ""
        }
    }

    fun isSnippetVisible(): Boolean {
        return !TextUtils.isEmpty(data.snippet) || !TextUtils.isEmpty(data.text)
    }

    fun getSnippet(): CharSequence {
        return if (!TextUtils.isEmpty(data.snippet)) {
            // API 24 and later take the explicit legacy mode flag, and older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Only a snippet gets the trailing " •••". Text falls back to being rendered
                // as-is.
                Html.fromHtml(data.snippet + " •••", Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(data.snippet + " •••")
            }
        } else if (!TextUtils.isEmpty(data.text)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data.text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(data.text)
            }
        } else {
            ""
        }
    }

    /**
     * Unlike isSnippetVisible, this ignores the snippet and checks only the text.
     */
    fun textVisible(): Boolean {
        return !TextUtils.isEmpty(data.text)
    }
}
