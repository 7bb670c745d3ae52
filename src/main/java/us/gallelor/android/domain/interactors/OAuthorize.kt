/*
 * Wraps the repository's oAuthorizeUser call as an interactor that takes OAuthCredentials and
 * emits a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.OAuthCredentials
import us.gallelor.android.data.repository.Repository

class OAuthorize (threadScheduler: Executor,
        uiScheduler: Scheduler,
        repo: Repository) : BaseInteractor<OAuthCredentials, Boolean> (
        threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> {
        // Only token and provider reach the repository, packed into a Pair in that order; the
        // parameter is dereferenced twice, so it must be non-null.
        val result = Pair(parameter!!.token, parameter!!.provider)
        return repo.oAuthorizeUser(result)
    }
}
