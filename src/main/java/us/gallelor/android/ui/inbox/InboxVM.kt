package us.gallelor.android.ui.inbox

import android.databinding.BaseObservable

import us.gallelor.android.data.entity.Inbox

/**
 * View model of the inbox header; the binding reads inbox and comments.
 */
class InboxVM(val inbox: Inbox, val autoPlay: Boolean, val clickHandler: InboxClickHandler) : BaseObservable() {

    /**
     * "total/unread" with unread in bold, as the inbox gives it.
     */
    fun getComments(): CharSequence = inbox.getComments()
}
