/*
 * Wraps a Retrofit DirtyApi service in Rx Observables, one method per server operation, so callers
 * get entities, plain lists and single values instead of raw response bodies. The constructor
 * builds the service once from the given base URL, OkHttp client and converter factory, together
 * with an Rx call adapter that handles errors. Most methods pass the session's uid and sid
 * straight through. They add a TIMEOUT_INTERVAL-second timeout and then map the response down to
 * the part callers need. The returned Observables are cold, so no request is sent until something
 * subscribes.
 */
package us.gallelor.android.data.api

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Converter
import retrofit2.Retrofit

import rx.Observable

import us.gallelor.android.core.TIMEOUT_INTERVAL
import us.gallelor.android.data.dto.AmneziaRequest
import us.gallelor.android.data.dto.AuthRequest
import us.gallelor.android.data.dto.CommentRequest
import us.gallelor.android.data.dto.InboxRequest
import us.gallelor.android.data.dto.MediaUploadResponse
import us.gallelor.android.data.dto.NewPostRequest
import us.gallelor.android.data.dto.OAuthRegisterRequest
import us.gallelor.android.data.dto.OAuthRequest
import us.gallelor.android.data.dto.RegisterRequest
import us.gallelor.android.data.dto.UnsubscribeParamsDto
import us.gallelor.android.data.dto.VoteRequest
import us.gallelor.android.data.entity.AmneziaCredentials
import us.gallelor.android.data.entity.AuthProvider
import us.gallelor.android.data.entity.DateThreshold
import us.gallelor.android.data.entity.FeedSorting
import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.entity.RatingThreshold
import us.gallelor.android.data.entity.Registration
import us.gallelor.android.data.mappers.toDto
import us.gallelor.android.data.mappers.toEntity

/**
 * Holds no per-call state: each method reads only its arguments and the service built below, so
 * calls do not depend on one another's order.
 */
class NetworkClient(baseUrl: String, client: OkHttpClient, converter: Converter.Factory) {

    /**
     * Built once when the instance is created. The converter factory decides how request and
     * response bodies are serialized. The Rx call adapter factory lets DirtyApi methods return
     * Observables, which the timeout and map operators below chain onto.
     */
    private var api: DirtyApi = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(converter)
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .client(client)
            .build()
            .create(DirtyApi::class.java)

