/*
 * Converts a post response into a Post entity by delegating to toEntity, for use as an RxJava
 * Func1 step.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.mappers.toEntity

internal object VotePostMapper : Func1<PostResponse, Post> {

    override fun call(response: PostResponse) = response.toEntity()

}
