/*
 * Asks the repository for the DomainPermissions of the Long parameter through
 * checkDomainPermissions and emits them. execute throws at the !! if updateParameter never set a
 * value.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.DomainPermissions
import us.gallelor.android.data.repository.Repository

class CheckDomainPermissions constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Long, DomainPermissions>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<DomainPermissions> {
        return repo.checkDomainPermissions(parameter!!)
    }
}
