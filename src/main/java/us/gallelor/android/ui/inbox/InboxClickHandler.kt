/*
 * Keeps the activity it was built with and the inbox most recently passed to setInbox, which
 * replaces any earlier one.
 */
package us.gallelor.android.ui.inbox

import us.gallelor.android.data.entity.Inbox

/**
 * Click handling of the inbox header; holds the inbox the header shows.
 */
class InboxClickHandler(private val activity: InboxActivity) {

    private var inbox: Inbox? = null

    fun setInbox(inbox: Inbox) {
        this.inbox = inbox
    }
}
