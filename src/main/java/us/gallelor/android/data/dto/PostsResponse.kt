/*
 * Wraps a nullable array of posts, so a missing list stays null rather than empty.
 */
package us.gallelor.android.data.dto

class PostsResponse(
    var posts: Array<PostResponse>? = null
)
