/*
 * Lists the subscribed domains straight from the repository; the Void parameter type means no
 * input is set or read.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.repository.Repository

class GetSubscribedDomains(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Void, List<Domain>>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<List<Domain>> = repo.getSubscribedDomains()
}
