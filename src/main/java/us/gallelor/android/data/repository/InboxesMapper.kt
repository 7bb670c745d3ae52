/*
 * Converts a list of inbox responses into inbox entities as an RxJava mapping function, keeping
 * the input order.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1
import timber.log.Timber
import us.gallelor.android.data.dto.InboxResponse
import us.gallelor.android.data.mappers.toEntity

object InboxesMapper : Func1<List<InboxResponse>, List<us.gallelor.android.data.entity.Inbox>> {

  override fun call(inboxes: List<InboxResponse>): List<us.gallelor.android.data.entity.Inbox> {
    val result = mutableListOf<us.gallelor.android.data.entity.Inbox>()

    inboxes.forEach {
      try {
        result.add(it.toEntity())
      } catch (e: Exception) {
        // A failed conversion is only logged and skipped, so 4 responses with one bad item yield 3
        // inboxes.
        Timber.e(e, e.message)
      }
    }

    return result
  }
}
