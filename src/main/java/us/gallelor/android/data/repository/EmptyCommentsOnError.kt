/*
 * Supplies an RxJava error handler that swallows any Throwable and yields an empty comment list.
 */
package us.gallelor.android.data.repository

import kotlin.collections.emptyList
import rx.functions.Func1
import us.gallelor.android.data.dto.CommentResponse

object EmptyCommentsOnError : Func1<Throwable, List<CommentResponse>> {

  override fun call(e: Throwable): List<CommentResponse> {
    return emptyList()
  }
}
