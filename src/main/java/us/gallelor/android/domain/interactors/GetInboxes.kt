/*
 * Fetches the inboxes feed as a list, passing the Boolean and Int of the stored pair straight to
 * the repository.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import kotlin.Pair

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.repository.Repository

class GetInboxes(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Pair<Boolean, Int>, List<Inbox>>(threadScheduler, uiScheduler, repo) {

    /**
     * The pair must be set beforehand, or this throws.
     */
    override fun getObservable(): Observable<List<Inbox>> =
            repo.getInboxesFeed(parameter!!.first, parameter!!.second)
}
