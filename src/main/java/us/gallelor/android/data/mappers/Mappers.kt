/*
 * Converts the server's response DTOs into the app's entity classes, and converts some entities
 * back into DTOs for requests, all as extension functions with no shared state. Polymorphic
 * payloads (post data, content blocks, links) are dispatched on their `type` string and cast to
 * the matching DTO subclass, and an unknown type throws IllegalArgumentException. Fields read with
 * `!!` are required, so a response missing one throws NullPointerException during mapping. Text
 * that reaches the UI is first passed through ReplaceUtil: the NINJA_URL markup is removed, and
 * irony, image, video and gif-link markup is rewritten.
 */
package us.gallelor.android.data.mappers

import us.gallelor.android.data.dto.ArticlePostDataResponse
import us.gallelor.android.data.dto.BubbleResponse
import us.gallelor.android.data.dto.CommentRequest
import us.gallelor.android.data.dto.CommentResponse
import us.gallelor.android.data.dto.CoordinateResponse
import us.gallelor.android.data.dto.CoverImageResponse
import us.gallelor.android.data.dto.DegenerateDomainResponse
import us.gallelor.android.data.dto.DomainInfoResponse
import us.gallelor.android.data.dto.DomainPermissionsResponse
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.dto.ElectionResponse
import us.gallelor.android.data.dto.EmbedBlockResponse
import us.gallelor.android.data.dto.EmbedLinkResponse
import us.gallelor.android.data.dto.EmbedResponse
import us.gallelor.android.data.dto.EventResponse
import us.gallelor.android.data.dto.GalleryImageResponse
import us.gallelor.android.data.dto.GalleryPostDataResponse
import us.gallelor.android.data.dto.GridResponse
import us.gallelor.android.data.dto.HyperLinkResponse
import us.gallelor.android.data.dto.ImageBlockResponse
import us.gallelor.android.data.dto.ImageLinkResponse
import us.gallelor.android.data.dto.ImageResponse
import us.gallelor.android.data.dto.InboxDataResponse
import us.gallelor.android.data.dto.InboxRequest
import us.gallelor.android.data.dto.InboxResponse
import us.gallelor.android.data.dto.InboxUserRequest
import us.gallelor.android.data.dto.LinkPostDataResponse
import us.gallelor.android.data.dto.LinkResponse
import us.gallelor.android.data.dto.MediaResponse
import us.gallelor.android.data.dto.MediaUploadResponse
import us.gallelor.android.data.dto.NewPostRequest
import us.gallelor.android.data.dto.NotifSettingsDto
import us.gallelor.android.data.dto.NotificationDataResponse
import us.gallelor.android.data.dto.NotificationPostResponse
import us.gallelor.android.data.dto.NotificationResponse
import us.gallelor.android.data.dto.PostDataResponse
import us.gallelor.android.data.dto.PostPermissionsResponse
import us.gallelor.android.data.dto.PostResponse
import us.gallelor.android.data.dto.ReasonResponse
import us.gallelor.android.data.dto.ReasonsResponse
import us.gallelor.android.data.dto.RelatedPostResponse
import us.gallelor.android.data.dto.SimpleDomainResponse
import us.gallelor.android.data.dto.SimpleUserResponse
import us.gallelor.android.data.dto.StreamPostDataResponse
import us.gallelor.android.data.dto.TextBlockResponse
import us.gallelor.android.data.dto.ThumbnailResponse
import us.gallelor.android.data.dto.TopUserResponse
import us.gallelor.android.data.dto.UnsubscribeParamsDto
import us.gallelor.android.data.dto.UserResponse
import us.gallelor.android.data.dto.VideoLinkResponse
import us.gallelor.android.data.dto.WebLinkResponse
import us.gallelor.android.data.entity.ArticlePostData
import us.gallelor.android.data.entity.Bubble
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Coordinate
import us.gallelor.android.data.entity.CoverImage
import us.gallelor.android.data.entity.DegenerateDomain
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.DomainInfo
import us.gallelor.android.data.entity.DomainPermissions
import us.gallelor.android.data.entity.Election
import us.gallelor.android.data.entity.Embed
import us.gallelor.android.data.entity.EmbedBlock
import us.gallelor.android.data.entity.EmbedLink
import us.gallelor.android.data.entity.Event
import us.gallelor.android.data.entity.GalleryImage
import us.gallelor.android.data.entity.GalleryPostData
import us.gallelor.android.data.entity.Grid
import us.gallelor.android.data.entity.HyperLink
import us.gallelor.android.data.entity.Image
import us.gallelor.android.data.entity.ImageBlock
import us.gallelor.android.data.entity.ImageLink
import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.entity.InboxData
import us.gallelor.android.data.entity.Link
import us.gallelor.android.data.entity.LinkPostData
import us.gallelor.android.data.entity.Media
import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.entity.NewComment
import us.gallelor.android.data.entity.NewInbox
import us.gallelor.android.data.entity.NewPost
import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.entity.NotificationData
import us.gallelor.android.data.entity.NotificationPost
import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.PostData
import us.gallelor.android.data.entity.PostPermissions
import us.gallelor.android.data.entity.Reason
import us.gallelor.android.data.entity.Reasons
import us.gallelor.android.data.entity.RelatedPost
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.data.entity.SimpleUser
import us.gallelor.android.data.entity.StreamPostData
import us.gallelor.android.data.entity.TextBlock
import us.gallelor.android.data.entity.Thumbnails
import us.gallelor.android.data.entity.TopUser
import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.data.entity.User
import us.gallelor.android.data.entity.VideoLink
import us.gallelor.android.data.entity.WebLink
import us.gallelor.android.ui.inboxes.ReplaceUtil

