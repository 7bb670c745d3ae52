/*
 * Asks the repository to ignore a user, passing both Longs of the parameter pair in order; a null
 * pair throws on build.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import kotlin.Pair

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class IgnoreUser(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Pair<Long, Long>, Boolean>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> =
            repo.ignoreUser(parameter!!.first, parameter!!.second)
}
