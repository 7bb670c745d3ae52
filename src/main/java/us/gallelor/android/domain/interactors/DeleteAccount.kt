/*
 * Calls the repository's deleteAccount and emits its Boolean result. The Void parameter is never
 * read, so execute needs no updateParameter call first.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class DeleteAccount constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Void, Boolean>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> {
        return repo.deleteAccount()
    }
}
