/*
 * Pairs post data of any PostData kind with optional tags.
 */
package us.gallelor.android.data.entity

data class NewPost(
    val data: PostData,
    val tags: List<String>? = null
)
