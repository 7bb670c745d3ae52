/*
 * Passes the Int parameter to getAllDomains and emits the resulting List of Domain.
 * updateParameter must set a non-null Int first, since buildObservable unwraps it with !!.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.repository.Repository

class GetAllDomains constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Int, List<Domain>>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<List<Domain>> {
        return repo.getAllDomains(parameter!!)
    }
}
