/*
 * Declares the contract between a feed screen and its presenter, which drives the view's loading,
 * empty, error and network-error states.
 */
package us.gallelor.android.ui.feed

import us.gallelor.android.data.entity.Post
import us.gallelor.android.ui.BaseView

interface FeedMVP {

    interface View : BaseView {
        fun showPosts(posts: List<Post>)

        fun setLoading()

        fun showLoading()
        fun hideLoading()

        fun showError()
        fun hideError()

        fun showEmpty()
        fun hideEmpty()

        fun noConnectionEmpty(): Boolean

        fun showNetworkError()
    }

    interface Presenter {
        /**
         * The defaults load page 1 without a pull refresh.
         */
        fun loadPosts(fromPull: Boolean = false, page: Int = 1)

        fun cancelSubscription()
    }
}
