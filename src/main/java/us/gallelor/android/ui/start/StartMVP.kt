package us.gallelor.android.ui.start

import us.gallelor.android.ui.BaseView

/**
 * Contract between the start screen and its presenter for the three navigation choices.
 */
interface StartMVP {
    interface View: BaseView {

    }
    interface Presenter {
        fun showRegistration()
        fun showAuthorization()
        fun openReadOnly()
    }
}
