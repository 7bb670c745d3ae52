/*
 * Keeps separate Reason lists for commenting and for voting; either list may be null.
 */
package us.gallelor.android.data.entity

data class Reasons(val canComment: List<Reason>?,
                   val canVote: List<Reason>?)
