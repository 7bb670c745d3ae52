/*
 * Keeps one GetDomainFeedPreview per domain prefix and reuses it on later requests for that
 * prefix.
 */
package us.gallelor.android.domain

import java.util.HashMap
import java.util.concurrent.Executor

import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.domain.interactors.GetDomainFeedPreview
import us.gallelor.android.domain.interactors.Interactor

class DomainPreviewHolderImpl(val threadWorker: Executor,
                              val uiThread: Scheduler,
                              val repository: Repository) : DomainPreviewHolder {

    private val previewInteractors: MutableMap<String, GetDomainFeedPreview> = HashMap()

    override fun getFeedPreview(prefix: String): Interactor<String, List<Post>> {
        // The interactor is built and given its prefix only on the first request for that prefix;
        // later calls return the stored instance without calling updateParameter again.
        return previewInteractors.getOrPut(prefix, {
            GetDomainFeedPreview(threadWorker, uiThread, repository).also { it.updateParameter(prefix) }
        })
    }
}
