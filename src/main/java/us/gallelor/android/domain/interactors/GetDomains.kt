/*
 * Passes the Pair parameter's Boolean and Int to getDomains. The List of Domain is returned from
 * getObservable without schedulers, so the caller chooses the threads; set the parameter first.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.repository.Repository

class GetDomains constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Pair<Boolean, Int>, List<Domain>>(threadScheduler, uiScheduler, repo) {

    public override fun getObservable(): Observable<List<Domain>> {
        return repo.getDomains(parameter!!.first, parameter!!.second)
    }
}
