/*
 * Maps a list of domain responses to entities and pairs them with the shared lastPage flag. The
 * flag is read only after the fold finishes, so the pair carries whatever the Ref holder last
 * wrote before call ran.
 */
package us.gallelor.android.data.repository

import kotlin.jvm.internal.Ref

import rx.functions.Func1

import timber.log.Timber

import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.mappers.toEntity

internal class SearchDomainsMapper(private val lastPage: Ref.BooleanRef) : Func1<List<DomainResponse>, Pair<List<Domain>, Boolean>> {

    // Responses that fail to map are logged and skipped.
    override fun call(list: List<DomainResponse>) =
            Pair(list.fold(ArrayList<Domain>(), { acc, response ->
                acc.apply {
                    // The try wraps each element separately, so a failing response drops only
                    // itself, and an empty input yields an empty list.
                    try {
                        acc += response.toEntity()
                    } catch (e: Exception) {
                        Timber.e(e, e.message)
                    }
                }
            }), lastPage.element)

}
