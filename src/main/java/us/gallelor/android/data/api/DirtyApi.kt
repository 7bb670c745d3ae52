/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods a Retrofit
 * instance turns into requests, each returning an RxJava 1 Observable of a response DTO. Most
 * calls carry the user's uid and sid as the X-Futuware-UID and X-Futuware-SID headers; the login,
 * social login, registration and password reset calls carry neither. Paged calls share page and
 * per_page query parameters with Kotlin defaults, and the post feeds add sorting and optional date
 * and rating thresholds. Nothing is stored here, so callers pass the uid and sid pair on every
 * call.
 */
package us.gallelor.android.data.api

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

import us.gallelor.android.data.dto.AmneziaRequest
import us.gallelor.android.data.dto.AuthRequest
import us.gallelor.android.data.dto.AuthResponse
import us.gallelor.android.data.dto.ChangeFavoriteResponse
import us.gallelor.android.data.dto.CommentRequest
import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.dto.CommentsListResponse
import us.gallelor.android.data.dto.CountResponse
import us.gallelor.android.data.dto.DomainInfoResponse
import us.gallelor.android.data.dto.DomainPermissionsResponse
import us.gallelor.android.data.dto.DomainsPageResponse
import us.gallelor.android.data.dto.EmptyResponse
import us.gallelor.android.data.dto.FavouritesResponse
import us.gallelor.android.data.dto.InboxRequest
import us.gallelor.android.data.dto.InboxResponse
import us.gallelor.android.data.dto.InboxesResponse
import us.gallelor.android.data.dto.MediaUploadResponse
import us.gallelor.android.data.dto.NewPostRequest
import us.gallelor.android.data.dto.NotifSettingsDto
import us.gallelor.android.data.dto.NotificationsResponse
import us.gallelor.android.data.dto.OAuthRegisterRequest
import us.gallelor.android.data.dto.OAuthRequest
import us.gallelor.android.data.dto.OAuthResponse
import us.gallelor.android.data.dto.PostPermissionsResponse
import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.dto.PostsResponse
import us.gallelor.android.data.dto.RegisterRequest
import us.gallelor.android.data.dto.SuccessResponse
import us.gallelor.android.data.dto.TagsResponse
import us.gallelor.android.data.dto.UnsubscribeParamsDto
import us.gallelor.android.data.dto.UserResponse
import us.gallelor.android.data.dto.VoteCommentResponse
import us.gallelor.android.data.dto.VotePostResponse
import us.gallelor.android.data.dto.VoteRequest
import us.gallelor.android.data.entity.FeedSorting

interface DirtyApi {

    /**
     * Sends no session headers; the AuthRequest body alone identifies the user.
     */
    @Headers("Content-Encoding: gzip")
    @POST("auth/login/")
    fun authorize(@Body request: AuthRequest): Observable<AuthResponse>

    @Headers("Content-Encoding: gzip")
    @POST("auth/social/login/")
    fun oAuthorize(@Body request: OAuthRequest): Observable<OAuthResponse>

    /**
     * Shares OAuthResponse with oAuthorize, so callers can handle both social flows with the same
     * result type.
     */
    @Headers("Content-Encoding: gzip")
    @POST("auth/social/register/")
    fun oAuthRegister(@Body oAuthRequest: OAuthRegisterRequest): Observable<OAuthResponse>

    @Headers("Content-Encoding: gzip")
    @POST("auth/register/")
    fun register(@Body request: RegisterRequest): Observable<AuthResponse>

    /**
     * Returns EmptyResponse, so callers learn only whether the request succeeded or failed.
     */
    @Headers("Content-Encoding: gzip")
    @POST("auth/password_reset/")
    fun resetPassword(@Body request: AmneziaRequest): Observable<EmptyResponse>

    /**
     * Both headers are non-null here, so this call needs an existing session.
     */
    @Headers("Content-Encoding: gzip")
    @GET("my/")
    fun getCurrentUser(@Header("X-Futuware-UID") uid: String,
                      @Header("X-Futuware-SID") sid: String): Observable<UserResponse>

