/*
 * Declares the contract for a single domain list item: the Presenter takes and drops a View, runs
 * subscribe, unsubscribe and preview requests, and drives the View's expand, loading, empty, error
 * and pending states.
 */
package us.gallelor.android.ui.domains

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.Post

interface DomainItemMVP {

    interface View {

        fun collapse()

        fun expand()

        fun sendRemovedBroadcast(id: Long)

        fun sendCancelBroadcast(id: Long)

        fun showPosts(posts: List<Post>)

        /**
         * Used for preview failures that the presenter classifies as HTTP errors; other failures
         * use showError.
         */
        fun showAccessError()

        fun hideAccessError()

        fun showError()

        fun hideError()

        fun showEmptyPreview()

        fun hideEmptyPreview()

        fun showPreviewLoading()

        fun hidePreviewLoading()

        fun showPendingSubscribe()

        fun showPendingUnsubscribe()
    }

    interface Presenter {

        fun takeView(view: View?)

        fun dropView()

        fun subscribeDomain(domain : Domain, id : Long)

        fun unsubscribeDomain(domain : Domain, id : Long)

        fun showDomainPreview()

        fun hideDomainPreview()
    }
}
