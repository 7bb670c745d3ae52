/*
 * Converts a list of PostResponse into Posts in input order, and drops any item whose toEntity
 * throws an Exception.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import timber.log.Timber

import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.mappers.toEntity

internal object AllFeedMapper : Func1<List<PostResponse>, List<Post>> {
    override fun call(list: List<PostResponse>): List<Post> {
        return list.mapNotNull {
            try {
                it.toEntity()
            } catch (e: Exception) {
                // The failure is logged and null is returned, which mapNotNull discards. For
                // example, three responses with one bad entry give two Posts.
                Timber.e(e, e.message)
                null
            }
        }
    }
}
