/*
 * Builds the preview list by converting each PostResponse to a Post, and leaves out entries whose
 * conversion throws an Exception.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import timber.log.Timber

import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.mappers.toEntity

internal object DomainFeedPreviewMapper : Func1<List<PostResponse>, List<Post>> {
    override fun call(list: List<PostResponse>): List<Post> {
        return list.mapNotNull {
            try {
                it.toEntity()
            } catch (e: Exception) {
                // The logged exception does not stop the list. The null return is filtered by
                // mapNotNull, so the other responses keep their order.
                Timber.e(e, e.message)
                null
            }
        }
    }
}