// Ninja image markup that is stripped from post texts
private const val NINJA_URL = "<img src=\"http://site.example/static/i/ninja.gif\">"

/**
 * Arguments are positional, so they must follow DomainResponse's constructor order (logo, name,
 * readers, subscribed, prefix, id). Reordering that constructor would silently swap fields of the
 * same type.
 */
fun Domain.toDto() = DomainResponse(
  this.logoUrl,
  this.name,
  this.readers,
  this.subscribed,
  this.prefix,
  id
)

/**
 * Positional like Domain.toDto, but in Domain's own order: prefix comes before subscribed and
 * readers here.
 */
fun DomainResponse.toEntity() =
  Domain(logo_url, name, prefix, is_subscribed, readers_count, id)

/**
 * Missing created becomes 0, and missing pinned, in_interests and in_favourites become false.
 * Missing tags become an empty list, while missing _links stay null. data is required and is
 * dispatched by PostDataResponse.toEntity, so a post without data throws.
 */
fun PostResponse.toEntity() =
  Post(
    domain = this.domain?.toEntity(),
    user = user?.toEntity(),
    title = this.title,
    created = this.created ?: 0,
    imageUrl = this.main_image_url,
    totalComments = this.comments_count,
    unreadComments = this.unread_comments_count,
    estimate = this.estimate,
    rating = this.rating,
    id = this.id,
    pinned = this.pinned ?: false,
    golden = this.golden,
    data = this.data!!.toEntity(),
    links = this._links?.map { it.toEntity() }?.toList(),
    userVote = this.user_vote,
    voteWeight = this.vote_weight,
    tags = this.tags?.toList() ?: ArrayList<String>(),
    interested = this.in_interests ?: false,
    favorited = this.in_favourites ?: false
  )

/**
 * The cast trusts that deserialization produced the subclass that matches `type`. If it did not,
 * the cast throws ClassCastException. A null type falls to the else branch, with the message
 * "wrong type null".
 */
fun PostDataResponse.toEntity(): PostData =
  when (type) {
    "stream" -> (this as StreamPostDataResponse).toEntity()
    "article" -> (this as ArticlePostDataResponse).toEntity()
    "gallery" -> (this as GalleryPostDataResponse).toEntity()
    "link" -> (this as LinkPostDataResponse).toEntity()
    else -> throw IllegalArgumentException("wrong type ${this.type}")
  }

/**
 * blocks, title and type are required. Only snippet and subtitle have NINJA_URL removed, and
 * replace drops only exact occurrences of that string.
 */
