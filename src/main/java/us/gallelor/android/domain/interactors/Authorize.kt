/*
 * Splits the AuthorizationCredentials parameter into a Pair of username and password for the
 * repository's authorizeUser, then emits its Boolean result. The parameter must be set before
 * execute, or the !! throws.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.AuthorizationCredentials
import us.gallelor.android.data.repository.Repository

class Authorize constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<AuthorizationCredentials, Boolean>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> {
        return repo.authorizeUser(Pair(parameter!!.username, parameter!!.password))
    }

}
