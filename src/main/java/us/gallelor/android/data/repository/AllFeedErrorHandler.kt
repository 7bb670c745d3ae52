/*
 * Replaces any error with an empty PostResponse list, so the feed stream goes on with no items.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostResponse

internal object AllFeedErrorHandler : Func1<Throwable?, List<PostResponse>> {
    override fun call(e: Throwable?): List<PostResponse> {
        return emptyList()
    }
}
