/*
 * Declares the data operations the app's other layers call for accounts, feeds, domains, posts,
 * comments, votes, notifications and inboxes. Every method returns an RxJava 1 Observable, so
 * callers subscribe to receive the result or an error. Paged feed calls share the same fromPull
 * and page arguments. Vote calls take an id with a value. Changes report either a Boolean or the
 * updated entity. Nothing here imposes an order of calls; that rests with the implementing class.
 */
package us.gallelor.android.data.repository

import kotlin.Pair
import kotlin.Triple

import rx.Observable

import us.gallelor.android.data.entity.AmneziaCredentials
import us.gallelor.android.data.entity.AuthProvider
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.DomainInfo
import us.gallelor.android.data.entity.DomainPermissions
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewComment
import us.gallelor.android.data.entity.NewInbox
import us.gallelor.android.data.entity.NewPost
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.PostPermissions
import us.gallelor.android.data.entity.Registration
import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.data.entity.User

interface Repository {

    fun isAuthorized(): Observable<Boolean>

    /**
     * Both strings arrive packed in one Pair, so callers must build the pair before calling; the
     * Boolean reports the outcome.
     */
    fun authorizeUser(parameter: Pair<String, String>) : Observable<Boolean>

    /**
     * Pairs a string with an AuthProvider, unlike authorizeUser's two plain strings.
     */
    fun oAuthorizeUser(parameter: Pair<String, AuthProvider>) : Observable<Boolean>

    fun amnezia(parameter: AmneziaCredentials) : Observable<Boolean>

    fun deleteAccount() : Observable<Boolean>

    fun oAuthRegister(parameter: OAuthCredentials) : Observable<Boolean>

    fun registerUser(parameter: Registration) : Observable<Boolean>

    /**
     * Paged feeds share this fromPull and page pair of arguments; how fromPull changes loading is
     * left to the implementing class.
     */
    fun getMyFeed(fromPull: Boolean, page: Int) : Observable<List<Post>>

    fun getFavouritesFeed(fromPull: Boolean, page: Int) : Observable<List<Post>>

    fun getAllFeed(fromPull: Boolean, page: Int) : Observable<List<Post>>

    fun getSubscribedDomains(): Observable<List<Domain>>

    fun getPinnedPost(prefix: String) : Observable<Post>

    fun getDomainInfo(prefix: String) : Observable<DomainInfo>

    fun checkDomainPermissions(domainId: Long) : Observable<DomainPermissions>

    fun checkPostPermissions(postId: Long) : Observable<PostPermissions>

    fun getDomainFeedPreview(prefix: String) : Observable<List<Post>>

    /**
     * excludeId is the only nullable argument in the interface, so callers may pass null here.
     */
    fun getDomainFeed(prefix: String, fromPull: Boolean, page: Int, excludeId: Long?) : Observable<List<Post>>

    fun getDomains(fromPull: Boolean, page: Int) : Observable<List<Domain>>

    /**
     * Unlike getDomains, this takes only a page and no fromPull flag.
     */
    fun getAllDomains(page: Int) : Observable<List<Domain>>

    /**
     * Emits a count and a User together in one Pair.
     */
    fun countSubscriptions() : Observable<Pair<Int, User>>

    /**
     * Results come as a Pair of the matching domain list and a Boolean flag, both from one
     * emission.
     */
    fun searchDomains(query: String, page: Int) : Observable<Pair<List<Domain>, Boolean>>

    fun getTagsSuggestion(query: String) : Observable<List<String>>

    fun uploadPhoto(path: String) : Observable<MediaUpload>

    fun submitPost(domain: String, post: NewPost) : Observable<Post>

    /**
     * Takes both a Domain object and a separate id, so callers must supply the two together.
     */
    fun subscribeDomain(domain: Domain,domainId: Long) : Observable<Boolean>

    fun unsubscribeDomain(domain: Domain,domainId: Long) : Observable<Boolean>

    fun ignoreDomain(domainId: Long) : Observable<Boolean>

    /**
     * Each vote call takes a Pair of a Long id and an Int value. voteFav, voteAll, voteMy and
     * voteDomain emit only a Boolean. votePost and voteComment emit the updated entity.
     */
    fun voteFav(parameter: Pair<Long, Int>) : Observable<Boolean>

    fun voteAll(parameter: Pair<Long, Int>) : Observable<Boolean>

    fun votePost(parameter: Pair<Long, Int>) : Observable<Post>

    fun voteMy(parameter: Pair<Long, Int>) : Observable<Boolean>

    fun voteDomain(parameter: Pair<Long, Int>) : Observable<Boolean>

    fun getPost(postId: Long) : Observable<Post>

    fun getComments(postId: Long) : Observable<List<Comment>>

    fun voteComment(parameter: Pair<Long, Int>) : Observable<Comment>

    fun submitPostComment(postId: Long, comment: NewComment) : Observable<Comment>

    fun reportPost(postId: Long) : Observable<Boolean>

    fun ignorePost(postId: Long) : Observable<Boolean>

    /**
     * Takes a post id as well as the user id being ignored.
     */
    fun ignoreUser(postId: Long, userId: Long) : Observable<Boolean>

    fun markPostAsRead(postId: Long) : Observable<Boolean>

    /**
     * These four calls emit the Post back, so callers can refresh their copy from the result
     * instead of refetching.
     */
    fun addToInterested(postId: Long) : Observable<Post>

    fun removeFromInterested(postId: Long) : Observable<Post>

    fun addToFavorites(postId: Long) : Observable<Post>

    fun removeFromFavourites(postId: Long) : Observable<Post>

    fun getNotificationsFeed(fromPull: Boolean, page: Int) : Observable<List<Notification>>

    /**
     * Takes a Triple of two Long ids and an Int vote value.
     */
    fun voteNotificationComment(parameter: Triple<Long, Long, Int>): Observable<Boolean>

    /**
     * Needs both the UnsubscribeParams and an href string.
     */
    fun ignoreNotification(params: UnsubscribeParams, href: String): Observable<Boolean>

    fun getInboxesFeed(fromPull: Boolean, page: Int): Observable<List<Inbox>>

    fun submitInbox(newInbox: NewInbox) : Observable<Inbox>

    fun getInbox(inboxId: Long): Observable<Inbox>

    fun getInboxComments(inboxId: Long): Observable<List<Comment>>

    fun submitInboxComment(inboxId: Long,comment: NewComment) : Observable<Comment>

    fun getNotificationSettings(): Observable<NotificationSettings>

    /**
     * Emits the NotificationSettings back after the change.
     */
    fun changeNotificationSettings(settings: NotificationSettings): Observable<NotificationSettings>

    fun markInboxAsRead(inboxId: Long) : Observable<Boolean>

    /**
     * Takes no id, unlike markInboxAsRead and markPostAsRead, so it is not scoped to a single
     * item.
     */
    fun markNotificationsAsRead(): Observable<Boolean>
}
