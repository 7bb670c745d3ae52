/*
 * Looks up DomainInfo by passing the String parameter to getDomainInfo. execute runs it on the
 * executor and delivers on the UI scheduler, and throws if no parameter was set.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.DomainInfo
import us.gallelor.android.data.repository.Repository

class GetDomainInfo constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<String, DomainInfo>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<DomainInfo> {
        return repo.getDomainInfo(parameter!!)
    }
}
