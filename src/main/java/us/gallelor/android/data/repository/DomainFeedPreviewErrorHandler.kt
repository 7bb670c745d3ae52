/*
 * Works on already-converted Post entities, so any error at that stage becomes an empty Post list.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.entity.Post

internal object DomainFeedPreviewErrorHandler : Func1<Throwable?, List<Post>> {
    override fun call(e: Throwable?): List<Post> {
        return emptyList()
    }
}
