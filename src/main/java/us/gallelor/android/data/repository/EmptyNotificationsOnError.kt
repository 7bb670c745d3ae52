/*
 * Supplies an RxJava fallback that turns any Throwable into an empty notification response list,
 * so the error is dropped.
 */
package us.gallelor.android.data.repository

import kotlin.collections.emptyList
import rx.functions.Func1
import us.gallelor.android.data.dto.NotificationResponse

object EmptyNotificationsOnError : Func1<Throwable, List<NotificationResponse>> {

    override fun call(e: Throwable): List<NotificationResponse> {
        return emptyList()
    }
}
