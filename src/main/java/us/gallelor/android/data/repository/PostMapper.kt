/*
 * Converts one post response to a post entity as an RxJava mapping function; conversion exceptions
 * propagate uncaught.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1
import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.mappers.toEntity

object PostMapper : Func1<PostResponse, us.gallelor.android.data.entity.Post> {

  override fun call(post: PostResponse): us.gallelor.android.data.entity.Post {
    return post.toEntity()
  }
}
