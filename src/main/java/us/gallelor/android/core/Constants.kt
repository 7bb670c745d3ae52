/*
 * Gathers the app-wide preference keys, intent actions and extras, request codes, URLs, regex
 * patterns and numeric limits as compile-time constants, plus one prebuilt Domain value.
 * Preference keys here are read and written by DirtyApp and DomainPreferenceAdapter. Changing a
 * key's text leaves any values already saved under the old text unreachable.
 */
package us.gallelor.android.core

import us.gallelor.android.data.entity.Domain

/**
 * The two domain suffixes differ only by the trailing slash.
 */
const val DOMAIN_PATTERN_1: String = ".dirty.ru/"
const val DOMAIN_PATTERN_2: String = ".dirty.ru"
const val TEST: String = "test"
const val V1: String = "f"
const val V2: String = "e"
/**
 * KEY_USERNAME and EXTRA_USERNAME hold the same text.
 */
const val KEY_USERNAME: String = "username"
const val KEY_URL: String = "keyUrl"
const val KEY_ID: String = "userId"
const val KEY_GIF: String = "gif auto play"
const val KEY_NIGHT: String = "night"
/**
 * DomainPreferenceAdapter always saves the default feed under this key, whatever key its
 * Preference passes in.
 */
const val KEY_DEFAULT: String = "default feed"
const val KEY_ALL_SORTING: String = "sorting of the all feed"
const val KEY_MY_SORTING: String = "sorting of the my feed"
const val KEY_COMMENT_SORTING: String = "comment sorting"
const val KEY_DOMAIN_SORTING: String = "domain sorting"
const val KEY_SUBSCRIBED: String = "subscribed_domains"
const val KEY_UID: String = "uid"
const val KEY_SID: String = "sid"
const val KEY_FREE: String = "free"
const val KEY_NSFW: String = "nsfw"
const val KEY_AVATAR: String = "avatar url"
const val KEY_DOMAIN_COUNTER: String = "domain writes hits"

/**
 * This is a plain val rather than const because Domain is an object type. It is built once when
 * the file's class loads, and every reader shares that one instance.
 */
val DEFAULT_FEED = Domain("icon", "Все подписки", "Все подписки", false, 0, -1L)

const val FB: String = "https://www.facebook.com/superd3ru"

const val VK: String = "https://vk.com/superd3ru"

const val TW: String = "https://twitter.com/d3ru"

const val IN: String = "https://www.instagram.com/d3_ru/"

/**
 * As a regex the leading and trailing ".*" accept any prefix and suffix. Every URL that matches
 * INBOX_PATTERN also matches POST_PATTERN, so only the inbox pattern can tell the two kinds apart.
 */
const val INBOX_PATTERN: String = ".*dirty.ru/my/inbox/.*"

const val POST_PATTERN: String = ".*dirty.ru/.*"

const val HTTP: String = "http:"

const val RULES: String = "https://dirty.ru/rules/"

/**
 * BASE_URL uses http and BASES_URL uses https; otherwise they are the same.
 */
const val BASE_URL: String = "http://dirty.ru/"

const val BASES_URL: String = "https://dirty.ru/"

const val TAG: String = "DIRTYTAG"

const val NAME_ERROR: String = "invalid_user"

const val PASS_ERROR: String = "invalid_password"

const val NOT_FOUND_ERROR: String = "not_found"

const val ERROR_SUBJECT: String = "обратная связь"

const val ERROR_BOX: String = "feedback@devteam.example"

const val LOGIN_PROBLEM_SUBJECT: String = "не могу залогиниться"

const val LOGIN_PROBLEM_BOX: String = "wtf@dirty.ru"

const val MARKET: String = "market:"

const val ACTION_INBOX: String = "us.gallelor.android.VIEW_INBOX"

const val ACTION_NOTIF: String = "us.gallelor.android.VIEW_NOTIF"

const val ACTION_DOMAINS: String = "us.gallelor.android.VIEW_DOMAINS"

const val ACTION_WRITE_POST: String = "us.gallelor.android.WRITE_POST"

const val EXTRA_POST_ID: String = "post id"

const val EXTRA_PARENT_ID: String = "parent comment"

const val EXTRA_INBOX_ID: String = "inbox_id"

const val EXTRA_IMAGE_URL: String = "image"

const val EXTRA_IMAGES: String = "images"

const val EXTRA_BACK_POST: String = "go back to post"

const val EXTRA_USERNAME: String = "username"

const val EXTRA_EXTERNAL: String = "external"

const val EXTRA_DOMAIN_PREFIX: String = "domain_prefix"

const val EXTRA_FEED_ALL: String = "all feed or my"

const val EXTRA_COMMENT: String = "comment"

const val EXTRA_INDEX: String = "index"

/**
 * The three request codes must stay distinct so that results coming back can be told apart.
 */
const val REQUEST_READ_POST: Int = 41

const val REQUEST_READ_INBOX: Int = 31

const val REQUEST_WRITE_COMMENT: Int = 59

const val EXTRA_DEFAULT: String = "extra current default"

const val EXTRA_NEW_DEFAULT: String = "new default"

const val EXTRA_SUBSCRIBED: String = "subscribed domains"

const val EXTRA_DOMAIN: String = "domain name"

const val EXTRA_DOMAIN_SIMPLE: String = "domain name simple"

/**
 * 4.0f makes this a float division, giving about 1.333; 4 / 3 in integers would give 1.
 */
const val RATIO: Float = 4.0f / 3

const val RATE_URL: String = "//details?id="

const val YOUTUBE: String = "youtube"

const val ACTION_COUNT: String = "us.gallelor.android.count subscriptions"

const val ACTION_REMOVED: String = "us.gallelor.android.removed domain"

const val ACTION_CANCEL: String = "us.gallelor.android.error removing domain"

const val DELIM: String = "###"

const val TIMEOUT: String = "timeout"

const val TIMEOUT_INTERVAL: Long = 60L

const val USER_AGENT: String = "Dirty"

const val DB_NAME: String = "dirty.db"

const val DB_VERSION: Int = 2

const val SUBSCRIPTIONS_COUNT: Int = 0

const val IF: String = "us.gallelor.android.ERROR"

const val PREVIEW_LIM: Int = 2

const val THREAD_THRESHOLD: Int = 20

const val PAGE_LIM: Int = 20

const val DAY: Int = 24

/**
 * In UPDATE_PERIOD, HOUR acts as the seconds-per-minute factor: 40 * 60 * 1000 = 2,400,000 ms.
 */
const val HOUR: Int = 60

// 40 minutes in milliseconds
const val UPDATE_PERIOD: Long = 40 * HOUR * 1000L

const val DELAY: Long = 4000L

const val ACCOUNT_TYPE: String = "us.gallelor.android"

/**
 * The view types are the distinct values 0 through 3 and must not collide.
 */
const val LINK_VIEWTYPE: Int = 0

const val ARTICLE_VIEWTYPE: Int = 1

const val GALLERY_VIEWTYPE: Int = 2

const val STREAM_VIEWTYPE: Int = 3
