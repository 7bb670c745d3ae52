/*
 * Converts one post response to a post entity as an RxJava mapping function; any conversion
 * exception propagates uncaught.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1
import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.mappers.toEntity

object PinnedPostEntityMapper : Func1<PostResponse, us.gallelor.android.data.entity.Post> {

    override fun call(post: PostResponse): us.gallelor.android.data.entity.Post {
        return post.toEntity()
    }
}
