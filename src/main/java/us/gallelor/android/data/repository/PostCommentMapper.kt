/*
 * Converts a comment response into a Comment entity through toEntity as an RxJava Func1 step, with
 * the same body as InboxCommentMapper.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.mappers.toEntity

internal object PostCommentMapper : Func1<CommentResponse, Comment> {

    override fun call(response: CommentResponse) = response.toEntity()

}
