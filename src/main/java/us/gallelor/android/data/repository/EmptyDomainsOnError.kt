/*
 * Supplies an RxJava fallback that turns any Throwable into an empty list of domain responses,
 * discarding the error.
 */
package us.gallelor.android.data.repository

import kotlin.collections.emptyList
import rx.functions.Func1
import us.gallelor.android.data.dto.DomainResponse

object EmptyDomainsOnError : Func1<Throwable, List<us.gallelor.android.data.dto.DomainResponse>> {

    override fun call(e: Throwable): List<DomainResponse> {
        return emptyList()
    }
}
