/*
 * Contract between the notification settings screen and its presenter: the presenter loads and
 * saves, and the view shows loading, error and settings states.
 */
package us.gallelor.android.ui.notifications.settings

import us.gallelor.android.data.entity.NotificationSettings

interface NotificationsSettingsMVP {
    interface View {

        fun showLoading()
        fun hideLoading()

        fun showError()
        fun hideError()

        fun showSettings(settings: NotificationSettings)
    }

    interface Presenter {
        fun loadSettings()
        fun saveSettings(settings: NotificationSettings)
    }
}
