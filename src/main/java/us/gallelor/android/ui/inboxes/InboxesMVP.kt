/*
 * Contract between the inboxes screen and its presenter: the presenter loads pages or cancels, and
 * View receives the resulting states.
 */
package us.gallelor.android.ui.inboxes

import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.ui.BaseView

interface InboxesMVP {

    interface View: BaseView {

        fun showInboxes(inboxes: List<Inbox>)

        fun showLoading()

        fun hideLoading()

        fun showError()

        fun noConnectionEmpty(): Boolean

        fun hideError()

        fun showEmpty()

        fun hideEmpty()

        fun showNetworkError()
    }

    interface Presenter {

        /**
         * With the defaults, a plain call loads page 1 as a non-pull load.
         */
        fun loadInboxes(fromPull: Boolean = false, page: Int = 1)

        fun cancelSubscription()
    }
}
