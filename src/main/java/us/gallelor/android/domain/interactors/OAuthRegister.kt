/*
 * Wraps the repository's oAuthRegister call as an interactor that takes OAuthCredentials and emits
 * a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.repository.Repository

class OAuthRegister (threadScheduler: Executor,
                     uiScheduler: Scheduler,
                     repo: Repository) : BaseInteractor<OAuthCredentials, Boolean> (
        threadScheduler, uiScheduler, repo) {

    /**
     * The whole credentials object is passed on as it is, and it must be non-null when this runs,
     * or the !! throws.
     */
    override fun buildObservable(): Observable<Boolean> = repo.oAuthRegister(parameter!!)

}
