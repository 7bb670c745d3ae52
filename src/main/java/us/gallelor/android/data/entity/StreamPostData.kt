/*
 * Stream post payload for PostData where title and type are required, and only events may be left
 * out at construction.
 */
package us.gallelor.android.data.entity

data class StreamPostData(
        val title: String,
        override val type: String,
        val expires: Long?,
        val contributors: List<User>?,
        val lastOnline: Long?,
        val text: String?,
        val relatedPosts: List<RelatedPost>?,
        val online: Boolean?,
        val events: List<Event>? = null
) : PostData
