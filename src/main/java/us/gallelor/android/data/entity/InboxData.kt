/*
 * Inbox payload; Inbox shows text first, falling back to snippet.
 */
package us.gallelor.android.data.entity

data class InboxData(val snippet: String?, val text: String?, val type: String)
