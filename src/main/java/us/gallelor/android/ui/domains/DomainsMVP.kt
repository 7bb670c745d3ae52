/*
 * Declares the contract for the domain list screen: the Presenter loads all, subscribed or
 * searched domains, and the View shows them with loading and error states and can filter the
 * subscribed list.
 */
package us.gallelor.android.ui.domains

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.ui.BaseView

interface DomainsMVP {

    interface View : BaseView {

        fun showDomains(domains: List<Domain>)

        fun showSubscribedDomains(domains: List<Domain>)

        /**
         * page tells the view which page of results this is; hasMore defaults to false.
         */
        fun showSearchResults(page: Int, domains: List<Domain>, hasMore: Boolean = false)

        fun showLoadingError()

        fun hideLoadingError()

        fun showNetworkError()

        fun showLoading()

        fun hideLoading()

        fun noConnectionEmpty() : Boolean

        fun selectAll()

        fun filterSubscribedDomains(queryFilter: String)
    }

    interface Presenter {

        fun loadDomains(fromPull: Boolean = false, page: Int = 1)

        fun loadSubscribedDomains(queryFilter: String)

        fun searchDomains(query: String?, page: Int = 1)

        fun cancelSubscription()

        fun unsubscribeSubscription()
    }
}
