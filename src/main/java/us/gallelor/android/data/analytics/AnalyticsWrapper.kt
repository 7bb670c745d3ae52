/*
 * Writes each event as one text line through Crashlytics.log. trackEvent logs the name alone, or
 * the name followed by the params map. The view methods pass through trackOnce, which remembers
 * the ids already logged, one set per kind, under the object's lock. init clears those sets and
 * then logs an app start line carrying the package name.
 */
package us.gallelor.android.data.analytics

import android.content.Context

import com.crashlytics.android.Crashlytics

/**
 * App events go to the crash-reporting log, so they travel with the next report. Views are
 * counted once per session: a post shown again in the feed is not logged twice until clearAll.
 */
object AnalyticsWrapper {

    /**
     * The sets are separate, so a post viewed both as a post and in the feed is logged once under
     * each name.
     */
    private val viewedPosts = HashSet<Long>()
    private val viewedFeedPosts = HashSet<Long>()
    private val viewedDomains = HashSet<Long>()

    fun init(context: Context) {
        clearAll()
        trackEvent("app start", mapOf("package" to context.packageName))
    }

    fun trackEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        // For example, trackEvent("like", mapOf("postId" to 5L)) logs "like {postId=5}", and an
        // empty map logs just the name.
        Crashlytics.log(if (params.isEmpty()) name else "$name $params")
    }

    fun viewPost(postId: Long?) = trackOnce(viewedPosts, "view post", "postId", postId)

    fun viewFeedPost(postId: Long?) = trackOnce(viewedFeedPosts, "view feed post", "postId", postId)

    fun viewDomain(domainId: Long?) = trackOnce(viewedDomains, "view domain", "domainId", domainId)

    fun likePost(postId: Long?) = trackEvent("like", mapOf("postId" to postId))

    fun disLikePost(postId: Long?) = trackEvent("dislike", mapOf("postId" to postId))

    fun favePost(postId: Long?) = trackEvent("fave", mapOf("postId" to postId))

    fun writeComment(commentId: Long?) = trackEvent("comment", mapOf("commentId" to commentId))

    /**
     * Ends the session: the next view of any post or domain is logged again.
     */
    @Synchronized
    fun clearAll() {
        viewedPosts.clear()
        viewedFeedPosts.clear()
        viewedDomains.clear()
    }

    @Synchronized
    private fun trackOnce(viewed: MutableSet<Long>, name: String, key: String, id: Long?) {
        // A null id never enters the set, so it is logged every time. For a known id, add returns
        // false and nothing is logged.
        if (id == null || viewed.add(id)) {
            trackEvent(name, mapOf(key to id))
        }
    }
}
