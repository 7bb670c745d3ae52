/*
 * Holds one event; blocks and user are required, the rest nullable.
 */
package us.gallelor.android.data.entity

data class Event(val id: String?, val important: Boolean?, val blocks: List<Block>,
                 val user: User, val created: Long?)