fun ArticlePostDataResponse.toEntity() =
  ArticlePostData(
    blocks = this.blocks!!.map {
      // Same block dispatch as in EventResponse.toEntity. A new block type must be added to both,
      // or it throws here.
      when (it.type) {
        "text" -> (it as TextBlockResponse).toEntity()
        "embed" -> (it as EmbedBlockResponse).toEntity()
        "image" -> (it as ImageBlockResponse).toEntity()
        else -> throw IllegalArgumentException("wrong type ${it.type}")
      }
    }.toList(),
    title = this.title!!,
    headerColor = this.header_color,
    snippet = this.snippet?.replace(NINJA_URL, ""),
    coverImage = this.cover_image?.toEntity(),
    subtitle = this.subtitle?.replace(NINJA_URL, ""),
    type = this.type!!,
    previewImage = this.preview_image?.toEntity()
  )

/**
 * gallery, type and title are required. Unlike the other post types, text and subtitle are copied
 * without any markup cleanup.
 */
fun GalleryPostDataResponse.toEntity() =
  GalleryPostData(
    text = text,
    type = type!!,
    gallery = gallery!!.map { it.toEntity() }.toList(),
    subtitle = subtitle,
    title = title!!
  )

/**
 * contributors, related_posts, events and text are used without null checks. title and type are
 * forced with `!!`. Only text has NINJA_URL stripped.
 */
fun StreamPostDataResponse.toEntity() =
  StreamPostData(
    title = this.title!!,
    type = this.type!!,
    expires = this.online_expires_at,
    contributors = this.contributors.map { it.toEntity() }.toList(),
    lastOnline = this.last_online_at,
    text = this.text.replace(NINJA_URL, ""),
    relatedPosts = this.related_posts.map { it.toEntity() }.toList(),
    online = this.is_online,
    events = this.events.map { it.toEntity() }.toList()
  )

/**
 * A null rows list stays null; otherwise it is copied with toList.
 */
fun GridResponse.toEntity() =
  Grid(
    rows = this.rows?.toList()
  )

/**
 * All five fields are required, including the nested anchor and position coordinates.
 */
fun BubbleResponse.toEntity() =
  Bubble(
    text = this.text!!,
    callout = this.callout!!,
    fontSize = this.font_size!!,
    anchor = this.anchor!!.toEntity(),
    position = this.position!!.toEntity()
  )

fun CoordinateResponse.toEntity() =
  Coordinate(
    x = this.x!!,
    y = this.y!!
  )

/**
 * user and blocks are required. Blocks use the same three-way dispatch as article blocks.
 */
fun EventResponse.toEntity() =
  Event(
    id = this.id,
    important = this.important,
    blocks = this.blocks!!.map {
      when (it.type) {
        "text" -> (it as TextBlockResponse).toEntity()
        "embed" -> (it as EmbedBlockResponse).toEntity()
        "image" -> (it as ImageBlockResponse).toEntity()
        else -> throw IllegalArgumentException("wrong type ${it.type}")
      }
    }.toList(),
    user = this.user!!.toEntity(),
    created = this.created
  )

/**
 * Only id is required, and the domain is mapped only when present.
 */
fun RelatedPostResponse.toEntity() =
  RelatedPost(
    url = this.url,
    rating = this.rating,
    domain = this.domain?.toEntity(),
    id = this.id!!,
    title = this.title
  )

fun DegenerateDomainResponse.toEntity() =
  DegenerateDomain(
    prefix = this.prefix,
    id = this.id!!
  )

/**
 * url and type are required. thumbnails is optional.
 */
fun GalleryImageResponse.toEntity() =
  GalleryImage(
    thumbnails = this.thumbnails?.toEntity(),
    url = this.url!!,
    text = this.text,
    width = this.width,
    height = this.height,
    type = this.type!!,
    animated = this.is_animated
  )

/**
 * Every field is copied as is; thumbnails are converted only when present.
 */
fun CoverImageResponse.toEntity() =
  CoverImage(
    url = this.url,
    width = this.width,
    height = this.height,
    thumbnails = this.thumbnails?.toEntity(),
    animated = this.is_animated
  )

/**
 * url and type are required. thumbnails is optional.
 */
fun ImageBlockResponse.toEntity() =
  ImageBlock(
    thumbnails = this.thumbnails?.toEntity(),
    url = this.url!!,
    text = this.text,
    align = this.align,
    width = this.width,
    height = this.height,
    video = this.video,
    type = this.type!!,
    animated = this.is_animated
  )

