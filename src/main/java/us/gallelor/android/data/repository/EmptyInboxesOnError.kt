/*
 * Supplies an RxJava fallback that maps any Throwable to an empty inbox response list, discarding
 * the error.
 */
package us.gallelor.android.data.repository

import kotlin.collections.emptyList
import rx.functions.Func1
import us.gallelor.android.data.dto.InboxResponse

object EmptyInboxesOnError : Func1<Throwable, List<InboxResponse>> {

    override fun call(e: Throwable): List<InboxResponse> {
        return emptyList()
    }
}
