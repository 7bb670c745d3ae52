/*
 * Turns one Notification into the values a data-bound list row shows: tint colour, type icon, vote
 * arrows, expand toggle, snippet, an unsubscribe menu and formatted HTML text. Every getter reads
 * notification.type, a string compared against a fixed set of type names, and branches on it. The
 * methods that have no branch for a type throw IllegalStateException for it, and getMenu also has
 * no branch for the two gold types. Two mutable flags, expanded and pendingVote, are kept
 * alongside the notification and change what the toggle and vote-arrow getters return. Only a
 * change to expanded triggers a binding refresh.
 */
package us.gallelor.android.ui.notifications

import android.content.Context
import android.databinding.BaseObservable
import android.graphics.Color
import android.os.Build
import android.text.Html
import us.gallelor.android.R
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.NotificationMenuItem
import us.gallelor.android.data.entity.NotificationUnsubscribeType

/**
 * Holds one notification plus per-row UI state; both flags can be restored through the
 * constructor, for example when a row is rebuilt.
 */
class NotificationItemVM(val notification: Notification,
                         expanded: Boolean = false,
                         pendingVote: Boolean = false) : BaseObservable() {

  /**
   * Setting this calls BaseObservable.notifyChange(), which marks every bindable value as changed,
   * so the toggle icon and anything else bound to this object are re-read.
   */
  var expanded = expanded
    set(value) {
      field = value
      notifyChange()
    }

  /**
   * Has no custom setter, so assigning it does not notify bindings; the vote icons reflect a new
   * value only after some later notifyChange, such as setting expanded.
   */
  var pendingVote = pendingVote

  /**
   * True only for the "new_comment" type; every other type hides the new-comments element.
   */
  fun newCommentsVisible(): Boolean {
    return notification.type == "new_comment"
  }

  /**
   * Only "mention" can report a snippet, and only when the comment's snippet is non-null;
   * getSnippet still returns the comment body for "comment_answer" even though this returns false
   * for it.
   */
  fun hasSnippet(): Boolean {
    return notification.type == "mention" &&
            notification?.data?.comment?.snippet != null
  }

  /**
   * Empty string means nothing to show: for a type other than mention or comment_answer, or when
   * data, comment or the chosen field is null.
   */
  fun getSnippet() : String {
    return when {
      notification.type == "mention" -> {
        notification.data?.comment?.snippet ?: ""
      }
      notification.type == "comment_answer" -> {
        notification.data?.comment?.body ?: ""
      }
      else -> ""
    }
  }

  /**
   * Falls back to 0 when data or commentsCount is null, so callers never see null.
   */
  fun getCommentCount(): Int {
    return notification.data?.commentsCount ?: 0
  }

  /**
   * Read state wins over type: a read gold notification gets the first colour, so the gold tint
   * only appears while the notification is unread. isUnread must not be null, because the !!
   * throws otherwise.
   */
  fun getTintColor(): Int {
    return when {
      !notification.isUnread!! -> Color.parseColor("#C1CAD1")
      notification.type == "given_gold" || notification.type == "post_became_gold" -> Color.parseColor("#E6BE11")
      else -> Color.parseColor("#679DD4")
    }
  }

  fun hasComment(): Boolean {
    return notification.data?.comment != null
  }

  /**
   * Maps each of the thirteen known types to a drawable, several sharing one; any other type
   * string throws instead of showing a default icon.
   */
  fun getIcon(): Int {
    return when (notification.type) {
      "president_elected" -> R.drawable.ic_notif_elections
      "election_nomination_start" -> R.drawable.ic_notif_elections
      "given_gold" -> R.drawable.ic_notif_golden
      "election_voting_start" -> R.drawable.ic_notif_elections
      "comment_answer" -> R.drawable.ic_notif_answer
      "ban" -> R.drawable.ic_notif_permissions
      "unban" -> R.drawable.ic_notif_permissions
      "new_comment" -> R.drawable.ic_notif_new_comment
      "post_from_subscribed_user" -> R.drawable.ic_notif_elections
      "subscribed_to_post" -> R.drawable.ic_notif_new_comment
      "mention" -> R.drawable.ic_notif_mention
      "permission_grant" -> R.drawable.ic_notif_permissions
      "post_became_gold" -> R.drawable.ic_notif_golden
      else -> throw IllegalStateException("wrong type $notification.type")
    }
  }

  /**
   * Depends only on the expanded flag, which is why the expanded setter refreshes bindings.
   */
  fun getToggleIcon(): Int {
    return if (expanded) R.drawable.toggle_expanded else R.drawable.toggle_collapsed
  }

  /**
   * Chooses among three states. Voted applies when the comment's userVote is above 0 and no vote
   * is pending; otherwise the plain arrow is used, or the pending arrow while a vote is in flight.
   * For example, userVote = 1 with pendingVote false on API 23 gives ic_up_voted_avd, and userVote
   * = -1 gives ic_up_avd.
   */
  fun getUpIcon(): Int {
    if (notification.data?.comment?.userVote != null &&
            notification.data!!.comment!!.userVote!! > 0 &&
            !pendingVote) {
      // API 21 and newer get the _avd drawable variants; older versions get the plain ones.
      if (Build.VERSION.SDK_INT >= 21) return R.drawable.ic_up_voted_avd
      else return R.drawable.ic_up_voted
    }
    // A pending vote overrides any recorded vote, so the pending arrow shows even when userVote is
    // positive.
    if (!pendingVote) {
      if (Build.VERSION.SDK_INT >= 21) return R.drawable.ic_up_avd
      else return R.drawable.ic_up
    }
    else
      return R.drawable.ic_up_pending
  }

  /**
   * Mirror of getUpIcon for a negative userVote. A userVote of 0 or null counts as no vote for
   * both arrows, so both show their plain icons.
   */
  fun getDownIcon(): Int {
    if (notification.data?.comment?.userVote != null &&
            notification.data!!.comment!!.userVote!! < 0 &&
            !pendingVote) {
      if (Build.VERSION.SDK_INT >= 21) return R.drawable.ic_down_voted_avd
      else return R.drawable.ic_down_voted
    }
    if (!pendingVote) {
      if (Build.VERSION.SDK_INT >= 21) return R.drawable.ic_down_avd
      else return R.drawable.ic_down
    }
    else
      return R.drawable.ic_down_pending
  }

  /**
   * False exactly for the two gold types, which getMenu has no branch for; calling getMenu when
   * this is false throws IllegalStateException.
   */
  fun hasIgnoreMenu(): Boolean {
    return notification.type != "given_gold" &&
            notification.type != "post_became_gold"
  }

  /**
   * Builds the unsubscribe menu in a fixed order per type. Each item takes a label string and the
   * params and href of the first link whose rel equals the given NotificationUnsubscribeType's
   * type. For example, "comment_answer" yields three items: POST, COMMENT, USER.
   */
  fun getMenu(): List<NotificationMenuItem> {
    val menu = mutableListOf<NotificationMenuItem>()
    when (notification.type) {
      "president_elected" -> {
        // first() throws NoSuchElementException when no link carries the required rel, so every
        // link a type's branch needs must be present in notification.links.
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_domain_election,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().href))
      }
      "election_nomination_start" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_domain_election,
                notification.links.filter {
                  it.rel ==  NotificationUnsubscribeType.DOMAIN.type
                }.first().params,
                notification.links.filter {
                  it.rel ==  NotificationUnsubscribeType.DOMAIN.type
                }.first().href))
      }
      "election_voting_start" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_domain_election,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().href))
      }
      "comment_answer" -> {
        // Three entries, in order: unsubscribe from the post, from the comment thread, and from
        // the user; each needs its own link rel.
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_comment_post,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.POST.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.POST.type
                }.first().href))
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_comment,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.COMMENT.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.COMMENT.type
                }.first().href))
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_comment_user,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().href))
      }
      "ban" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_domain_ban,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().href))
      }
      "unban" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_domain_ban,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().href))
      }
      "new_comment" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_new_comment,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.POST.type
                }.first().params,
                notification.links.filter {
                  it.rel ==  NotificationUnsubscribeType.POST.type
                }.first().href))
      }
      "post_from_subscribed_user" -> {
        // Two entries, user then domain, so both USER and DOMAIN links must exist.
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_user_post,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().href))
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_user_domain,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().href))
      }
      "subscribed_to_post" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_post,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.POST.type
                }.first().params,
                notification.links.filter {
                  it.rel ==  NotificationUnsubscribeType.POST.type
                }.first().href))
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_user,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().href))
      }
      "mention" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_mention_post,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.POST.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.POST.type
                }.first().href))
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_mention_user,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().params,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.USER.type
                }.first().href))
      }
      "permission_grant" -> {
        menu.add(NotificationMenuItem(R.string.notif_menu_unsub_domain_perm,
                notification.links.filter {
                  it.rel == NotificationUnsubscribeType.DOMAIN.type
                }.first().params,
                notification.links.filter {
                  it.rel ==  NotificationUnsubscribeType.DOMAIN.type
                }.first().href))
      }
      else -> throw IllegalStateException("wrong type $notification.type")
    }
    // The list is fresh per call, so callers may change it without affecting later calls.
    return menu
  }

  /**
   * Fills a per-type format string from resources with values from notification.data, substituting
   * an unknown_* resource string when a value is missing. It then parses the result as HTML, so
   * the format strings may carry markup.
   */
  fun getText(context: Context): CharSequence {
    var string = ""
    val data = notification.data
    when (notification.type) {
      "president_elected" -> {
        // Elvis fallback: a null data, domain or prefix all lead to the unknown_domain text.
        val prefix = data?.domain?.prefix ?:
                        context.resources.getString(R.string.unknown_domain)
        string = String.format(context.getString(R.string.president_elected), prefix)
      }
      "election_nomination_start" -> {
        val prefix = data?.domain?.prefix ?:
                        context.resources.getString(R.string.unknown_domain)
        // The end time is treated as epoch seconds and shown in the device's default time zone.
        // For example, t = 0 in a UTC zone formats as "01 January 00:00", with the month name in
        // the default locale.
        val t = notification.data?.election?.nominationEndTime
        val endTime = if (t != null) {
          val date = org.threeten.bp.Instant.ofEpochSecond(t.toLong())
                 .atZone(org.threeten.bp.ZoneId.systemDefault())
          org.threeten.bp.format.DateTimeFormatter.ofPattern("dd MMMM HH:mm").format(date)
        } else {
          context.resources.getString(R.string.unknown_post)
        }
        string = String.format(context.getString(R.string.election_nomination_start),
                               prefix, endTime)
      }
      "given_gold" -> {
        // This format takes no arguments, so the string is used as is.
        string = context.resources.getString(R.string.given_gold)
      }
      "election_voting_start" -> {
        val prefix = data?.domain?.prefix ?:
                        context.resources.getString(R.string.unknown_domain)
        // Same conversion as the nomination branch, but it reads votingEndTime.
        val t = notification.data?.election?.votingEndTime
        val endTime = if (t != null) {
          val date = org.threeten.bp.Instant.ofEpochSecond(t.toLong())
                 .atZone(org.threeten.bp.ZoneId.systemDefault())
          org.threeten.bp.format.DateTimeFormatter.ofPattern("dd MMMM HH:mm").format(date)
        } else {
          context.resources.getString(R.string.unknown_post)
        }
        string = String.format(context.getString(R.string.election_voting_start),
                                prefix, endTime)
      }
      "comment_answer" -> {
        val title = data?.post?.title ?:
                        context.resources.getString(R.string.unknown_post)
        string = String.format(context.resources.getString(R.string.comment_answer), title)
      }
      "ban" -> {
        val prefix = data?.domain?.prefix ?:
                        context.resources.getString(R.string.unknown_domain)
        string = String.format(context.getString(R.string.ban), prefix)
      }
      "unban" -> {
        val prefix = data?.domain?.prefix ?:
                        context.resources.getString(R.string.unknown_domain)
        string = String.format(context.getString(R.string.unban), prefix)
      }
      "new_comment" -> {
        val title = data?.post?.title ?:
                        context.resources.getString(R.string.unknown_post)
        string = String.format(context.getString(R.string.new_comment), title)
      }
      "post_from_subscribed_user" -> {
        // Two placeholders are filled in order: author login first, then post title, each with its
        // own fallback.
        val login = data?.post?.user?.login ?:
                        context.resources.getString(R.string.unknown_user)
        val title = data?.post?.title ?:
                        context.resources.getString(R.string.unknown_post)
        string = String.format(context.getString(R.string.post_from_subscribed_user),
                               login, title)
      }
      "subscribed_to_post" -> {
        val title = data?.post?.title ?:
                        context.resources.getString(R.string.unknown_post)
        string = String.format(context.getString(R.string.subscribed_to_post), title)
      }
      "mention" -> {
        // A present post selects the post wording; otherwise, including when data is null, the
        // comment wording is used.
        val stringId: Int = if (data != null) {
          if (data.post != null) {
            R.string.mention_post
          } else {
            R.string.mention_comment
          }
        } else {
          R.string.mention_comment
        }

        // The login comes from the comment's author when a comment exists, otherwise from the
        // post's author. With no data at all it is an empty string, not unknown_user.
        val login = if (data != null) {
          if (data.comment != null) {
            data.comment.user?.login ?:
               context.resources.getString(R.string.unknown_user)
          } else {
             data.post?.user?.login ?:
                context.resources.getString(R.string.unknown_user)
          }
        } else {
          ""
        }

        // Post title is preferred, then comment body, then unknown_comment; null data gives an
        // empty string. For example, data with only a comment whose body is "hi" gives title "hi"
        // and the mention_comment format.
        val title = if (data != null) {
          if (data.post != null) {
            data.post?.title ?:
              context.resources.getString(R.string.unknown_post)
          } else {
            if (data.comment != null) {
              data.comment?.body ?:
                context.resources.getString(R.string.unknown_comment)
            } else {
              context.resources.getString(R.string.unknown_comment)
            }
          }
        } else {
          ""
        }
        string = String.format(context.getString(stringId), login, title)
      }
      "permission_grant" -> {
        // Only the exact string "moderator" selects the moderator wording; any other value, a null
        // permission or null data all give permission_grant_pr.
        val stringId = if (data != null && data.permission != null) {
          if (data.permission == "moderator") {
            R.string.permission_grant_mod
          } else {
            R.string.permission_grant_pr
          }
        } else {
          R.string.permission_grant_pr
        }
        // capitalize() upper-cases only the first character, so a prefix of "foo" is shown as
        // "Foo".
        val prefix = data?.domain?.prefix?.capitalize() ?:
                        context.resources.getString(R.string.unknown_domain)
        string = String.format(context.getString(stringId), prefix)
      }
      "post_became_gold" -> {
        val title = data?.post?.title ?:
                        context.resources.getString(R.string.unknown_post)
        string = String.format(context.getString(R.string.post_became_gold), title)
      }
      else -> throw IllegalStateException("wrong type ${notification.type}")
    }

    // Html.fromHtml(String, int) exists from API 24 (N); older versions fall back to the
    // deprecated one-argument form, so the same markup renders on both.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
    else
      @Suppress("DEPRECATION")
      Html.fromHtml(string)
  }


}