/**
 * url, align and type are required. thumbnails and embed are optional.
 */
fun EmbedBlockResponse.toEntity() =
  EmbedBlock(
    url = this.url!!,
    align = this.align!!,
    type = this.type!!,
    thumbnails = this.thumbnails?.toEntity(),
    embed = this.embed?.toEntity()
  )

fun TextBlockResponse.toEntity() =
  TextBlock(
    text = this.text!!,
    type = this.type!!
  )

/**
 * A missing title becomes an empty string. text and snippet go through replaceNinja first, and its
 * output is then passed to replaceCommentIrony.
 */
fun LinkPostDataResponse.toEntity() =
  LinkPostData(
    title = this.title ?: "",
    text = ReplaceUtil.replaceCommentIrony(ReplaceUtil.replaceNinja(this.text)),
    snippet = ReplaceUtil.replaceCommentIrony(ReplaceUtil.replaceNinja(this.snippet)),
    link = this.link?.toEntity(),
    media = this.media?.toEntity(),
    type = this.type!!
  )

fun MediaResponse.toEntity() =
  Media(
    thumbnails = this.thumbnails?.toEntity(),
    url = this.url,
    video = this.video,
    width = this.width,
    height = this.height,
    animated = this.is_animated,
    type = this.type
  )

/**
 * Dispatches on the four link kinds. Each branch casts, so `type` must agree with the deserialized
 * subclass.
 */
fun LinkResponse.toEntity(): Link =
  when (type) {
    "web" -> (this as WebLinkResponse).toEntity()
    "image" -> (this as ImageLinkResponse).toEntity()
    "embed" -> (this as EmbedLinkResponse).toEntity()
    "video" -> (this as VideoLinkResponse).toEntity()
    else -> throw IllegalArgumentException("wrong type ${this.type}")
  }

/**
 * Only type is forced; url may be null here, unlike the other link kinds.
 */
fun ImageLinkResponse.toEntity() =
  ImageLink(
    url = this.url,
    video = this.video,
    type = this.type!!,
    thumbnails = this.thumbnails?.toEntity(),
    animated = this.is_animated
  )

fun WebLinkResponse.toEntity() =
  WebLink(
    url = this.url!!,
    thumbnails = this.thumbnails?.toEntity(),
    type = this.type!!
  )

fun VideoLinkResponse.toEntity() =
  VideoLink(
    thumbnails = this.thumbnails?.toEntity(),
    format = this.format,
    url = this.url!!,
    width = this.width,
    height = this.height,
    type = this.type!!
  )

fun EmbedLinkResponse.toEntity() =
  EmbedLink(
    thumbnails = this.thumbnails?.toEntity(),
    url = this.url!!,
    width = this.width,
    height = this.height,
    embed = this.embed?.toEntity(),
    type = this.type!!
  )

fun EmbedResponse.toEntity() =
  Embed(
    description = this.description,
    title = this.title,
    startTime = this.start_time,
    width = this.width,
    height = this.height,
    provider = this.provider,
    id = this.id,
    uploadDate = this.date_uploaded,
    animated = this.is_animated
  )

/**
 * Each width is converted on its own, so any subset of sizes can be present and the rest stay
 * null.
 */
fun ThumbnailResponse.toEntity() =
  Thumbnails(
    original = this.original?.toEntity(),
    w120 = this.width_120?.toEntity(),
    w330 = this.width_330?.toEntity(),
    w500 = this.width_500?.toEntity(),
    w700 = this.width_700?.toEntity()
  )

fun ImageResponse.toEntity() =
  Image(
    url = this.url,
    width = this.width,
    height = this.height,
    animated = this.is_animated
  )

/**
 * User and UserResponse carry the same three fields, so this and the next function reverse each
 * other.
 */
fun User.toDto() = UserResponse(
  login = this.login,
  id = this.id,
  avatar_url = this.avatarUrl
)

fun UserResponse.toEntity() = User(
  login = this.login,
  id = this.id,
  avatarUrl = this.avatar_url
)

fun SimpleDomainResponse.toEntity() = SimpleDomain(
  title = this.title,
  url = this.url,
  readers = this.readers_count,
  subscribed = this.is_subscribed,
  prefix = this.prefix,
  logoUrl = this.logo_url,
  id = this.id
)