    /**
     * Retrofit leaves out a header or query parameter whose value is null, so passing null uid and
     * sid sends a request with no session, and null thresholds add no threshold parameters.
     * Example: getAllFeed(null, null) becomes GET posts?sorting=<HOT value>&page=1&per_page=20,
     * with query parameters in declaration order.
     */
    @Headers("Content-Encoding: gzip")
    @GET("posts")
    fun getAllFeed(@Header("X-Futuware-UID") uid: String?,
                  @Header("X-Futuware-SID") sid: String?,
                  @Query("sorting") sorting: String? = FeedSorting.HOT.networkValue,
                  @Query("threshold_date") dateThreshold: String? = null,
                  @Query("threshold_rating") ratingThreshold: String? = null,
                  @Query("page") page: Int? = 1,
                  @Query("per_page") pageLim: Int? = 20): Observable<PostsResponse>

    /**
     * Parameter order differs from getAllFeed: page and per_page come before sorting and the
     * thresholds. Callers passing arguments by position must follow this order, and named
     * arguments avoid mixing them up. excludeId adds exclude_post only when it is non-null.
     */
    @Headers("Content-Encoding: gzip")
    @GET("domains/{domain_prefix}/posts/")
    fun getDomainFeed(@Header("X-Futuware-UID") uid: String? = null,
                     @Header("X-Futuware-SID") sid: String? = null,
                     @Path("domain_prefix") prefix: String? = null,
                     @Query("page") page: Int? = 1,
                     @Query("per_page") pageLim: Int? = 20,
                     @Query("sorting") sorting: String? = FeedSorting.HOT.networkValue,
                     @Query("threshold_date") dateThreshold: String? = null,
                     @Query("threshold_rating") ratingThreshold: String? = null,
                     @Query("exclude_post") excludeId: Long? = null
    ): Observable<PostsResponse>

    /**
     * Unlike getDomainFeed, the prefix is non-null, and the result is a single PostResponse rather
     * than a page of posts.
     */
    @Headers("Content-Encoding: gzip")
    @GET("domains/{domain_prefix}/posts/pinned")
    fun getPinnedPost(@Header("X-Futuware-UID") uid: String? = null,
                      @Header("X-Futuware-SID") sid: String? = null,
                      @Path("domain_prefix") prefix: String
    ): Observable<PostResponse>

    /**
     * Takes the same sorting, threshold and paging parameters as getAllFeed, in the same order.
     * Here uid and sid are non-null, so this feed always sends a session.
     */
    @Headers("Content-Encoding: gzip")
    @GET("posts/subscriptions/")
    fun getMyFeed(@Header("X-Futuware-UID") uid: String,
                  @Header("X-Futuware-SID") sid: String,
                  @Query("sorting") sorting: String? = FeedSorting.HOT.networkValue,
                  @Query("threshold_date") dateThreshold: String? = null,
                  @Query("threshold_rating") ratingThreshold: String? = null,
                  @Query("page") page: Int? = 1,
                  @Query("per_page") pageLim: Int? = 20): Observable<PostsResponse>

    /**
     * The user comes from the login path segment, not from the session headers. No sorting or
     * threshold parameters are sent, and the result type is FavouritesResponse rather than
     * PostsResponse.
     */
    @GET("users/{login}/favourites/posts/")
    @Headers("Content-Encoding: gzip")
    fun getFavouritesFeed(@Header("X-Futuware-UID") uid: String,
                          @Header("X-Futuware-SID") sid: String,
                          @Path("login") login: String,
                          @Query("page") page: Int? = 1,
                          @Query("per_page") pageLim: Int? = 20): Observable<FavouritesResponse>

    /**
     * Session headers are optional; with both null, Retrofit sends the request without them.
     */
    @Headers("Content-Encoding: gzip")
    @GET("posts/{post_id}/")
    fun getPost(@Header("X-Futuware-UID") uid: String? = null,
                @Header("X-Futuware-SID") sid: String? = null,
                @Path("post_id") postid: Long): Observable<PostResponse>

    /**
     * Comments are fetched separately from the post itself and are not paged.
     */
    @Headers("Content-Encoding: gzip")
    @GET("posts/{post_id}/comments/")
    fun getComments(@Header("X-Futuware-UID") uid: String? = null,
                    @Header("X-Futuware-SID") sid: String? = null,
                    @Path("post_id") postid: Long): Observable<CommentsListResponse>

    /**
     * Shares its path with removePostFromFav; only the HTTP method, POST here and DELETE there,
     * decides whether the post is added or removed.
     */
    @Headers("Content-Encoding: gzip")
    @POST("posts/{post_id}/favourite/")
    fun addPostToFav(@Header("X-Futuware-UID") uid: String,
                    @Header("X-Futuware-SID") sid: String,
                    @Path("post_id") postid: Long): Observable<ChangeFavoriteResponse>

