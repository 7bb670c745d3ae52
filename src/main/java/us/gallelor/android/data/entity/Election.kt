/*
 * Immutable election record; only state is required, and every other field defaults to null.
 */
package us.gallelor.android.data.entity

data class Election constructor(
    val nominationEndTime: Long? = null,

    val state: String,

    val ruleEndTime: Long? = null,

    val candidates: Int? = null,

    val votingEndTime: Long? = null,

    val id: Long? = null
)