fun SimpleDomain.toDto() = SimpleDomainResponse(
  this.title,
  this.url,
  this.readers ?: 0,
  this.subscribed ?: false,
  this.prefix,
  this.logoUrl,
  this.id ?: -1
)

fun HyperLinkResponse.toEntity() = HyperLink(
  href = this.href,
  params = this.params?.toEntity(),
  method = this.method,
  rel = this.rel
)

/**
 * Positional arguments in the order action, user id, comment id, post id, domain id, type.
 * UnsubscribeParams.toDto must keep the same order.
 */
fun UnsubscribeParamsDto.toEntity() =
  UnsubscribeParams(this.action, this.user_id, this.comment_id, this.post_id, this.domain_id, this.type)

fun UnsubscribeParams.toDto() =
  UnsubscribeParamsDto(action, userId, commentId, postId, domainId, type)

/**
 * user and data are optional. Inbox text cleanup happens in InboxDataResponse.toEntity.
 */
fun InboxResponse.toEntity() =
  Inbox(user = this.user?.toEntity(),
    created = this.created,
    data = this.data?.toEntity(),
    unreadComments = this.unread_comments_count,
    totalComments = this.comments_count,
    id = this.id)

/**
 * snippet and text are cleaned by replaceInbox, and a null stays null. type is required.
 */
fun InboxDataResponse.toEntity() =
  InboxData(
    snippet = this.snippet.replaceInbox(),
    text = this.text.replaceInbox(),
    type = this.type!!
  )

/**
 * Applies ReplaceUtil steps in a fixed order: ninja removal, image URLs, text irony, video tag,
 * then gif link to image. Each step after the first rewrites the running result.
 */
private fun String?.replaceInbox(): String? {
  if (this == null) return this
  var result = ReplaceUtil.replaceNinja(this)
  // These tests look at the original string, not the running result, so an earlier step cannot
  // switch a later step on or off.
  if (contains("<img")) {
    result = ReplaceUtil.replaceImageUrls(result)
  }
  if (contains( "<irony>")) {
    result = ReplaceUtil.replaceTextIrony(result)
  }
  if (contains("<video")) {
    result = ReplaceUtil.replaceVideoTag(result)
  }
  if (contains("a href")) {
    // This check looks at the running result. Any "gif" substring qualifies, e.g. `a href` to
    // "x.gif" with no "img src" in the result is converted. replaceComment requires ".gif"
    // instead.
    if (!result.contains("img src") && result.contains("gif")) {
      result = ReplaceUtil.replaceLinkWithImage(result)
    }
  }
  return result
}

/**
 * A missing _links yields an empty list, never null.
 */
fun NotificationResponse.toEntity() =
  Notification(
    id = this.id,
    type = this.type!!,
    links = ArrayList<HyperLink>().apply {
      // Inside apply, `this` is the new ArrayList, so the response must be named explicitly. mapTo
      // appends converted links into the list, and toList then copies it to a read-only list.
      this@toEntity._links?.mapTo(this) { it.toEntity() }
    }.toList(),
    data = this.data?.toEntity(),
    updated = this.updated,
    isUnread = this.is_unread
  )

/**
 * body goes through replaceComment, but snippet is copied raw. A missing deleted flag becomes
 * false.
 */
fun CommentResponse.toEntity() =
  Comment(
    id = this.id,
    body = this.body.replaceComment(),
    user = this.user?.toEntity(),
    rating = this.rating,
    userVote = this.user_vote,
    voteWeight = this.vote_weight,
    created = this.created,
    snippet = this.snippet,
    unread = this.unread,
    dateOrder = this.date_order,
    ratingOrder = this.rating_order,
    parentId = this.parent_id,
    level = this.tree_level,
    deleted = this.deleted ?: false
  )

/**
 * Also runs replaceComment on body, so an entity that came from CommentResponse.toEntity has the
 * cleanup applied a second time.
 */
fun Comment.toDto() =
  CommentResponse(
    id = this.id,
    body = this.body.replaceComment(),
    user = this.user?.toDto(),
    rating = this.rating,
    user_vote = this.userVote,
    vote_weight = this.voteWeight,
    created = this.created,
    snippet = this.snippet,
    unread = this.unread,
    date_order = this.dateOrder,
    rating_order = this.ratingOrder,
    parent_id = this.parentId,
    tree_level = this.level,
    deleted = this.deleted
  )

