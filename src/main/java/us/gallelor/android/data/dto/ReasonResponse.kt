/*
 * Holds one reason record; each field is nullable with a null default, so any value not supplied
 * stays null. ReasonsResponse groups these records into arrays.
 */
package us.gallelor.android.data.dto

data class ReasonResponse(
    val moderator: String? = null,
    val owner: SimpleUserResponse? = null,
    val reason: String? = null,
    val code: String? = null,
    val president: SimpleUserResponse? = null,
    val expected: Int? = null,
    val actual: Int? = null,
    val expected_posts_count: Int? = null,
    val actual_posts_count: Int? = null,
    val expected_comments_count: Int? = null,
    val actual_comments_count: Int? = null,
)
