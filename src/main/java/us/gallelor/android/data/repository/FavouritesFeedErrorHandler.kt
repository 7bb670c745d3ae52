/*
 * Replaces any error, null included, with an empty PostResponse list, so the favourites feed
 * simply shows nothing.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostResponse

internal object FavouritesFeedErrorHandler : Func1<Throwable?, List<PostResponse>> {
    override fun call(e: Throwable?): List<PostResponse> {
        return emptyList()
    }
}