/**
 * Same pattern as replaceInbox, with comment-specific steps: comment irony spans, video previews
 * and external images. A null input returns null.
 */
private fun String?.replaceComment(): String? {
  if (this == null) return this
  var result = ReplaceUtil.replaceNinja(this)
  // Unlike the later checks, this one looks at the text after replaceNinja rather than the
  // original string.
  if (result.contains("<img")) {
    result = ReplaceUtil.replaceImageUrls(result)
  }
  if (contains("<span class=\"irony\">")) {
    result = ReplaceUtil.replaceCommentIrony(result)
  }
  // Both markers must be present in the original text before the video preview is rewritten.
  if (contains("data-preview") && contains("></a>")) {
    result = ReplaceUtil.replaceVideoPreview(result)
  }
  if (contains("external_image")) {
    result = ReplaceUtil.replaceExternalImage(result)
  }
  if (contains("<video")) {
    result = ReplaceUtil.replaceVideoTag(result)
  }
  if (contains("a href")) {
    // Requires ".gif" with the dot, stricter than the "gif" check in replaceInbox.
    if (!result.contains("img src") && result.contains(".gif")) {
      result = ReplaceUtil.replaceLinkWithImage(result)
    }
  }
  return result
}

/**
 * Every nested object is optional and converted only when present.
 */
fun NotificationDataResponse.toEntity() =
  NotificationData(
    domain = this.domain?.toEntity(),
    post = this.post?.toEntity(),
    comment = this.comment?.toEntity(),
    parentComment = this.parent_comment?.toEntity(),
    election = this.election?.toEntity(),
    permission = this.permission,
    commentsCount = this.comments_count
  )

/**
 * Like PostResponse.toEntity, missing created becomes 0, but data is optional here instead of
 * forced.
 */
fun NotificationPostResponse.toEntity() =
  NotificationPost(
    domain = this.domain?.toEntity(),
    user = this.user?.toEntity(),
    title = this.title,
    created = this.created ?: 0,
    imageUrl = this.main_image_url,
    totalComments = this.comments_count,
    unreadComments = this.unread_comments_count,
    estimate = this.estimate,
    rating = this.rating,
    id = this.id,
    golden = this.golden,
    data = this.data?.toEntity(),
    userVote = this.user_vote,
    voteWeight = this.vote_weight,
    isHidden = this.is_hidden
  )

/**
 * Only state is required.
 */
fun ElectionResponse.toEntity() =
  Election(
    nominationEndTime = this.nomination_ends_at,
    state = this.state!!,
    ruleEndTime = this.rule_ends_at,
    candidates = this.candidates_count,
    votingEndTime = this.vote_ends_at,
    id = this.id
  )

/**
 * Any missing flag counts as enabled. comments combines two server flags with AND, e.g.
 * comment_answer=false with new_comment missing gives false.
 */
fun NotifSettingsDto.toEntity() =
  NotificationSettings(
    suscriptions = this.post_from_subscribed_user ?: true,
    comments = (this.comment_answer ?: true) && (this.new_comment ?: true),
    mentions = this.mention ?: true,
    system = this.permission_grant ?: true
  )

/**
 * The single comments flag is written to both comment_answer and new_comment. Settings where those
 * two differ therefore come back with both equal after a round trip.
 */
fun NotificationSettings.toDto() =
  NotifSettingsDto(
    post_from_subscribed_user = this.suscriptions,
    comment_answer = this.comments,
    new_comment = this.comments,
    mention = this.mentions,
    permission_grant = this.system
  )

fun SimpleUserResponse.toEntity() =
  SimpleUser(
    login = this.login,
    id = this.id
  )

fun TopUserResponse.toEntity() =
  TopUser(
    login = this.login,
    rating = this.rating,
    voteWeight = this.vote_weight,
    id = this.id
  )

/**
 * Missing leaders, moderators or tags become empty lists. Missing owner and president stay null.
 */
fun DomainInfoResponse.toEntity() =
  DomainInfo(
    description = this.description,
    domainLeaders = this.domain_leaders?.map { it.toEntity() }?.toList() ?: emptyList(),
    owner = this.owner?.toEntity(),
    president = this.president?.toEntity(),
    moderators = this.moderators?.map { it.toEntity() }?.toList() ?: emptyList(),
    tags = this.top_tags?.toList() ?: emptyList()
  )

