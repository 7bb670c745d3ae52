/*
 * Models a post where only data, interested and favorited must be given and every other field has
 * a default. tags and pendingVote are var, so they can change after the post is created. The post
 * function creates one by configuring a PostBuilder in a lambda.
 */
package us.gallelor.android.data.entity

data class Post(
    val domain: SimpleDomain? = null,
    val user: User? = null,
    val title: String? = null,
    val created: Long? = null,
    val imageUrl: String? = null,
    val totalComments: Int? = null,
    val unreadComments: Int? = null,
    val estimate: Int? = null,
    val rating: Int? = null,
    val id: Long? = null,
    val pinned: Boolean? = false,
    val golden: Boolean? = null,
    val data: PostData,
    val links: List<HyperLink>? = null,
    val userVote: Int? = null,
    val voteWeight: Int? = null,
    var tags: List<String>? = null,
    val interested: Boolean,
    val favorited: Boolean,
    var pendingVote: Boolean = false
) {
}

inline fun post(init: PostBuilder.() -> Unit): Post {
    val builder = PostBuilder()
    // Applies the caller's settings to the builder before build() runs.
    init.invoke(builder)
    return builder.build()
}
