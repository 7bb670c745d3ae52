/*
 * Converts a list of post responses into post entities as an RxJava mapping function, keeping the
 * input order.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1
import timber.log.Timber
import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.mappers.toEntity

object MyPostsMapper : Func1<List<PostResponse>, List<us.gallelor.android.data.entity.Post>> {

  override fun call(mine: List<PostResponse>): List<us.gallelor.android.data.entity.Post> {
    val posts = mutableListOf<us.gallelor.android.data.entity.Post>()

    mine.forEach {
      try {
        posts.add(it.toEntity())
      } catch (e: Exception) {
        // A failed conversion is only logged and skipped, so 2 responses with one bad item yield 1
        // post.
        Timber.e(e, e.message)
      }
    }

    return posts
  }
}
