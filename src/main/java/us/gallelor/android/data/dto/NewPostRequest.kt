/*
 * Pairs required post data of any PostDataResponse type with optional tags.
 */
package us.gallelor.android.data.dto

data class NewPostRequest(
    val data: PostDataResponse,
    val tags: List<String>? = null
)
