/*
 * Converts DomainResponse items into Domains in order, and drops each one whose toEntity throws an
 * Exception.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import timber.log.Timber

import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.mappers.toEntity

internal object DomainListMapper: Func1<List<DomainResponse>, List<Domain>> {
    override fun call(list: List<DomainResponse>): List<Domain> {
        return list.mapNotNull {
            try {
                it.toEntity()
            } catch (e: Exception) {
                // After logging, null marks the entry for removal by mapNotNull. For example, four
                // responses with one bad entry give three Domains.
                Timber.e(e, e.message)
                null
            }
        }
    }
}
