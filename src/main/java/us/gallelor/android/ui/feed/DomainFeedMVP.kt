/*
 * Extends the feed MVP contract: the presenter checks permissions by domain id, and the view
 * enables its FAB.
 */
package us.gallelor.android.ui.feed

import us.gallelor.android.data.entity.DomainPermissions

interface DomainFeedMVP {
    interface View: FeedMVP.View {
        fun enableFab(permissions: DomainPermissions?)
    }
    interface Presenter: FeedMVP.Presenter {
        fun checkPermissions(domainId: Long?)
    }
}
