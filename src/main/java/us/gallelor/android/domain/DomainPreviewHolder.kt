/*
 * Hands out the feed preview interactor for a given domain prefix.
 */
package us.gallelor.android.domain

import us.gallelor.android.data.entity.Post
import us.gallelor.android.domain.interactors.Interactor

interface DomainPreviewHolder {
    fun getFeedPreview(prefix: String): Interactor<String, List<Post>>
}
