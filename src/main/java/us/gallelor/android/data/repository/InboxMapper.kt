/*
 * Converts one inbox response to an inbox entity as an RxJava mapping function; any conversion
 * exception propagates uncaught.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1
import us.gallelor.android.data.dto.InboxResponse
import us.gallelor.android.data.mappers.toEntity

object InboxMapper : Func1<InboxResponse, us.gallelor.android.data.entity.Inbox> {

  override fun call(inbox: InboxResponse): us.gallelor.android.data.entity.Inbox {
    return inbox.toEntity()
  }
}
