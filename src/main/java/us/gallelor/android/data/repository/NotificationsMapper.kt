/*
 * Converts a list of notification responses into notification entities as an RxJava mapping
 * function, keeping input order.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1
import timber.log.Timber
import us.gallelor.android.data.dto.NotificationResponse
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.mappers.toEntity

object NotificationsMapper : Func1<List<NotificationResponse>, List<Notification>> {

  override fun call(notifications: List<NotificationResponse>): List<Notification> {
    val notifs = mutableListOf<Notification>()

    notifications.forEach {
      try {
        notifs.add(it.toEntity())
      } catch (e: Exception) {
        // A failed conversion is only logged and skipped, so 5 responses with one bad item yield 4
        // notifications.
        Timber.e(e, e.message)
      }
    }

    return notifs
  }
}
