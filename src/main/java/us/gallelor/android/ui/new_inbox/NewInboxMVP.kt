/*
 * Pairs the new-inbox screen with its presenter. The View takes loading, error, button-lock, image
 * and link updates, and the Presenter accepts photo uploads and inbox submissions.
 */
package us.gallelor.android.ui.new_inbox

import us.gallelor.android.data.entity.NewInbox

interface NewInboxMVP {

    interface View {

        fun showLoading()

        fun hideLoading()

        fun hideError()

        fun closeWindow()

        fun showSuccess()

        fun showError()

        fun lockButtons()

        fun unlockButtons()

        fun setImage(url: String?)
        fun setLink(link: String)
    }

    interface Presenter {

        fun uploadPhoto(photoUrl: String)

        fun submitInbox(newInbox: NewInbox)
    }


}
