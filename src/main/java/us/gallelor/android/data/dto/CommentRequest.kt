/*
 * Holds a comment body and an optional parent comment id, with value equality from the data class.
 */
package us.gallelor.android.data.dto

data class CommentRequest(
        val body: String? = null,
        val parent_comment_id: Long? = null
)
