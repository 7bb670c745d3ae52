/*
 * Caches server responses in SQLite through a BriteDatabase, with each domain, post, inbox,
 * notification and comment kept as a Gson JSON string beside the id columns used to find it.
 * Readers hand out sqlbrite query observables that decode the JSON again whenever their table is
 * triggered. Writers replace the first page (page 1 or a null page) or append later pages inside
 * one transaction. Point updates select a row by id, decode it, change one field, re-encode it and
 * update that row, and the cross-table methods repeat this for every feed table that may hold the
 * same post. The database work is wrapped in synchronized(db), so methods sharing one
 * BriteDatabase instance take turns on that monitor.
 */
package us.gallelor.android.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import com.google.gson.Gson
import com.squareup.sqlbrite.BriteDatabase
import rx.Observable
import timber.log.Timber
import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.dto.InboxResponse
import us.gallelor.android.data.dto.NotificationResponse
import us.gallelor.android.data.dto.PostResponse

/**
 * Both constructor values are public properties. db is also the monitor for every synchronized
 * block in this class, so any other code that locks the same BriteDatabase instance contends with
 * these methods.
 */
class DirtyDb(val db: BriteDatabase, val gson: Gson) {

    init {
        // Turns off sqlbrite's own statement logging; the Timber.i calls below still log each
        // insert, update and delete this class performs.
        db.setLoggingEnabled(false)
    }

    /**
     * Empties nine cache tables one after another with plain execute calls and no transaction, so
     * an exception part-way leaves the earlier tables already cleared. execute does not notify
     * sqlbrite observers, so open queries keep their last emission until a later write triggers
     * the table. The comments table is not among those cleared.
     */
    fun clearAll() {
        synchronized(db) {
            with(db) {
                execute("DELETE FROM domains")
                execute("DELETE FROM domain_posts")
                execute("DELETE FROM favs")
                execute("DELETE FROM mys")
                execute("DELETE FROM alls")
                execute("DELETE FROM inboxes")
                execute("DELETE FROM notifications")
                execute("DELETE FROM orphans")
                execute("DELETE FROM search")
            }
        }
    }

    /**
     * Returns a live query. sqlbrite runs the SELECT when it is subscribed and again whenever the
     * domains table is triggered, and each row's domain_content is decoded with Gson. The lock
     * covers only building the observable, not the later query runs.
     */
    fun getDomains(): Observable<List<DomainResponse>> {
        synchronized(db) {
            return db.createQuery("domains", "SELECT * FROM domains")
                    .mapToList { it?.getString("domain_content")?.run { gson.fromJson(this, DomainResponse::class.java) } }
        }
    }

    fun getDomains(page: Int): Observable<List<DomainResponse>> {
        // Pages are 1-based with 20 rows each. Page 1 gives 1*20-20 = 0 and page 3 gives 3*20-20 =
        // 40, so page 3 reads rows 41 to 60. There is no ORDER BY, so the row order is whatever
        // SQLite returns.
        val offset = page.times(20).minus(20)
        synchronized(db) {
            return db.createQuery("domains", "SELECT * FROM domains LIMIT 20 OFFSET $offset")
                    .mapToList { it?.getString("domain_content")?.run { gson.fromJson(this, DomainResponse::class.java) } }
        }
    }

