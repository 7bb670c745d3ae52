/*
 * Wraps the repository's registerUser call as an interactor that takes a Registration and emits a
 * Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Registration
import us.gallelor.android.data.repository.Repository

class Register (threadScheduler: Executor,
                uiScheduler: Scheduler,
                repo: Repository) : BaseInteractor<Registration, Boolean> (
        threadScheduler, uiScheduler, repo) {

    /**
     * The Registration is passed through unchanged; a null parameter makes the !! throw before the
     * repository is called.
     */
    override fun buildObservable(): Observable<Boolean> = repo.registerUser(parameter!!)

}
