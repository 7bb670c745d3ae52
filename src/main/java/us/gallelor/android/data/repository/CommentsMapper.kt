/*
 * Converts CommentResponse items into Comments in their original order, and skips any item whose
 * conversion throws an Exception.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import timber.log.Timber

import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.mappers.toEntity

internal object CommentsMapper: Func1<List<CommentResponse>, List<Comment>> {
    override fun call(list: List<CommentResponse>): List<Comment> {
        return list.mapNotNull {
            try {
                it.toEntity()
            } catch (e: Exception) {
                // The failure is logged with its exception, and the returned null makes mapNotNull
                // drop only this entry. For example, one failure among five comments leaves four.
                Timber.e(e, e.message)
                null
            }
        }
    }
}
