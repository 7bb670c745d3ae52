/*
 * Holds the fields of a link post; only title and type are required.
 */
package us.gallelor.android.data.entity

data class LinkPostData(
    val title: String,
    val text: String? = null,
    val snippet: String? = null,
    val link: Link? = null,
    val media: Media? = null,
    override val type: String
) : PostData
