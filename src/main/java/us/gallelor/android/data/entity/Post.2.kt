package us.gallelor.android.data.entity

/**
 * DSL entry point; build() fails unless the block sets data.
 */
inline fun post(init: PostBuilder.() -> Unit): Post {
    val builder = PostBuilder()
    init.invoke(builder)
    return builder.build()
}
