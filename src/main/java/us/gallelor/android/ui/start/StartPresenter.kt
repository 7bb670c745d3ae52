/*
 * Turns start-screen choices into router commands on the attached view. Each call does nothing
 * while no view is attached, and there are no subscriptions to release.
 */
package us.gallelor.android.ui.start

import us.gallelor.android.R
import us.gallelor.android.ui.BasePresenter

class StartPresenter: BasePresenter<StartMVP.View>(), StartMVP.Presenter {

    override fun showRegistration() {
        view?.router?.executeComand(R.id.register)
    }

    override fun showAuthorization() {
        view?.router?.executeComand(R.id.authorize)
    }

    override fun openReadOnly() {
        view?.router?.showFreeAllFeed()
    }

    override fun unsubscribe() {

    }
}
