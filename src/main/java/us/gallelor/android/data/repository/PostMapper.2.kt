package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.mappers.toEntity

/**
 * Stateless singleton, so one instance can be shared by every post stream.
 */
internal object PostMapper : Func1<PostResponse, Post> {

    override fun call(response: PostResponse) = response.toEntity()

}
