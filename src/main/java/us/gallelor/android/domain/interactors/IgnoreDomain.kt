/*
 * Asks the repository to ignore the domain with the Long id in the parameter and emits its Boolean
 * result.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class IgnoreDomain(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Long, Boolean>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> = repo.ignoreDomain(parameter!!)
}
