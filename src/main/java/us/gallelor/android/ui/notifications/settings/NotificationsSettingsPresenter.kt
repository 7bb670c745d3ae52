/*
 * Loads and saves notification settings through two interactors and reports results to the
 * attached view. loadSettings shows loading, clears any error and runs getSettings with a fresh
 * subscriber. saveSettings first stops that subscriber if it is still active, then runs
 * changeSettings with the chosen settings and shows what comes back. The view's loading and error
 * states are updated the same way on every path.
 */
package us.gallelor.android.ui.notifications.settings

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

class NotificationsSettingsPresenter
constructor(
        val getSettings: Interactor<Void, NotificationSettings>,
        val changeSettings: Interactor<NotificationSettings, NotificationSettings>
) : BasePresenter<NotificationsSettingsMVP.View>(), NotificationsSettingsMVP.Presenter {

    // A new subscriber for each load, since one that is unsubscribed cannot receive again.
    private var settingsSubscriber = newSettingsSubscriber()

    // Inside this object, unsubscribe() resolves to the subscriber's own member, so an error or
    // completion ends only this subscriber, not the interactors.
    private fun newSettingsSubscriber() = object : Subscriber<NotificationSettings>() {
        override fun onNext(settings: NotificationSettings) {
            view?.hideLoading()
            view?.showSettings(settings)
        }

        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            view?.let {
                it.hideLoading()
                it.showError()
            }
            unsubscribe()
        }

        override fun onCompleted() {
            unsubscribe()
        }
    }

    // Stops both interactors, skipping any already unsubscribed.
    override fun unsubscribe() {
        if (!getSettings.isUnsubscribed) {
            getSettings.unsubscribe()
        }

        if (!changeSettings.isUnsubscribed) {
            changeSettings.unsubscribe()
        }
    }

    override fun loadSettings() {
        view?.showLoading()
        view?.hideError()
        settingsSubscriber = newSettingsSubscriber()
        getSettings.execute(settingsSubscriber)
    }

    override fun saveSettings(settings: NotificationSettings) {
        view?.showLoading()

        // A load still in flight is stopped, so its late result cannot overwrite the switches the
        // user just changed with the stored values.
        if (!settingsSubscriber.isUnsubscribed) {
            settingsSubscriber.unsubscribe()
        }

        changeSettings.updateParameter(settings)
        // The returned settings are shown again. Any switch whose returned value differs from the
        // chosen one fires the fragment's listener and saves again.
        changeSettings.execute(object : Subscriber<NotificationSettings>() {
            override fun onNext(settings: NotificationSettings) {
                view?.let {
                    it.hideLoading()
                    it.showSettings(settings)
                }
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.let {
                    it.hideLoading()
                    it.showError()
                }
                unsubscribe()
            }

            override fun onCompleted() {
                unsubscribe()
            }
        })
    }
}
