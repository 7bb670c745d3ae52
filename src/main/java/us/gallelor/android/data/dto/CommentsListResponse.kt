/*
 * Wraps a non-null array of comments that, unlike the other fields here, has no default.
 */
package us.gallelor.android.data.dto

class CommentsListResponse(
        val comments: Array<CommentResponse>
)