fun MediaUploadResponse.toEntity() =
  MediaUpload(
    mediaId = this.media_id,
    preview = this.preview_url,
    media = this.media_url
  )

/**
 * Only link posts can be sent: data is cast to LinkPostData, and any other PostData throws
 * ClassCastException.
 */
fun NewPost.toDto() =
  NewPostRequest(
    data = (this.data as LinkPostData).toDto(),
    tags = this.tags
  )

/**
 * type is always sent as "link", whatever the entity holds.
 */
fun LinkPostData.toDto() =
  LinkPostDataResponse(
    title = this.title,
    text = this.text,
    snippet = this.snippet,
    link = this.link?.toDto(),
    media = this.media?.toDto(),
    type = "link"
  )

/**
 * Positional arguments, with thumbnails always null and height passed before width. A missing
 * height or width is sent as 0.
 */
fun Media.toDto() =
  MediaResponse(
    null,
    this.url,
    this.height ?: 0,
    this.width ?: 0,
    this.video,
    this.type,
    this.animated
  )

/**
 * Only ImageLink and WebLink can be sent. Thumbnails are dropped, ImageLink's missing animated
 * becomes false, and any other link kind throws.
 */
fun Link.toDto(): LinkResponse =
  when (this) {
    is ImageLink -> ImageLinkResponse(
      this.url,
      this.video,
      this.type,
      null,
      this.animated ?: false
    )
    is WebLink -> WebLinkResponse(
      url = this.url,
      type = this.type,
      thumbnails = null
    )
    else -> throw IllegalArgumentException("unsupported type")
  }

fun String.capitalizeWord(): String {
  // Upper-cases the whole string, keeps its first character and appends the rest of the original,
  // e.g. "hello" gives "H" + "ello". An empty string throws at index 0.
  return this.toUpperCase()[0].toString() + this.substring(1, this.length)
}

/**
 * Each recipient is wrapped in its own InboxUserRequest, and the result is an array rather than a
 * list.
 */
fun NewInbox.toDto() =
  InboxRequest(
    text = this.text,
    recipients = this.recipients.map { InboxUserRequest(it) }.toTypedArray()
  )

/**
 * The entity's text becomes body, and parentId becomes parent_comment_id.
 */
fun NewComment.toDto() =
  CommentRequest(
    body = this.text,
    parent_comment_id = this.parentId
  )

/**
 * Missing permission flags become false. Missing reasons stay null.
 */
fun PostPermissionsResponse.toEntity() =
  PostPermissions(
    reasons = this.disallow_reasons?.toEntity(),
    canComment = this.can_comment ?: false,
    canVote = this.can_vote ?: false
  )

/**
 * Null reason lists stay null rather than becoming empty.
 */
fun ReasonsResponse.toEntity() =
  Reasons(
    canComment = this.can_comment?.map { it.toEntity() }?.toList(),
    canVote = this.can_vote?.map { it.toEntity() }?.toList()
  )

fun ReasonResponse.toEntity() =
  Reason(
    moderator = this.moderator,
    owner = this.owner?.toEntity(),
    reason = this.reason,
    code = this.code,
    president = this.president?.toEntity(),
    expected = this.expected,
    actual = this.actual,
    expectedPosts = this.expected_posts_count,
    actualPosts = this.actual_posts_count,
    expectedComments = this.expected_comments_count,
    actualComments = this.actual_comments_count
  )

/**
 * Missing permissions become an empty list.
 */
fun DomainPermissionsResponse.toEntity() =
  DomainPermissions(
    permissions = this.permissions?.toList() ?: emptyList()
  )

/**
 * Fills every missing field with "", 0 or false, so the resulting Domain has no nulls. A missing
 * id becomes 0 here, but -1 in SimpleDomain.toDto.
 */
fun SimpleDomain.toDomain() =
  Domain(
    logoUrl = this.logoUrl ?: "",
    name = this.title ?: "",
    prefix = this.prefix ?: "",
    readers = this.readers ?: 0,
    subscribed = this.subscribed ?: false,
    id = this.id ?: 0
  )
