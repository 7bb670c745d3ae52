/*
 * Immutable value of domain details; only description, owner and president are optional and
 * default to null.
 */
package us.gallelor.android.data.entity

data class DomainInfo constructor(

    val description: String? = null,

    val domainLeaders: List<TopUser>,

    val owner: User? = null,

    val president: User? = null,

    val moderators: List<SimpleUser>,

    val tags: List<String>
)
