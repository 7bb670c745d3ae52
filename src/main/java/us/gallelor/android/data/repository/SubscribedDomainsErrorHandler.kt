/*
 * Every Throwable, null included, becomes an empty DomainResponse list, so subscribed domains read
 * as none after a failure.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.DomainResponse

internal object SubscribedDomainsErrorHandler : Func1<Throwable, List<DomainResponse>> {
    override fun call(e: Throwable?): List<DomainResponse> {
        return emptyList()
    }
}
