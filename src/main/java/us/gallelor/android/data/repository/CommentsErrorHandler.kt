/*
 * Maps any Throwable, null included, to an empty CommentResponse list, so a failed load shows no
 * comments.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.CommentResponse

internal object CommentsErrorHandler : Func1<Throwable?, List<CommentResponse>> {
    override fun call(e: Throwable?): List<CommentResponse> {
        return emptyList()
    }
}
