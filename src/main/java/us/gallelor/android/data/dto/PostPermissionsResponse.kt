/*
 * As a data class, it compares and copies its three fields by value.
 */
package us.gallelor.android.data.dto

data class PostPermissionsResponse(
    val disallow_reasons: ReasonsResponse? = null,
    val can_comment: Boolean? = null,
    val can_vote: Boolean? = null
)
