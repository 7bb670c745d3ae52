/*
 * Pairs the new-post screen with its presenter. The View also covers karma, link, access and
 * upload errors, upload progress, input locking and domain lists. The Presenter uploads photos,
 * submits a post under a domain, and pages through all domains, domain search results or
 * subscribed domains.
 */
package us.gallelor.android.ui.new_post

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.NewPost

interface NewPostMVP {

    interface View {

        fun showLoading()

        fun hideLoading()

        fun hideError()

        fun closeWindow()

        fun showSuccess()

        fun showError()

        fun showKarmaError(actual: Int?, expected: Int?)

        fun lockButtons()

        fun unlockButtons()

        fun setImage(image: String?)

        fun setLink(link: String)

        fun showLinkError()

        fun showAccessError()

        fun showUploadError()

        fun hideUploadError()

        fun showUploadProgress()

        fun hideUploadProgress()

        /**
         * With the defaults, a caller can pass only the domains, which means page 1 with hasMore
         * false.
         */
        fun setSearchResults(domains: List<Domain>, page: Int = 1, hasMore: Boolean = false)

        fun setDomains(domains: List<Domain>, page: Int = 1)

        fun lockInput()

        fun unlockInput()

        fun showUploadedPhoto(preview: String?)
    }

    interface Presenter {

        fun uploadPhoto(photoUrl: String)

        fun submitPost(domain: String, post: NewPost)

        /**
         * page defaults to 1, and the nullable query lets a caller pass no search text.
         */
        fun searchDomains(query: String?, page: Int = 1)

        fun getAllDomains(page: Int)

        fun getSubscribedDomains()
    }


}
