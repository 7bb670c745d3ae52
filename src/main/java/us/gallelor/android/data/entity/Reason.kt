/*
 * One entry of the Reasons lists: a code and reason text, an optional moderator, owner and
 * president, and expected/actual count pairs overall, for posts and for comments.
 */
package us.gallelor.android.data.entity

data class Reason(val moderator: String?,
                  val owner: SimpleUser?,
                  val reason: String?,
                  val code: String?,
                  val president: SimpleUser?,
                  val expected: Int?,
                  val actual: Int?,
                  val expectedPosts: Int?,
                  val actualPosts: Int?,
                  val expectedComments: Int?,
                  val actualComments: Int?)
