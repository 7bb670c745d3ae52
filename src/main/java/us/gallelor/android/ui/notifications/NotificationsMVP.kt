/*
 * The contract between the notifications screen and its presenter: the view switches display
 * states and reports connectivity, and the presenter loads pages or cancels.
 */
package us.gallelor.android.ui.notifications

import us.gallelor.android.data.entity.Notification
import us.gallelor.android.ui.BaseView

interface NotificationsMVP {
    interface View : BaseView {
        fun showNotifications(notifications: List<Notification>)

        fun showLoading()

        fun hideLoading()

        fun showError()

        fun hideError()

        fun markAllNotificationsAsRead()

        fun showEmpty()

        fun hideEmpty()

        fun noConnectionEmpty(): Boolean

        fun showNetworkError()
    }

    interface Presenter {
        /**
         * Calling with the defaults loads page 1 as a non-pull load.
         */
        fun loadNotifications(fromPull: Boolean = false, page: Int = 1)

        fun cancelSubscription()
    }
}
