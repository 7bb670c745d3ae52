/*
 * Every Throwable turns into an empty PostResponse list, so the domain feed ends with no posts.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostResponse

internal object DomainFeedFallbackHandler : Func1<Throwable, List<PostResponse>> {
    override fun call(e: Throwable?): List<PostResponse> {
        return emptyList()
    }
}