    /**
     * Copies the registration fields positionally as username, gender, password and email, so
     * reordering them would send values under the wrong fields. The timeout, here and in most
     * methods below, switches to an Observable failing with Exception("timeout") when no response
     * arrives within TIMEOUT_INTERVAL seconds, and it unsubscribes from the pending call.
     */
    fun registerUser(credentials: Registration) =
            api.register(RegisterRequest(credentials.username,
                            credentials.gender,
                            credentials.password,
                            credentials.email))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    /**
     * The provider is sent as its enum constant name in lower case, the same conversion
     * oAuthorizeUser uses, so both calls name a provider the same way.
     */
    fun oAuthRegister(credentials: OAuthCredentials) =
            api.oAuthRegister(
                    OAuthRegisterRequest(credentials.token,
                            credentials.username,
                            credentials.provider.name.toLowerCase()))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    /**
     * The pair's first value becomes the first AuthRequest argument and its second value the
     * second; empty strings are passed on unchanged.
     */
    fun authorizeUser(credentials: Pair<String, String>) =
            api.authorize(AuthRequest(credentials.first, credentials.second))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun oAuthorizeUser(credentials: Pair<String, AuthProvider>) =
            api.oAuthorize(OAuthRequest(credentials.first, credentials.second.name.toLowerCase()))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun resetPassword(credentials: AmneziaCredentials) =
            api.resetPassword(AmneziaRequest(credentials.username, credentials.email))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    /**
     * A null page is forwarded as is. The result is the response's domain list, or null when the
     * response has none, so subscribers must handle a null emission.
     */
    fun getDomains(uid: String, sid: String, page: Int?) =
            api.getDomains(uid, sid, page = page)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.domains?.toList() }

    fun subscribeDomain(domainId: Long, uid: String, sid: String) =
            api.subscribeDomain(domainId, uid, sid)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun unsubscribeDomain(domainId: Long, uid: String, sid: String) =
            api.unsubscribeDomain(domainId, uid, sid)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    // Requests every page from the reported one up to page_count and collects all their domains
    fun getSubscribedDomains(uid: String, sid: String) =
            api.getSubscribedDomains(uid, sid).flatMap {
                // Both page fields must be present. If either is null, the first response's
                // domains are dropped and the final list is empty rather than an error.
                if (it.page_count != null && it.page != null) {
                    // The range starts from the page the first response reports, so that page is
                    // fetched a second time and its domains come from the repeat request. For page
                    // 1 and page_count 3, pages 1, 2 and 3 are requested. If page is greater than
                    // page_count, the range is empty and so is the result.
                    val first = it.page ?: 1
                    val last = it.page_count ?: 1
                    // flatMap subscribes to every page request together and merges responses as
                    // they arrive, so domains from different pages can appear in any order in the
                    // final list, and one failed page fails the whole result.
                    Observable.from(IntRange(first, last)).flatMap { api.getSubscribedDomains(uid, sid, page = it) }
                } else {
                    Observable.empty()
                }
            }.flatMapIterable { it.domains?.toList() ?: listOf() }.toList()

    /**
     * Each filter is sent as its networkValue, and a null filter stays null. excludeId has no
     * default, so callers must pass it explicitly, even when it is null. The result is the page's
     * posts, or null when the response has none.
     */
    fun getDomainFeed(uid: String? = null,
                      sid: String? = null,
                      prefix: String? = null,
                      sorting: FeedSorting? = null,
                      dateThreshold: DateThreshold? = null,
                      ratingThreshold: RatingThreshold? = null,
                      page: Int? = null,
                      pageLim: Int? = null,
                      excludeId : Long?) =
            api.getDomainFeed(uid = uid,
                    sid = sid,
                    prefix = prefix,
                    page = page,
                    pageLim = pageLim,
                    sorting = sorting?.networkValue,
                    dateThreshold = dateThreshold?.networkValue,
                    ratingThreshold = ratingThreshold?.networkValue,
                    excludeId = excludeId
            ).timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.posts?.toList() }

    /**
     * prefix is required, while uid and sid default to null, so this call can be built without
     * session values.
     */
    fun getPinnedPost(uid: String? = null,
                      sid: String? = null,
                      prefix: String) =
            api.getPinnedPost(uid = uid, sid = sid, prefix = prefix)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun getFavourites(uid: String,
                      sid: String,
                      username: String,
                      page: Int) =
            api.getFavouritesFeed(uid, sid, username, page)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.posts?.toList() }

    /**
     * The result is the post's rating after the vote, not an indication of success. A missing
     * rating comes as Int.MIN_VALUE, which the database takes as no change.
     */
    fun votePost(uid: String, sid: String,
                 postId: Long, vote: Int) =
            api.votePost(uid, sid, postId, VoteRequest(vote))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.post.rating ?: Int.MIN_VALUE }

    /**
     * Unlike getAllFeed, sorting is required here and page has no default; the date and rating
     * filters may still be null.
     */
    fun getMyFeed(uid: String, sid: String, sorting: FeedSorting, date: DateThreshold?, rating: RatingThreshold?, page: Int) =
            api.getMyFeed(uid, sid, sorting.networkValue, date?.networkValue, rating?.networkValue, page)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.posts?.toList() }

    fun getAllFeed(uid: String? = null, sid: String? = null, sorting: FeedSorting? = null, date: DateThreshold? = null, rating: RatingThreshold? = null, page: Int) =
            api.getAllFeed(uid, sid, sorting?.networkValue, date?.networkValue, rating?.networkValue, page)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.posts?.toList() }

    /**
     * Returned exactly as DirtyApi produces it, with neither the timeout nor a mapping added, so
     * subscribers receive the raw response type.
     */
    fun getCurrentUser(uid: String, sid: String) =
            api.getCurrentUser(uid, sid)

    fun getUnreadInboxesCount(uid: String, sid: String) =
            api.getUnreadInboxesCount(uid, sid)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.count }

    /**
     * Only maps the response to its count; unlike getUnreadInboxesCount above, no timeout is
     * added.
     */
    fun getUnreadNotificationsCount(uid: String, sid: String) =
            api.getUnreadNotificationsCount(uid, sid).map { it.count }

    fun getInboxes(uid: String, sid: String, page: Int) =
            api.getInboxes(uid, sid, page)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.inboxes?.toList() }

    fun getNotificationsFeed(uid: String, sid: String, page: Int) =
            api.getNotificationsFeed(uid, sid, page)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.notifications?.toList() }

    /**
     * The result is the comment's rating after the vote, Int.MIN_VALUE when it is missing.
     */
    fun voteComment(uid: String, sid: String,
                 commentId: Long, vote: Int) =
            api.voteComment(uid, sid, commentId, VoteRequest(vote))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.comment.rating ?: Int.MIN_VALUE }

    /**
     * The emitted true only means a response arrived. A failed call reaches subscribers as an
     * error, never as false, and the same holds for every method here that maps to true.
     */
    fun markNotificationsAsRead(uid: String, sid: String) =
            api.markNotificationsAsRead(uid, sid)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { true }

    fun getNotificationSettings(uid: String, sid: String) =
            api.getNotificationSettings(uid, sid)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.toEntity() }

    /**
     * The entity is converted to a DTO for sending, and the response is converted back.
     * Subscribers therefore see the settings the server returned, not the ones passed in.
     */
    fun changeNotificationsSettings(uid: String, sid: String, settings: NotificationSettings) =
            api.changeNotificationSettings(uid, sid, settings.toDto())
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.toEntity() }

    fun ignoreNotification(uid: String, sid: String, params: UnsubscribeParamsDto, href: String) =
            api.ignoreNotification(uid, sid, params, href)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { true }

    fun getDomainInfo(uid: String, sid: String, prefix: String) =
            api.getDomainInfo(uid, sid, prefix)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun getPost(uid: String? = null, sid: String? = null, postId: Long) =
            api.getPost(uid, sid, postId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    /**
     * Flattens the response's comments and collects them into one list, emitted once; an empty
     * comment array gives an empty list.
     */
    fun getComments(uid: String? = null, sid: String? = null, postId: Long) =
            api.getComments(uid, sid, postid = postId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .flatMap { Observable.from(it.comments) }
                    .toList()

    /**
     * Emits the post's favourites count as the response reports it, not a success flag;
     * removePostFromFav below does the same.
     */
    fun addPostToFav(uid: String, sid: String, postId: Long) =
            api.addPostToFav(uid, sid, postid = postId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.favourites_count }

    fun removePostFromFav(uid: String, sid: String, postId: Long) =
            api.removePostFromFav(uid, sid, postid = postId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.favourites_count }

    /**
     * Subscribing uses the same UnsubscribeParamsDto as unsubscribing: action "subscribe", the
     * post id in the fourth position and "new_comment" as the last field. The emitted true is the
     * new interest state.
     */
    fun addPostToInterested(uid: String, sid: String, postId: Long) =
            api.changePostSubscriptionStatus(uid, sid,
                    UnsubscribeParamsDto("subscribe",
                    null, null, postId,
                    null, "new_comment"))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { true }

    /**
     * Mirrors addPostToInterested with the action "unsubscribe". It emits false as the new
     * interest state, so here false means the call succeeded, while a failure still arrives as an
     * error.
     */
    fun removePostFromInterested(uid: String, sid: String, postId: Long) =
            api.changePostSubscriptionStatus(uid, sid,
                    UnsubscribeParamsDto("unsubscribe",
                            null, null, postId,
                            null, "new_comment"))
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { false }


    fun markPostAsRead(uid: String, sid: String, postId: Long) =
            api.markPostAsRead(uid, sid,postid = postId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { true }

    fun getInbox(uid: String, sid: String, inboxId: Long) =
            api.getInbox(uid, sid, inboxId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    /**
     * Collects the inbox's comments into a single list, the same way getComments does for a post.
     */
    fun getInboxComments(uid: String, sid: String, inboxId: Long) =
            api.getInboxComments(uid, sid, inboxid = inboxId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .flatMap { Observable.from(it.comments) }
                    .toList()

    fun markInboxAsRead(uid: String, sid: String, inboxId: Long) =
            api.markInboxAsRead(uid, sid, inboxid = inboxId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { true }

    /**
     * The file at path is not opened here. OkHttp reads it when the request body is written, so a
     * missing or unreadable file surfaces through the returned Observable once it is subscribed.
     */
    fun uploadPhoto(uid: String, sid: String, path: String): Observable<MediaUploadResponse> {
        val file = File(path)
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        // The form part is named "file" and carries the file's own name, which is the last segment
        // of path.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return api.uploadFile(uid, sid, body)
                .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
    }

    fun submitPost(uid: String, sid: String, domain: String, newPost: NewPostRequest) =
            api.submitPost(uid, sid, domain, newPost)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun submitInbox(uid: String, sid: String, inboxRequest: InboxRequest) =
            api.submitInbox(uid, sid, inboxRequest)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun submitPostComment(uid: String, sid: String, postId: Long, comment: CommentRequest) =
            api.submitPostComment(uid, sid, postId, comment)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun submitInboxComment(uid: String, sid: String, inboxId: Long, comment: CommentRequest) =
            api.submitInboxComment(uid, sid, inboxid = inboxId, comment = comment)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    /**
     * Emits the suggested tags, or null when the response has none.
     */
    fun getTagsSuggestions(uid: String, sid: String, query: String) =
            api.getTagsSuggestions(uid, sid, query)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.tags?.toList() }

    /**
     * Emits the domains, using an empty list when they are missing, paired with whether more pages
     * follow. Page 2 of page_count 5 gives true, and page 5 of 5 gives false. Missing page and
     * page_count both count as 0, so 0 < 0 gives false.
     */
    fun searchDomains(uid: String, sid: String, query: String, page: Int) =
            api.searchDomains(uid, sid, query, page = page)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { Pair(it.domains?.toList() ?: listOf(), (it.page ?: 0) < (it.page_count ?: 0)) }


    fun checkPostPermissions(uid: String, sid: String, postId: Long) =
            api.checkPostPermissions(uid, sid, postId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    fun checkDomainPermissions(uid: String, sid: String, domainId: Long) =
            api.checkDomainPermissions(uid, sid, domainId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))

    /**
     * Passes ignoreParams through unchanged and emits true on any response, like the other calls
     * that map to true.
     */
    fun ignoreSomething(uid: String, sid: String, ignoreParams: UnsubscribeParamsDto) =
            api.ignore(uid, sid, ignoreParams)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { true }

    fun ignoreDomain(uid: String, sid: String, domainId: Long) =
            api.ignoreDomain(uid, sid, domainid = domainId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { true }

    /**
     * Unlike the calls that map to true, this emits the response's own success field, so a
     * response whose success is false reaches subscribers as false rather than as an error.
     */
    fun reportPost(uid: String, sid: String, postId: Long) =
            api.reportPost(uid, sid, postId)
                    .timeout(TIMEOUT_INTERVAL, TimeUnit.SECONDS, Observable.error(Exception("timeout")))
                    .map { it.success }


}
