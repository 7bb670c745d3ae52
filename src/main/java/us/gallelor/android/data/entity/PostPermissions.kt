/*
 * Holds whether commenting and voting on a post are allowed, with optional reasons.
 */
package us.gallelor.android.data.entity

data class PostPermissions(val reasons: Reasons?,
                           val canComment: Boolean,
                           val canVote: Boolean)
