/*
 * Supplies an RxJava error handler that swallows any Throwable and yields an empty post list.
 */
package us.gallelor.android.data.repository

import kotlin.collections.emptyList
import rx.functions.Func1
import us.gallelor.android.data.dto.PostResponse

object EmptyPostsOnError : Func1<Throwable, List<PostResponse>> {

  override fun call(e: Throwable): List<PostResponse> {
    return emptyList()
  }
}
