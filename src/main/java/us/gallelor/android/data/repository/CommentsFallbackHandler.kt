/*
 * Every Throwable becomes an empty list of CommentResponse, the same outcome as the comments error
 * handler.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.CommentResponse

internal object CommentsFallbackHandler : Func1<Throwable, List<CommentResponse>> {
    override fun call(e: Throwable?): List<CommentResponse> {
        return emptyList()
    }
}
