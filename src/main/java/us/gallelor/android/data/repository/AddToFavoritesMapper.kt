/*
 * Converts one PostResponse into a Post through the shared toEntity extension, and does not catch
 * failures from that conversion.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.mappers.toEntity

internal object AddToFavoritesMapper : Func1<PostResponse, Post> {
    override fun call(response: PostResponse): Post {
        return response.toEntity()
    }
}
