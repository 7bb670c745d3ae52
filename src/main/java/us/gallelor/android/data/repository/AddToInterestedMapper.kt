/*
 * Turns a single PostResponse into a Post via toEntity. Unlike the list mappers, a conversion that
 * throws reaches the stream as an error.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.mappers.toEntity

internal object AddToInterestedMapper : Func1<PostResponse, Post> {
    override fun call(response: PostResponse): Post {
        return response.toEntity()
    }
}
