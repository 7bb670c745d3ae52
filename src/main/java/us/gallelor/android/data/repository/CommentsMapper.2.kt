package us.gallelor.android.data.repository

import rx.functions.Func1
import timber.log.Timber
import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.mappers.toEntity

/**
 * Each comment converts on its own; a throwing entry is logged and skipped, not fatal.
 */
object CommentsMapper : Func1<List<CommentResponse>, List<us.gallelor.android.data.entity.Comment>> {

  override fun call(comments: List<CommentResponse>): List<us.gallelor.android.data.entity.Comment> {
    val comms = mutableListOf<us.gallelor.android.data.entity.Comment>()

    comments.forEach {
      try {
        comms.add(it.toEntity())
      } catch (e: Exception) {
        Timber.e(e, e.message)
      }
    }

    return comms
  }
}
