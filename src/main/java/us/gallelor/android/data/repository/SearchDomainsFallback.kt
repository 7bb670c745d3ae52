/*
 * Replaces any throwable with an empty domain list paired with false, so an error becomes an
 * ordinary result value.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.DomainResponse

internal object SearchDomainsFallback : Func1<Throwable, Pair<List<DomainResponse>, Boolean>> {

    override fun call(throwable: Throwable) = Pair<List<DomainResponse>, Boolean>(listOf(), false)

}
