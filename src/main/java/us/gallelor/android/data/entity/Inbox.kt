/*
 * Describes an inbox entry and prepares its avatar, text and comment counter for display.
 */
package us.gallelor.android.data.entity

import android.os.Build
import android.text.Html
import android.text.Spanned

data class Inbox(val user: User?,
                 val created: Long?,
                 val data: InboxData?,
                 val unreadComments: Int?,
                 val totalComments: Int?,
                 val id: Long?) {

  fun hasAvatar(): Boolean = user != null && user.avatarUrl != null

  fun getAvatar(): String? = user?.let { user -> user.avatarUrl }

  fun hasText(): Boolean = data?.snippet != null || data?.text != null

  /**
   * Full text wins over the snippet when both exist.
   */
  fun getText(): String? = data?.text ?: data?.snippet

  /**
   * Total 10 with unread 3 gives "10/" plus bold "3"; unread 0 or missing gives plain "10"; unread
   * alone is bold; neither gives "".
   */
  fun getComments(): CharSequence = if (unreadComments != null && totalComments != null) if (unreadComments > 0) {
    // The flags overload of fromHtml needs API 24; older devices use the deprecated form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml("$totalComments/<b>$unreadComments</b>", Html.FROM_HTML_MODE_LEGACY)
    } else {
      @Suppress("DEPRECATION")
      Html.fromHtml("$totalComments/<b>$unreadComments</b>")
    }
  } else totalComments.toString() else if (unreadComments == null && totalComments != null) totalComments.toString() else if (unreadComments != null && totalComments == null) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml("<b>$unreadComments</b>", Html.FROM_HTML_MODE_LEGACY)
  } else {
    @Suppress("DEPRECATION")
    Html.fromHtml("<b>$unreadComments</b>")
  } else ""

}
