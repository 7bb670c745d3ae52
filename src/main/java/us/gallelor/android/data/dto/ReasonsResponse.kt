/*
 * Groups ReasonResponse records under can_comment and can_vote, and either array may be null.
 */
package us.gallelor.android.data.dto

data class ReasonsResponse(val can_comment: Array<ReasonResponse>? = null, val can_vote: Array<ReasonResponse>? = null)
