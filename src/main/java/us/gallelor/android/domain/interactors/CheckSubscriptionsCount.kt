/*
 * Emits the result of the repository's countSubscriptions, a Pair of an Int and a User. The Void
 * parameter is never read, so execute needs no updateParameter call beforehand.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.User
import us.gallelor.android.data.repository.Repository

class CheckSubscriptionsCount constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Void, Pair<Int, User>>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Pair<Int, User>> {
        return repo.countSubscriptions()
    }
}
