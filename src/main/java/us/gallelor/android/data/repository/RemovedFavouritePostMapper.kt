/*
 * Converts one post response into a post entity as an RxJava mapping function; any exception
 * thrown by the conversion is not caught here.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1
import us.gallelor.android.data.mappers.toEntity

object RemovedFavouritePostMapper : Func1<us.gallelor.android.data.dto.PostResponse, us.gallelor.android.data.entity.Post> {

  override fun call(post: us.gallelor.android.data.dto.PostResponse): us.gallelor.android.data.entity.Post {
    return post.toEntity()
  }
}
