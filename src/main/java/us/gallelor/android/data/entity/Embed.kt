/*
 * Immutable embed data with no defaults; only provider and id are non-null.
 */
package us.gallelor.android.data.entity

data class Embed constructor(
    val description: String?,

    val title: String?,

    val startTime: Int?,

    val width: Int?,

    val height: Int?,

    val provider: String,

    val id: String,

    val uploadDate: String?,

    val animated: Boolean?
)