    /**
     * A null list is ignored and the table stays as it was. A null page or page 1 clears the table
     * first so the list becomes the new first page; any later page appends. The delete and all
     * inserts share one transaction, so an exception before markSuccessful rolls them all back,
     * and sqlbrite holds the domains notification until the transaction ends.
     */
    fun putDomains(domains: List<DomainResponse>?, page: Int?) {
        if (domains == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    // execute does not trigger observers by itself; the inserts below are what
                    // notify subscribers of the domains table.
                    db.execute("DELETE FROM domains")
                }

                // One ContentValues is reused for every row and cleared at the start of each
                // iteration, so no key from the previous domain carries over.
                val values = ContentValues()
                domains.forEach { domain ->
                    values.clear()
                    val json = gson.toJson(domain)
                    values.put("domain_id", domain.id)
                    values.put("domain_content", json)
                    // insert returns the new row id, or -1 when SQLite rejects the row. The value
                    // is only logged and never checked.
                    val id = db.insert("domains", values)
                    Timber.i("inserted domain $domain with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Sets is_subscribed on the cached copy in both domains and search. Each helper runs its own
     * transaction, so the two tables are committed separately rather than as one unit.
     */
    fun subscribeDomain(domainId: Long) {
        updateDomainSubscribeStatus(domainId, true)
        updateSearchSubscribeStatus(domainId, true)
    }

    /**
     * Mirror of subscribeDomain with false, touching the same two tables in the same order.
     */
    fun unsubscribeDomain(domainId: Long) {
        updateDomainSubscribeStatus(domainId, false)
        updateSearchSubscribeStatus(domainId, false)
    }

    /**
     * Read-modify-write of one cached domain. Only the first row matching domainId is decoded and
     * changed, and the result is written over every row with that domain_id. If no row matches,
     * nothing is written and the empty transaction still commits.
     */
    private fun updateDomainSubscribeStatus(domainId: Long, isSub: Boolean) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM domains WHERE domain_id=\"$domainId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("domain_content").run {
                        val domainResponse = gson.fromJson(this, DomainResponse::class.java)
                        domainResponse.is_subscribed = isSub

                        val json = gson.toJson(domainResponse)
                        val values = ContentValues()
                        values.put("domain_id", domainId)
                        values.put("domain_content", json)
                        // domain_id is written back with the same value it was matched on.
                        // CONFLICT_REPLACE matters only if a uniqueness constraint on the table is
                        // hit by the new values.
                        val updated = db.update("domains", values, CONFLICT_REPLACE, "domain_id=?", *arrayOf(domainId.toString()))
                        Timber.i("updated like of $updated domain")
                    }
                }

                // If decoding or the update throws before this point, the transaction ends without
                // markSuccessful and no change is kept.
                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Same sequence as updateDomainSubscribeStatus, but on the search table, so cached search
     * results show the new subscription state. The update triggers observers of getSearchResult.
     */
    private fun updateSearchSubscribeStatus(domainId: Long, isSub: Boolean) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM search WHERE domain_id=\"$domainId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("domain_content").run {
                        val domainResponse = gson.fromJson(this, DomainResponse::class.java)
                        domainResponse.is_subscribed = isSub

                        val json = gson.toJson(domainResponse)
                        val values = ContentValues()
                        values.put("domain_id", domainId)
                        values.put("domain_content", json)
                        val updated = db.update("search", values, CONFLICT_REPLACE, "domain_id=?", *arrayOf(domainId.toString()))
                        Timber.i("updated like of $updated domain")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Caches one page of posts for the domain named by prefix. Page 1 or a null page (the default)
     * deletes only the rows whose domain equals prefix, which leaves other domains' posts in
     * place, and then appends.
     */
    fun putDomainPosts(posts: List<PostResponse>?, prefix: String, page: Int? = null) {
        if (posts == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    // Unlike execute, BriteDatabase.delete triggers domain_posts observers; the
                    // notification is sent when the surrounding transaction ends.
                    db.delete("domain_posts", "domain=?", prefix)
                }

                val values = ContentValues()
                posts.forEach { post ->
                    values.clear()
                    val json = gson.toJson(post)
                    values.put("post_id", post.id)
                    // The domain and domain_id columns come from each post's own domain object,
                    // not from the prefix argument, and both are stored as null when the post has
                    // no domain.
                    values.put("domain", post.domain?.prefix)
                    values.put("domain_id", post.domain?.id)
                    values.put("post", json)
                    val id = db.insert("domain_posts", values)
                    Timber.i("inserted domain $post with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Live query over domain_posts filtered on the domain column. The JSON lives in a column named
     * post here, not in post_content as in the feed tables.
     */
    fun getDomainPosts(prefix: String): Observable<List<PostResponse>> {
        synchronized(db) {
            return db.createQuery("domain_posts", "SELECT * FROM domain_posts WHERE domain=?", prefix)
                    .mapToList { it?.getString("post")?.run { gson.fromJson(this, PostResponse::class.java) } }
        }
    }

    /**
     * Emits every cached favourites post in one list, with no paging, and emits again after each
     * write to favs.
     */
    fun getFavouritesFeed(): Observable<List<PostResponse>> {
        synchronized(db) {
            return db.createQuery("favs", "SELECT * FROM favs")
                    .mapToList { it?.getString("post_content")?.run { gson.fromJson(this, PostResponse::class.java) } }
        }
    }

    /**
     * Same replace-or-append page logic as putDomains, applied to favs. post_id, the domain prefix
     * and domain_id are stored beside the JSON so the vote, fav and removal helpers can find rows
     * by post or by domain.
     */
    fun putFavouritesFeed(posts: List<PostResponse>?, page: Int?) {
        if (posts == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    db.execute("DELETE FROM favs")
                }

                val values = ContentValues()
                posts.forEach { post ->
                    values.clear()
                    val json = gson.toJson(post)
                    values.put("post_id", post.id)
                    values.put("domain", post.domain?.prefix)
                    values.put("domain_id", post.domain?.id)
                    values.put("post_content", json)
                    val id = db.insert("favs", values)
                    Timber.i("inserted post in favs $post with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Live query over the whole mys table; the JSON is read from post_content.
     */
    fun getMyFeed(): Observable<List<PostResponse>> {
        synchronized(db) {
            return db.createQuery("mys", "SELECT * FROM mys")
                    .mapToList { it?.getString("post_content")?.run { gson.fromJson(this, PostResponse::class.java) } }
        }
    }

    /**
     * Same page handling and columns as putFavouritesFeed, writing into mys.
     */
    fun putMyFeed(posts: List<PostResponse>?, page: Int?) {
        if (posts == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    db.execute("DELETE FROM mys")
                }

                val values = ContentValues()
                posts.forEach { post ->
                    values.clear()
                    val json = gson.toJson(post)
                    values.put("post_id", post.id)
                    values.put("domain", post.domain?.prefix)
                    values.put("domain_id", post.domain?.id)
                    values.put("post_content", json)
                    val id = db.insert("mys", values)
                    Timber.i("inserted post in my $post with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Live query over the whole alls table; the JSON is read from post_content.
     */
    fun getAllFeed(): Observable<List<PostResponse>> {
        synchronized(db) {
            return db.createQuery("alls", "SELECT * FROM alls")
                    .mapToList { it?.getString("post_content")?.run { gson.fromJson(this, PostResponse::class.java) } }
        }
    }

    /**
     * Same page handling and columns as putFavouritesFeed, writing into alls.
     */
    fun putAllFeed(posts: List<PostResponse>?, page: Int?) {
        if (posts == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    db.execute("DELETE FROM alls")
                }

                val values = ContentValues()
                posts.forEach { post ->
                    values.clear()
                    val json = gson.toJson(post)
                    values.put("post_id", post.id)
                    values.put("domain", post.domain?.prefix)
                    values.put("domain_id", post.domain?.id)
                    values.put("post_content", json)
                    val id = db.insert("alls", values)
                    Timber.i("inserted post in all $post with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Live query over inboxes; each row's inbox_content is decoded as an InboxResponse.
     */
    fun getInboxesFeed(): Observable<List<InboxResponse>> {
        synchronized(db) {
            return db.createQuery("inboxes", "SELECT * FROM inboxes")
                    .mapToList { it?.getString("inbox_content")?.run { gson.fromJson(this, InboxResponse::class.java) } }
        }
    }

    /**
     * Page 1 or a null page clears inboxes and later pages append. Rows are keyed only by inbox_id
     * next to the JSON, so there are no domain columns here.
     */
    fun putInboxesFeed(inboxes: List<InboxResponse>?, page: Int?) {
        if (inboxes == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    db.execute("DELETE FROM inboxes")
                }

                val values = ContentValues()
                inboxes.forEach { inbox ->
                    values.clear()
                    val json = gson.toJson(inbox)
                    values.put("inbox_id", inbox.id)
                    values.put("inbox_content", json)
                    val id = db.insert("inboxes", values)
                    Timber.i("inserted inbox in inboxes $inbox with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Live query over notifications; the JSON comes from notif_content.
     */
    fun getNotificationsFeed(): Observable<List<NotificationResponse>> {
        synchronized(db) {
            return db.createQuery("notifications", "SELECT * FROM notifications")
                    .mapToList { it?.getString("notif_content")?.run { gson.fromJson(this, NotificationResponse::class.java) } }
        }
    }

    /**
     * Same replace-or-append logic as putInboxesFeed, keyed by notif_id.
     */
    fun putNotificationsFeed(notifications: List<NotificationResponse>?, page: Int?) {
        if (notifications == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    db.execute("DELETE FROM notifications")
                }

                val values = ContentValues()
                notifications.forEach { notification ->
                    values.clear()
                    val json = gson.toJson(notification)
                    values.put("notif_id", notification.id)
                    values.put("notif_content", json)
                    val id = db.insert("notifications", values)
                    Timber.i("inserted notification in notifications $notification with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * A rating of Int.MIN_VALUE makes the call return at once without writing anything. Otherwise
     * the first favs row for postId gets the new rating and user_vote, written back in one
     * transaction.
     */
    fun changeFavPostVote(postId: Long, rating: Int, vote: Int) {
        if (rating == Int.MIN_VALUE) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM favs WHERE post_id=\"$postId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("post_content").run {
                        val post = gson.fromJson(this, PostResponse::class.java)
                        post.rating = rating
                        post.user_vote = vote

                        val json = gson.toJson(post)
                        val values = ContentValues()
                        values.put("post_id", postId)
                        values.put("post_content", json)
                        val updated = db.update("favs", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                        Timber.i("updated vote of $updated post")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Same vote update as changeFavPostVote, applied to the mys table.
     */
    fun changeMyPostVote(postId: Long, rating: Int, vote: Int) {
        if (rating == Int.MIN_VALUE) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM mys WHERE post_id=\"$postId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("post_content").run {
                        val post = gson.fromJson(this, PostResponse::class.java)
                        post.rating = rating
                        post.user_vote = vote

                        val json = gson.toJson(post)
                        val values = ContentValues()
                        values.put("post_id", postId)
                        values.put("post_content", json)
                        val updated = db.update("mys", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                        Timber.i("updated vote of $updated post")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Same vote update as changeFavPostVote, applied to the alls table.
     */
    fun changeAllPostVote(postId: Long, rating: Int, vote: Int) {
        if (rating == Int.MIN_VALUE) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM alls WHERE post_id=\"$postId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("post_content").run {
                        val post = gson.fromJson(this, PostResponse::class.java)
                        post.rating = rating
                        post.user_vote = vote

                        val json = gson.toJson(post)
                        val values = ContentValues()
                        values.put("post_id", postId)
                        values.put("post_content", json)
                        val updated = db.update("alls", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                        Timber.i("updated vote of $updated post")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Vote update for domain_posts, where the JSON column is post rather than post_content.
     */
    fun changeDomainPostVote(postId: Long, rating: Int, vote: Int) {
        if (rating == Int.MIN_VALUE) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM domain_posts WHERE post_id=\"$postId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("post").run {
                        val post = gson.fromJson(this, PostResponse::class.java)
                        post.rating = rating
                        post.user_vote = vote

                        val json = gson.toJson(post)
                        val values = ContentValues()
                        // The update sets domain, post_id and post only. domain_id is not in the
                        // values and keeps its stored value, while domain is refreshed from the
                        // decoded post.
                        values.put("domain", post.domain?.prefix)
                        values.put("post_id", postId)
                        values.put("post", json)
                        val updated = db.update("domain_posts", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                        Timber.i("updated vote of $updated post")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Has no Int.MIN_VALUE check of its own. Within this class it is called only from
     * changePostVote, which checks the rating before calling it.
     */
    private fun changeOrphanedPostVote(postId: Long, rating: Int, vote: Int) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM orphans WHERE post_id=\"$postId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("post_content").run {
                        val post = gson.fromJson(this, PostResponse::class.java)
                        post.rating = rating
                        post.user_vote = vote

                        val json = gson.toJson(post)
                        val values = ContentValues()
                        values.put("domain", post.domain?.prefix)
                        values.put("post_id", postId)
                        values.put("post_content", json)
                        val updated = db.update("orphans", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                        Timber.i("updated vote of $updated post")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * rating is nullable here. A null rating passes the Int.MIN_VALUE check and is written into
     * the comment as null.
     */
    fun changeNotificationCommentVote(notifId: Long, rating: Int?, vote: Int) {
        if (rating == Int.MIN_VALUE) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM notifications WHERE notif_id=\"$notifId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("notif_content").run {
                        val notificationResponse = gson.fromJson(this, NotificationResponse::class.java)
                        // The safe calls mean that a notification with no data or no comment is
                        // re-encoded and written back without those fields changed.
                        notificationResponse.data?.comment?.rating = rating
                        notificationResponse.data?.comment?.user_vote = vote

                        val json = gson.toJson(notificationResponse)
                        val values = ContentValues()
                        values.put("notif_id", notifId)
                        values.put("notif_content", json)
                        val updated = db.update("notifications", values, CONFLICT_REPLACE, "notif_id=?", *arrayOf(notifId.toString()))
                        Timber.i("updated vote of comment in $updated notification")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Looks the post up in five post tables at once and returns the first decoded match, or null
     * when none of them holds it.
     */
    private fun getPost(postId: Long): PostResponse? {
        var post: PostResponse? = null
        synchronized(db) {
            // In a compound SELECT the result's column names come from the first SELECT, so the
            // JSON is read through the domain_posts name post whichever table matched. LIMIT 1
            // applies to the whole union, and UNION also removes rows that are identical across
            // tables.
            val cursor = db.query("SELECT * FROM domain_posts WHERE post_id=\"$postId\"" +
                    " UNION SELECT * FROM favs WHERE post_id=\"$postId\"" +
                    " UNION SELECT * FROM alls WHERE post_id=\"$postId\"" +
                    " UNION SELECT * FROM mys WHERE post_id=\"$postId\"" +
                    " UNION SELECT * FROM orphans WHERE post_id=\"$postId\" LIMIT 1")
            if (cursor.moveToNext()) {
                cursor.getString("post")?.run {
                    post = gson.fromJson(this, PostResponse::class.java)
                }
            }

            cursor.close()
            return post
        }
    }

    /**
     * The read happens right away, when this is called, not on subscription. The Observable emits
     * that one snapshot, or completes empty when no table held the post, and it does not emit
     * again after later writes.
     */
    fun getPostObservable(postId: Long): Observable<PostResponse> {
        return getPost(postId)
                .run {
                    if (this != null) Observable.just(this)
                    else Observable.empty<PostResponse>()
                }
    }

    /**
     * Same page logic as putDomains, applied to search results.
     */
    fun putSearchResult(result: List<DomainResponse>?, page: Int?) {
        if (result == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                if (page == null || page == 1) {
                    // executeAndTrigger notifies search observers of the delete itself, so
                    // subscribers see a cleared first page even when result is empty and no insert
                    // follows.
                    db.executeAndTrigger("search", "DELETE FROM search")
                }

                val values = ContentValues()
                result.forEach { domain ->
                    values.clear()
                    val json = gson.toJson(domain)
                    values.put("domain_id", domain.id)
                    values.put("domain_content", json)
                    val id = db.insert("search", values)
                    Timber.i("inserted search $domain with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Live query over the search table. Unlike the other readers, it builds the query without
     * taking the db lock.
     */
    fun getSearchResult(): Observable<List<DomainResponse>> {
        return db.createQuery("search", "SELECT * FROM search")
                .mapToList { it?.getString("domain_content")?.run { gson.fromJson(this, DomainResponse::class.java) } }
    }

    /**
     * sqlbrite triggers by table name, so this query runs again after any write to comments, even
     * a write for a different post.
     */
    fun getComments(postId: Long): Observable<List<CommentResponse>> {
        synchronized(db) {
            return db.createQuery("comments", "SELECT * FROM comments WHERE post_id=\"$postId\"")
                    .mapToList { it?.getString("comment")?.run { gson.fromJson(this, CommentResponse::class.java) } }
        }
    }

    /**
     * Replaces the post's whole comment set every time, with no paging: the existing rows for
     * postId are deleted first, then each comment is inserted. A null list leaves the stored
     * comments untouched, while an empty list clears them.
     */
    fun putComments(postId: Long, comments: List<CommentResponse>?) {
        if (comments == null) {
            return
        }

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                // The delete and the inserts share one transaction, so subscribers get a single
                // notification when it ends instead of seeing an empty list first.
                db.delete("comments", "post_id=?", postId.toString())

                val values = ContentValues()
                comments.forEach { comment ->
                    values.clear()
                    val json = gson.toJson(comment)
                    values.put("post_id", postId)
                    values.put("comment_id", comment.id)
                    values.put("comment", json)
                    // CONFLICT_REPLACE makes a row that clashes on a uniqueness constraint replace
                    // the older row instead of failing the insert.
                    val id = db.insert("comments", values, CONFLICT_REPLACE)
                    Timber.i("inserted comment in comment $comment with id=$id")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Returns the cached comment after applying the vote, or null when no row has commentId.
     */
    fun changeCommentVote(commentId: Long, rating: Int, vote: Int): CommentResponse? {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM comments WHERE comment_id=\"$commentId\"")

                // Marked successful before returning because nothing has been written yet; finally
                // still ends the transaction.
                if (!cursor.moveToNext()) {
                    cursor.close()
                    transaction.markSuccessful()
                    return null
                }

                val response = cursor.getString("comment")
                // post_id is read back so the rewritten row stays attached to the same post.
                val postId = cursor.getInt("post_id")
                cursor.close()
                val comment = gson.fromJson(response, CommentResponse::class.java)

                // With the Int.MIN_VALUE rating the stored comment is returned as it is. This path
                // returns before markSuccessful, but nothing has been written, so the unmarked
                // transaction has nothing to undo.
                if (rating == Int.MIN_VALUE) {
                    return comment
                }

                comment.rating = rating
                comment.user_vote = vote

                val json = gson.toJson(comment)
                val values = ContentValues()
                values.put("post_id", postId)
                values.put("comment_id", commentId)
                values.put("comment", json)
                val updated = db.update("comments", values, CONFLICT_REPLACE, "comment_id=?", commentId.toString())
                Timber.i("updated vote of $updated comment")
                transaction.markSuccessful()
                return comment
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Applies the vote to each of the five post tables that holds the post, each in its own
     * transaction, then returns a one-shot snapshot from getPostObservable. A rating of
     * Int.MIN_VALUE skips all writes and just returns the cached post.
     */
    fun changePostVote(id: Long, rating: Int, vote: Int): Observable<PostResponse> {
        if (rating != Int.MIN_VALUE) {
            changeFavPostVote(id, rating, vote)
            changeMyPostVote(id, rating, vote)
            changeAllPostVote(id, rating, vote)
            changeDomainPostVote(id, rating, vote)
            changeOrphanedPostVote(id, rating, vote)
        }
        return getPostObservable(id)
    }

    /**
     * Toggles a post's favourite state across the cache and returns the updated post once.
     */
    fun changePostFavStatus(id: Long, favouritesCount: Int?, removeFromFavs: Boolean): Observable<PostResponse> {
        // The snapshot is taken before any change, so the in-memory fallback below starts from the
        // stored, untoggled value.
        val post = getPost(id)
        if (removeFromFavs) {
            removePostFromFav(id)
        }

        // Only the orphans update count is kept. The counts from mys, alls and domain_posts are
        // discarded, so a match there alone does not trigger the re-read.
        var updated: Int = 0
        if (favouritesCount != null) {
            changeMyPostFavStatus(id, favouritesCount)
            changeAllPostFavStatus(id, favouritesCount)
            changeDomainPostFavStatus(id, favouritesCount)
            updated = changeOrhanedPostFavStatus(id, favouritesCount)
        }

        // Example: if orphans held the post, updated is 1 and the post is read back from the
        // tables, already toggled. If it did not, the snapshot is toggled in memory and returned
        // instead.
        if (updated > 0) {
            return getPostObservable(id)
        }

        // A null snapshot means no table held the post, so the caller gets an empty Observable.
        return post.run { if (this != null) {
            // A null flag counts as not yet favourited: null becomes true, true becomes false and
            // false becomes true. favourites_count takes favouritesCount as given, so a null count
            // is copied into the returned post.
            in_favourites = in_favourites?.let { !it } ?: true
            this.favourites_count = favouritesCount
            Observable.just(this)
        } else {
            Observable.empty<PostResponse>()
        }}
    }

    /**
     * A null interested skips all writes. Otherwise in_interests is set in all five post tables,
     * each in its own locked step, and then the post is read back once.
     */
    fun changePostInterestedStatus(id: Long, interested: Boolean?): Observable<PostResponse> {
        if (interested != null) {
             changeFavPostIntStatus(id, interested)
             changeMyPostIntStatus(id, interested)
             changeAllPostIntStatus(id, interested)
             changeDomainPostIntStatus(id, interested)
             changeOrphanedPostIntStatus(id, interested)
        }

        return getPostObservable(id)
    }

    /**
     * Sets unread_comments_count to 0 in each of the five post tables that holds the post. Each
     * helper takes the lock separately, and no transaction spans them.
     */
    fun changePostUnreadCount(id: Long) {
        changeFavPostUnreadCount(id)
        changeMyPostUnreadCount(id)
        changeAllPostUnreadCount(id)
        changeDomainPostUnreadCount(id)
        changeOrphanedPostUnreadCount(id)
    }

    /**
     * Reads at call time and wraps the single result, like getPostObservable, so it emits one
     * snapshot or completes empty.
     */
    fun getInbox(inboxId: Long): Observable<InboxResponse> {
        var inbox: InboxResponse ?= null

        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                // LIMIT 1 returns the first row even if several rows share inbox_id.
                val cursor = db.query("SELECT * FROM inboxes WHERE inbox_id=\"$inboxId\" LIMIT 1")
                if (cursor.moveToNext()) {
                    cursor.getString("inbox_content")?.run {
                        inbox = gson.fromJson(this, InboxResponse::class.java)
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }

        return inbox.run {
            if (this != null) Observable.just(this)
            else Observable.empty<InboxResponse>()
        }
    }

    /**
     * Sets unread_comments_count on the cached inbox to 0, using the same select, decode, update
     * steps as the post helpers, inside one transaction.
     */
    fun changeInboxUnreadCount(inboxId: Long) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                val cursor = db.query("SELECT * FROM inboxes WHERE inbox_id=\"$inboxId\"")
                if (cursor.moveToNext()) {
                    cursor.getString("inbox_content").run {
                        val inboxResponse = gson.fromJson(this, InboxResponse::class.java)
                        inboxResponse.unread_comments_count = 0

                        val json = gson.toJson(inboxResponse)
                        val values = ContentValues()
                        values.put("inbox_id", inboxId)
                        values.put("inbox_content", json)
                        val updated = db.update("inboxes", values, CONFLICT_REPLACE, "inbox_id=?", *arrayOf(inboxId.toString()))
                        Timber.i("updated unread of $updated inbox")
                    }
                }

                cursor.close()
                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Deletes the post from the alls, mys, favs and domain_posts tables; the orphans table is not
     * touched. Each delete runs outside a transaction and triggers its own table's observers.
     */
    fun removePost(postId: Long) {
        removePostFromAll(postId)
        removePostFromMy(postId)
        removePostFromFav(postId)
        removePostFromDomainsPost(postId)
    }

    /**
     * Deletes by domain_id rather than post_id in the same four tables, each in its own short
     * transaction. Rows stored with a null domain_id never match.
     */
    fun removePostsByDomain(domainId: Long) {
        removePostsFromAll(domainId)
        removePostsFromMy(domainId)
        removePostsFromFav(domainId)
        removePostsFromDomainsPost(domainId)
    }

    // Stores the post only if it isn't cached in any of the post tables yet
    fun putOrphanedPost(post: PostResponse?) {
        // A null post returns at once.
        post ?: return

        val postId = post.id
        // This existence check runs outside synchronized(db); only the insert below takes the
        // lock.
        val cursor = db.query("SELECT * FROM domain_posts WHERE post_id=\"$postId\"" +
                " UNION SELECT * FROM favs WHERE post_id=\"$postId\"" +
                " UNION SELECT * FROM alls WHERE post_id=\"$postId\"" +
                " UNION SELECT * FROM mys WHERE post_id=\"$postId\"" +
                " UNION SELECT * FROM orphans WHERE post_id=\"$postId\" LIMIT 1")

        val orphaned = cursor
                .moveToNext()
                .run {
                    if (this) {
                        cursor.getString("post")?.run {
                            gson.fromJson(this, PostResponse::class.java)
                        }
                    } else null
                }
        cursor.close()

        // Runs only when no table held the post. The row goes into domain_posts with the same
        // columns putDomainPosts fills, so getDomainPosts for that prefix will include it.
        orphaned ?: run {
            synchronized(db) {
                val transaction = db.newTransaction()
                try {
                    val values = ContentValues()
                    values.clear()
                    val json = gson.toJson(post)
                    values.put("post_id", post.id)
                    values.put("domain", post.domain?.prefix)
                    values.put("domain_id", post.domain?.id)
                    values.put("post", json)
                    // A single insert, but still wrapped in a transaction, so the domain_posts
                    // notification is sent when the transaction ends.
                    val id = db.insert("domain_posts", values)
                    Timber.i("inserted orphaned $post with id=$id")

                    transaction.markSuccessful()
                } finally {
                    transaction.end()
                }
            }
        }
    }

    /**
     * delete returns the number of rows removed, which run exposes as this for the log line. The
     * same pattern is used in the next three removers.
     */
    private fun removePostFromAll(postId: Long) {
        synchronized(db) {
            db.delete("alls", "post_id=?", postId.toString()).run {
                Timber.i("deleted $this post from all table")
            }
        }
    }

    private fun removePostFromMy(postId: Long) {
        synchronized(db) {
            db.delete("mys", "post_id=?", postId.toString()).run {
                Timber.i("deleted $this post from my table")
            }
        }
    }

    private fun removePostFromFav(postId: Long) {
        synchronized(db) {
            db.delete("favs", "post_id=?", postId.toString()).run {
                Timber.i("deleted $this post from fav table")
            }
        }
    }

    private fun removePostFromDomainsPost(postId: Long) {
        synchronized(db) {
            db.delete("domain_posts", "post_id=?", postId.toString()).run {
                Timber.i("deleted $this post from domains posts table")
            }
        }
    }

    /**
     * A single delete in its own transaction. The four by-domain removers differ only in the table
     * they clear.
     */
    private fun removePostsFromAll(domainId: Long) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                db.delete("alls", "domain_id=?", domainId.toString()).run {
                    Timber.i("deleted $this post from all table")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    private fun removePostsFromMy(domainId: Long) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                db.delete("mys", "domain_id=?", domainId.toString()).run {
                    Timber.i("deleted $this post from my table")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    private fun removePostsFromFav(domainId: Long) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                db.delete("favs", "domain_id=?", domainId.toString()).run {
                    Timber.i("deleted $this post from fav table")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    private fun removePostsFromDomainsPost(domainId: Long) {
        synchronized(db) {
            val transaction = db.newTransaction()
            try {
                db.delete("domain_posts", "domain_id=?", domainId.toString()).run {
                    Timber.i("deleted $this post from domains posts table")
                }

                transaction.markSuccessful()
            } finally {
                transaction.end()
            }
        }
    }

    /**
     * Runs with no transaction of its own. The select and the update are held together only by the
     * db lock, which serialises the methods of this class that lock the same instance.
     */
    private fun changeFavPostUnreadCount(postId: Long) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM favs WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.unread_comments_count = 0

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("favs", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated unread of $updated post")
                }
            }

            cursor.close()
        }
    }

    private fun changeMyPostUnreadCount(postId: Long) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM mys WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.unread_comments_count = 0

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("mys", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated unread of $updated post")
                }
            }

            cursor.close()
        }
    }

    private fun changeAllPostUnreadCount(postId: Long) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM alls WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.unread_comments_count = 0

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("alls", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated unread of $updated post")
                }
            }

            cursor.close()
        }
    }

    /**
     * The domain_posts variant reads and writes the post column and refreshes domain from the
     * decoded post, leaving domain_id as stored.
     */
    private fun changeDomainPostUnreadCount(postId: Long) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM domain_posts WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.unread_comments_count = 0

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("domain", post.domain?.prefix)
                    values.put("post_id", postId)
                    values.put("post", json)
                    val updated = db.update("domain_posts", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated unread of $updated post")
                }
            }

            cursor.close()
        }
    }

    /**
     * The orphans variant also writes domain, taken from the decoded post's prefix.
     */
    private fun changeOrphanedPostUnreadCount(postId: Long) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM orphans WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.unread_comments_count = 0

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("domain", post.domain?.prefix)
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("orphans", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated unread of $updated post")
                }
            }

            cursor.close()
        }
    }

    /**
     * Sets in_interests to the given value rather than toggling it, so repeated calls with the
     * same value leave the row unchanged in content.
     */
    private fun changeFavPostIntStatus(postId: Long, interested: Boolean) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM favs WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_interests = interested

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("favs", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated interest of $updated post")
                }
            }

            cursor.close()
        }
    }

    private fun changeMyPostIntStatus(postId: Long, interested: Boolean) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM mys WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_interests = interested

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("mys", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated interest of $updated post")
                }
            }

            cursor.close()
        }
    }

    private fun changeAllPostIntStatus(postId: Long, interested: Boolean) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM alls WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_interests = interested

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("alls", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated interest of $updated post")
                }
            }

            cursor.close()
        }
    }

    /**
     * Same as the other interest helpers, but on domain_posts, with the post column and domain
     * refreshed.
     */
    private fun changeDomainPostIntStatus(postId: Long, interested: Boolean) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM domain_posts WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_interests = interested

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("domain", post.domain?.prefix)
                    values.put("post_id", postId)
                    values.put("post", json)
                    val updated = db.update("domain_posts", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated interest of $updated post")
                }
            }

            cursor.close()
        }
    }

    private fun changeOrphanedPostIntStatus(postId: Long, interested: Boolean) {
        synchronized(db) {
            val cursor = db.query("SELECT * FROM orphans WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_interests = interested

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("domain", post.domain?.prefix)
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    val updated = db.update("orphans", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated interest of $updated post")
                }
            }

            cursor.close()
        }
    }

    /**
     * Returns the number of rows updated, or 0 when mys has no such post. The return value is
     * discarded by changePostFavStatus.
     */
    private fun changeMyPostFavStatus(postId: Long, favouritesCount: Int): Int {
        var updated: Int = 0

        synchronized(db) {
            val cursor = db.query("SELECT * FROM mys WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    // The flag is flipped from its stored value, not set to a target, so two calls
                    // in a row bring it back to where it started; null counts as false and becomes
                    // true.
                    post.in_favourites = post.in_favourites?.let { !it } ?: true
                    post.favourites_count = favouritesCount

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    updated = db.update("mys", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated fav of $updated post")
                }
            }

            cursor.close()
        }

        return updated
    }

    /**
     * Same toggle and count update as changeMyPostFavStatus, applied to alls.
     */
    private fun changeAllPostFavStatus(postId: Long, favouritesCount: Int): Int {
        var updated: Int = 0

        synchronized(db) {
            val cursor = db.query("SELECT * FROM alls WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_favourites = post.in_favourites?.let { !it } ?: true
                    post.favourites_count = favouritesCount

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    updated = db.update("alls", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated fav of $updated post")
                }
            }

            cursor.close()
        }

        return updated
    }

    /**
     * domain_posts variant of the toggle, using the post column and refreshing domain from the
     * decoded post.
     */
    private fun changeDomainPostFavStatus(postId: Long, favouritesCount: Int): Int {
        var updated: Int = 0

        synchronized(db) {
            val cursor = db.query("SELECT * FROM domain_posts WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_favourites = post.in_favourites?.let { !it } ?: true
                    post.favourites_count = favouritesCount

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("domain", post.domain?.prefix)
                    values.put("post_id", postId)
                    values.put("post", json)
                    updated = db.update("domain_posts", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated fav of $updated post")
                }
            }

            cursor.close()
        }

        return updated
    }

    /**
     * Its return value is the one changePostFavStatus uses to choose between re-reading the post
     * and toggling its in-memory snapshot.
     */
    private fun changeOrhanedPostFavStatus(postId: Long, favouritesCount: Int): Int {
        var updated: Int = 0

        synchronized(db) {
            val cursor = db.query("SELECT * FROM orphans WHERE post_id=\"$postId\"")
            if (cursor.moveToNext()) {
                cursor.getString("post_content").run {
                    val post = gson.fromJson(this, PostResponse::class.java)
                    post.in_favourites = post.in_favourites?.let { !it } ?: true
                    post.favourites_count = favouritesCount

                    val json = gson.toJson(post)
                    val values = ContentValues()
                    values.put("domain", post.domain?.prefix)
                    values.put("post_id", postId)
                    values.put("post_content", json)
                    updated = db.update("orphans", values, CONFLICT_REPLACE, "post_id=?", *arrayOf(postId.toString()))
                    Timber.i("updated fav of $updated post")
                }
            }

            cursor.close()
        }

        return updated
    }

    /**
     * Looks a column up by name with getColumnIndexOrThrow, which throws IllegalArgumentException
     * when the cursor has no such column instead of returning -1. The result is null for an SQL
     * NULL value.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun Cursor.getString(columnName: String?): String? {
        return getString(getColumnIndexOrThrow(columnName))
    }

    /**
     * Same by-name lookup for integer columns. changeCommentVote uses it to read post_id back
     * before rewriting a comment row.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun Cursor.getInt(columnName: String?): Int {
        return getInt(getColumnIndexOrThrow(columnName))
    }
}
