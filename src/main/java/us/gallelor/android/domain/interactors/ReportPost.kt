/*
 * Wraps the repository's reportPost call as an interactor that takes a Long and emits a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class ReportPost (threadScheduler: Executor,
                  uiScheduler: Scheduler,
                  repo: Repository) : BaseInteractor<Long, Boolean> (threadScheduler, uiScheduler, repo) {

    /**
     * The parameter must be set before this runs, because the !! throws on null.
     */
    override fun buildObservable(): Observable<Boolean> = repo.reportPost(parameter!!)
}
