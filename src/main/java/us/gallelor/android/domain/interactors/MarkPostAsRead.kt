/*
 * Wraps the repository's markPostAsRead call as an interactor that takes a Long and emits a
 * Boolean through the shared interactor base.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class MarkPostAsRead (threadScheduler: Executor,
          uiScheduler: Scheduler,
          repo: Repository) :
    BaseInteractor<Long, Boolean>(threadScheduler, uiScheduler, repo) {

    /**
     * The parameter must be set before this runs, because the !! throws on null.
     */
    override fun buildObservable(): Observable<Boolean> = repo.markPostAsRead(parameter!!)
}
