/*
 * Extends the domains contract; the Presenter adds subscription counting and showing the UI.
 */
package us.gallelor.android.ui.subscribe

import us.gallelor.android.ui.domains.DomainsMVP

interface SubscribeMVP : DomainsMVP {

    interface View : DomainsMVP.View {

    }

    interface Presenter : DomainsMVP.Presenter {
        fun countSubscriptions()
        fun showUi()
    }
}