    @Headers("Content-Encoding: gzip")
    @DELETE("posts/{post_id}/favourite/")
    fun removePostFromFav(@Header("X-Futuware-UID") uid: String,
                    @Header("X-Futuware-SID") sid: String,
                    @Path("post_id") postid: Long): Observable<ChangeFavoriteResponse>

    /**
     * The only method that also declares a Content-Type header alongside Content-Encoding.
     */
    @Headers("Content-Type: application/json", "Content-Encoding: gzip")
    @POST("posts/{post_id}/report")
    fun reportPost(@Header("X-Futuware-UID") uid: String,
                    @Header("X-Futuware-SID") sid: String,
                    @Path("post_id") postid: Long): Observable<SuccessResponse>

    @Headers("Content-Encoding: gzip")
    @GET("posts/{post_id}/permissions")
    fun checkPostPermissions(@Header("X-Futuware-UID") uid: String,
                             @Header("X-Futuware-SID") sid: String,
                             @Path("post_id") postid: Long): Observable<PostPermissionsResponse>

    /**
     * Domains are addressed by numeric id here and in the subscribe and ignore calls, but by
     * prefix string in getDomainInfo and the domain feeds.
     */
    @Headers("Content-Encoding: gzip")
    @GET("domains/{domain_id}/permissions")
    fun checkDomainPermissions(@Header("X-Futuware-UID") uid: String,
                               @Header("X-Futuware-SID") sid: String,
                               @Path("domain_id") domainid: Long): Observable<DomainPermissionsResponse>

    @Headers("Content-Encoding: gzip")
    @GET("domains/{domain_prefix}/")
    fun getDomainInfo(@Header("X-Futuware-UID") uid: String,
                      @Header("X-Futuware-SID") sid: String,
                      @Path("domain_prefix") prefix: String): Observable<DomainInfoResponse>

    /**
     * per_page is a non-null Int defaulting to 20, so it is always sent. page can be null, which
     * leaves it out.
     */
    @Headers("Content-Encoding: gzip")
    @GET("domains/")
    fun getDomains(@Header("X-Futuware-UID") uid: String,
                   @Header("X-Futuware-SID") sid: String,
                   @Query("per_page") pageLim: Int = 20,
                   @Query("page") page: Int? = 1): Observable<DomainsPageResponse>

    /**
     * Defaults to 42 per page instead of the 20 used by getDomains.
     */
    @Headers("Content-Encoding: gzip")
    @GET("my/domains/subscribed/")
    fun getSubscribedDomains(@Header("X-Futuware-UID") uid: String,
                   @Header("X-Futuware-SID") sid: String,
                   @Query("per_page") pageLim: Int = 42,
                   @Query("page") page: Int? = 1): Observable<DomainsPageResponse>

    /**
     * Uses the same domains/ endpoint as getDomains; only the added q parameter makes it a search.
     * Example: query "cats" becomes GET domains/?q=cats&per_page=42&page=1.
     */
    @Headers("Content-Encoding: gzip")
    @GET("domains/")
    fun searchDomains(@Header("X-Futuware-UID") uid: String,
                   @Header("X-Futuware-SID") sid: String,
                   @Query("q") query: String,
                   @Query("per_page") pageLim: Int = 42,
                   @Query("page") page: Int? = 1): Observable<DomainsPageResponse>

    /**
     * The target domain travels as the domain_prefix query parameter, not as a path segment. The
     * post content is in the NewPostRequest body.
     */
    @Headers("Content-Encoding: gzip")
    @POST("posts/")
    fun submitPost(@Header("X-Futuware-UID") uid: String,
                   @Header("X-Futuware-SID") sid: String,
                   @Query("domain_prefix") domain: String,
                   @Body newPostRequest: NewPostRequest): Observable<PostResponse>

    /**
     * Shares CommentRequest and CommentResponse with submitInboxComment; only the path differs.
     */
    @Headers("Content-Encoding: gzip")
    @POST("posts/{post_id}/comments/")
    fun submitPostComment(@Header("X-Futuware-UID") uid: String,
                       @Header("X-Futuware-SID") sid: String,
                       @Path("post_id") postid: Long,
                       @Body comment: CommentRequest): Observable<CommentResponse>

