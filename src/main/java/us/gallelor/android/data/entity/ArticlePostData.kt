/*
 * Carries an article's title and blocks, with optional header colour, snippet, subtitle, cover and
 * preview images, as post data.
 */
package us.gallelor.android.data.entity

data class ArticlePostData(
    val blocks: List<Block>,
    val title: String,
    val headerColor: String?,
    val snippet: String?,
    val coverImage: CoverImage?,
    val subtitle: String?,
    override val type: String,
    val previewImage: CoverImage?
) : PostData
