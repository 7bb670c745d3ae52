/*
 * Wraps the repository's markNotificationsAsRead call as an interactor that emits a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class MarkNotificationsAsRead (
        threadScheduler: Executor,
        uiScheduler: Scheduler,
        repo: Repository) : BaseInteractor<Void, Boolean> (threadScheduler, uiScheduler, repo) {

    /**
     * The input type is Void and the parameter is never read here, so nothing has to be set before
     * this runs.
     */
    override fun buildObservable(): Observable<Boolean> = repo.markNotificationsAsRead()


}