    /**
     * limit is non-null with a default of 42, so it is always sent with the query text.
     */
    @Headers("Content-Encoding: gzip")
    @GET("autocomplete/tags/")
    fun getTagsSuggestions(@Header("X-Futuware-UID") uid: String,
                           @Header("X-Futuware-SID") sid: String,
                           @Query("q") query: String,
                           @Query("limit") limit: Int = 42): Observable<TagsResponse>

    /**
     * Returns EmptyResponse; only success or failure reaches the caller.
     */
    @Headers("Content-Encoding: gzip")
    @POST("posts/{post_id}/view")
    fun markPostAsRead(@Header("X-Futuware-UID") uid: String,
                       @Header("X-Futuware-SID") sid: String,
                       @Path("post_id") postid: Long): Observable<EmptyResponse>

    /**
     * Comment and post votes both send a VoteRequest body but return different response types.
     */
    @Headers("Content-Encoding: gzip")
    @POST("comments/{comment_id}/vote/")
    fun voteComment(@Header("X-Futuware-UID") uid: String,
                    @Header("X-Futuware-SID") sid: String,
                    @Path("comment_id") commentid: Long,
                    @Body voteRequest: VoteRequest): Observable<VoteCommentResponse>

    @Headers("Content-Encoding: gzip")
    @POST("posts/{post_id}/vote/")
    fun votePost(@Header("X-Futuware-UID") uid: String,
                 @Header("X-Futuware-SID") sid: String,
                 @Path("post_id") postid: Long,
                 @Body voteRequest: VoteRequest): Observable<VotePostResponse>

    /**
     * The list uses the plural inboxes/ path, while creating, reading and commenting on a single
     * inbox use inbox/.
     */
    @Headers("Content-Encoding: gzip")
    @GET("inboxes/")
    fun getInboxes(@Header("X-Futuware-UID") uid: String,
                 @Header("X-Futuware-SID") sid: String,
                 @Query("page") page: Int? = 1): Observable<InboxesResponse>

    /**
     * Creates an inbox from the InboxRequest body and returns it as InboxResponse, the same type
     * getInbox returns.
     */
    @Headers("Content-Encoding: gzip")
    @POST("inbox/")
    fun submitInbox(@Header("X-Futuware-UID") uid: String,
                     @Header("X-Futuware-SID") sid: String,
                     @Body inboxRequest: InboxRequest): Observable<InboxResponse>

    @Headers("Content-Encoding: gzip")
    @GET("inbox/{inbox_id}/")
    fun getInbox(@Header("X-Futuware-UID") uid: String,
                 @Header("X-Futuware-SID") sid: String,
                 @Path("inbox_id") inboxid: Long): Observable<InboxResponse>

    /**
     * Marks one inbox read by id; markNotificationsAsRead takes no ids and covers the whole
     * notification feed.
     */
    @Headers("Content-Encoding: gzip")
    @POST("inbox/{inbox_id}/view/")
    fun markInboxAsRead(@Header("X-Futuware-UID") uid: String,
                        @Header("X-Futuware-SID") sid: String,
                        @Path("inbox_id") inboxid: Long): Observable<EmptyResponse>

    /**
     * Inbox comments reuse CommentsListResponse, the same type as post comments.
     */
    @Headers("Content-Encoding: gzip")
    @GET("inbox/{inbox_id}/comments/")
    fun getInboxComments(@Header("X-Futuware-UID") uid: String,
                    @Header("X-Futuware-SID") sid: String,
                    @Path("inbox_id") inboxid: Long): Observable<CommentsListResponse>

    @Headers("Content-Encoding: gzip")
    @POST("inbox/{inbox_id}/comments/")
    fun submitInboxComment(@Header("X-Futuware-UID") uid: String,
                           @Header("X-Futuware-SID") sid: String,
                           @Path("inbox_id") inboxid: Long,
                           @Body comment: CommentRequest): Observable<CommentResponse>

    @Headers("Content-Encoding: gzip")
    @Multipart
    @POST("images/")
    fun uploadFile(@Header("X-Futuware-UID") uid: String,
                   @Header("X-Futuware-SID") sid: String,
                   @Part file: MultipartBody.Part
                    ): Observable<MediaUploadResponse>

    /**
     * Unlike most methods here, the path id comes first and the session headers after it, so
     * positional callers must pass the id before uid and sid.
     */
    @Headers("Content-Encoding: gzip")
    @POST("domains/{domain_id}/subscribe/")
    fun subscribeDomain(@Path("domain_id") id: Long,
                        @Header("X-Futuware-UID") uid: String,
                        @Header("X-Futuware-SID") sid: String
                        ): Observable<EmptyResponse>

