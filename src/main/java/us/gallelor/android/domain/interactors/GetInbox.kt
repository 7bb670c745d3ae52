/*
 * Loads one inbox from the repository by the Long id held in the parameter; building the
 * observable with no id set throws.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.repository.Repository

class GetInbox(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Long, Inbox>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Inbox> = repo.getInbox(parameter!!)
}
