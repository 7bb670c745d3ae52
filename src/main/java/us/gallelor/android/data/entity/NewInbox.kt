/*
 * Text of a new inbox message plus a list of recipients.
 */
package us.gallelor.android.data.entity

data class NewInbox (
    val text: String,
    val recipients: List<String>
)