    /**
     * Same path and argument order as subscribeDomain; DELETE instead of POST reverses the
     * subscription.
     */
    @Headers("Content-Encoding: gzip")
    @DELETE("domains/{domain_id}/subscribe/")
    fun unsubscribeDomain(@Path("domain_id") id: Long,
                          @Header("X-Futuware-UID") uid: String,
                          @Header("X-Futuware-SID") sid: String
                          ): Observable<EmptyResponse>

    /**
     * Takes the session headers before the domain id, the reverse of subscribeDomain and
     * unsubscribeDomain.
     */
    @Headers("Content-Encoding: gzip")
    @POST("domains/{domain_id}/ignore/")
    fun ignoreDomain(@Header("X-Futuware-UID") uid: String,
                     @Header("X-Futuware-SID") sid: String,
                     @Path("domain_id") domainid: Long): Observable<EmptyResponse>

    /**
     * Sends exactly the same request as changePostSubscriptionStatus: same method, path, headers
     * and UnsubscribeParamsDto body.
     */
    @Headers("Content-Encoding: gzip")
    @POST("my/notifications/subscriptions/")
    fun ignore(@Header("X-Futuware-UID") uid: String,
                   @Header("X-Futuware-SID") sid: String,
                   @Body params: UnsubscribeParamsDto
                   ): Observable<EmptyResponse>

    @Headers("Content-Encoding: gzip")
    @POST("my/notifications/subscriptions/")
    fun changePostSubscriptionStatus(@Header("X-Futuware-UID") uid: String,
                                   @Header("X-Futuware-SID") sid: String,
                                   @Body params: UnsubscribeParamsDto
    ): Observable<EmptyResponse>

    /**
     * PATCH sends NotifSettingsDto and receives a NotifSettingsDto back, the same type
     * getNotificationSettings returns.
     */
    @Headers("Content-Encoding: gzip")
    @PATCH("my/notifications/feed_settings/")
    fun changeNotificationSettings(@Header("X-Futuware-UID") uid: String,
                                     @Header("X-Futuware-SID") sid: String,
                                     @Body request: NotifSettingsDto
    ): Observable<NotifSettingsDto>

    @Headers("Content-Encoding: gzip")
    @GET("my/notifications/feed_settings/")
    fun getNotificationSettings(@Header("X-Futuware-UID") uid: String,
                                   @Header("X-Futuware-SID") sid: String
    ): Observable<NotifSettingsDto>

    /**
     * page can be null, which leaves it out, but per_page is non-null and always sent, 20 by
     * default.
     */
    @Headers("Content-Encoding: gzip")
    @GET("my/notifications/")
    fun getNotificationsFeed(@Header("X-Futuware-UID") uid: String,
                               @Header("X-Futuware-SID") sid: String,
                             @Query("page") page: Int? = 1,
                             @Query("per_page") limit: Int = 20
    ): Observable<NotificationsResponse>

    /**
     * The two unread counters use separate endpoints and both return CountResponse.
     */
    @Headers("Content-Encoding: gzip")
    @GET("my/notifications/unread/count/")
    fun getUnreadNotificationsCount(@Header("X-Futuware-UID") uid: String,
                                    @Header("X-Futuware-SID") sid: String
    ): Observable<CountResponse>

    @Headers("Content-Encoding: gzip")
    @GET("inboxes/unread/count/")
    fun getUnreadInboxesCount(@Header("X-Futuware-UID") uid: String,
                               @Header("X-Futuware-SID") sid: String
    ): Observable<CountResponse>

    /**
     * Sends no ids or body, so the call covers the whole notification feed rather than single
     * items.
     */
    @Headers("Content-Encoding: gzip")
    @POST("my/notifications/mark_read/")
    fun markNotificationsAsRead(@Header("X-Futuware-UID") uid: String,
                              @Header("X-Futuware-SID") sid: String
    ): Observable<EmptyResponse>

    @Headers("Content-Encoding: gzip")
    @POST
    fun ignoreNotification(@Header("X-Futuware-UID") uid: String,
                                @Header("X-Futuware-SID") sid: String,
                                @Body params: UnsubscribeParamsDto,
                                @Url href: String
    ): Observable<EmptyResponse>

}
