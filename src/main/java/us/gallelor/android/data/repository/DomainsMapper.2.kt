package us.gallelor.android.data.repository

import rx.functions.Func1
import timber.log.Timber
import us.gallelor.android.data.mappers.toEntity

/**
 * Domains convert one by one; a throwing entry is logged and dropped, so output may be shorter
 * than input.
 */
object DomainsMapper : Func1<List<us.gallelor.android.data.dto.DomainResponse>, List<us.gallelor.android.data.entity.Domain>> {

    override fun call(domainsResponse: List<us.gallelor.android.data.dto.DomainResponse>): List<us.gallelor.android.data.entity.Domain> {
        val domains = mutableListOf<us.gallelor.android.data.entity.Domain>()

        domainsResponse.forEach {
            try {
                domains.add(it.toEntity())
            } catch (e: Exception) {
                Timber.e(e, e.message)
            }
        }

        return domains
    }
}
