/*
 * Maps any Throwable, null included, to an empty DomainResponse list, so a failed request reads as
 * no domains.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.DomainResponse

internal object AllDomainsErrorHandler : Func1<Throwable?, List<DomainResponse>> {
    override fun call(e: Throwable?): List<DomainResponse> {
        return emptyList()
    }
}
