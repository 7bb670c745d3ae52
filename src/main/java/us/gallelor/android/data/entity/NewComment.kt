/*
 * Text of a comment to create, with an optional parent id.
 */
package us.gallelor.android.data.entity

data class NewComment(
    val text: String,
    val parentId: Long? = null
)
