/*
 * Bundles an action and type string with nullable ids; as a data class, its equals, hashCode,
 * toString and copy use all six properties.
 */
package us.gallelor.android.data.dto

data class UnsubscribeParamsDto(
    val action: String? = null,

    val user_id: Long? = null,

    val comment_id: Long? = null,

    val post_id: Long? = null,

    val domain_id: Long? = null,

    val type: String? = null

)
