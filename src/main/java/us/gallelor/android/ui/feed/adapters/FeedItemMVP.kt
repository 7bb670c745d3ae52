/*
 * Contract between a feed item presenter and its view. The presenter is bound with takeView and
 * released with dropView. It handles votes, sharing and navigation. The view only shows pending
 * vote states, errors, and a reset of the pending state.
 */
package us.gallelor.android.ui.feed.adapters

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.SimpleDomain

interface FeedItemMVP {

    interface Presenter {


        fun takeView(view: View?)

        fun dropView()

        /**
         * userVote is the current vote on the post, so the presenter can work out the new value
         * from it.
         */
        fun voteUpPost(id: Long?, userVote: Int)

        fun voteDownPost(id: Long?, userVote: Int)

        fun sharePost(post: Post)

        fun openImage(url: String?)

        fun openGalleryImage(urls: List<String>?, index: Int?)

        fun openPost(postid: Long)

        fun openFreePost(postId: Long)

        fun openDomain(domain: SimpleDomain)
        fun openFreeDomain(domain: SimpleDomain)

        fun showNeedAuth()
    }


    interface View {

        fun showInactiveVoteError()

        fun showVoteBanError()

        fun showPendingUpVote()

        fun showPendingDownVote()

        fun showVoteError()

        fun resetPendingVoteStatus()

    }

}
