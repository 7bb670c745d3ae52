/*
 * Maps a nullable comment response to a Comment entity, and a null response yields null without
 * calling toEntity.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.mappers.toEntity

internal object VoteCommentMapper : Func1<CommentResponse?, Comment?> {

    override fun call(response: CommentResponse?) = response?.toEntity()

}
