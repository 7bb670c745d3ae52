/*
 * Gathers a post's fields in mutable properties and assembles them into a Post. The domain, user
 * and data helpers each fill a fresh nested builder through the given block and return the result
 * without storing it, so the caller must assign it to the matching property before build() runs.
 */
package us.gallelor.android.data.entity

class PostBuilder {
    var domain: SimpleDomain? = null
    var user: User? = null
    var title: String? = null
    var created: Long? = null
    var imageUrl: String? = null
    var totalComments: Int? = null
    var unreadComments: Int? = null
    var estimate: Int? = null
    var rating: Int? = null
    var id: Long? = null
    var pinned: Boolean? = false
    var golden: Boolean? = null
    var data: PostData? = null
    var links: List<HyperLink>? = null
    var userVote: Int? = null
    var voteWeight: Int? = null
    var tags: List<String>? = null
    var interested: Boolean = false
    var favorited: Boolean = false
    var pendingVote: Boolean = false

    /**
     * Arguments go to Post positionally in declaration order; data is the only one forced
     * non-null, so build() throws NullPointerException if data was never set.
     */
    fun build(): Post = Post(
            domain,
            user,
            title,
            created,
            imageUrl,
            totalComments,
            unreadComments,
            estimate,
            rating,
            id,
            pinned,
            golden,
            data!!,
            links,
            userVote,
            voteWeight,
            tags,
            interested,
            favorited,
            pendingVote
    )

    inline fun domain(init: SimpleDomainBuilder.() -> Unit): SimpleDomain {
        val builder = SimpleDomainBuilder()
        init.invoke(builder)
        return builder.build()
    }

    inline fun user(init: UserBuilder.() -> Unit): User {
        val builder = UserBuilder()
        init.invoke(builder)
        return builder.build()
    }

    inline fun data(init: LinkPostDataBuiler.() -> Unit): PostData {
        val builer = LinkPostDataBuiler()
        init.invoke(builer)
        return builer.build()
    }
}
