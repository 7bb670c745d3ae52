/*
 * Holds the draft text and recipients for data binding and notifies bound views on every change.
 */
package us.gallelor.android.ui.new_inbox

import android.databinding.BaseObservable

class NewInboxVM : BaseObservable() {
    var text = ""
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Has no field of its own; the text setter's notifyChange refreshes it too. For example,
     * "a\nb" becomes "a<br/>b".
     */
    fun getPreview() = text.replace("\n", "<br/>")

    var recipients = ""
        set(value) {
            field = value
            notifyChange()
        }
}
