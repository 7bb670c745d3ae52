/*
 * Interactor whose observable is repo.voteFav applied to its Pair parameter, emitting a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

open class VoteFav(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository) :
        BaseInteractor<Pair<Long, Int>, Boolean>(threadScheduler, uiScheduler, repo) {
    /**
     * This throws on !! if the parameter is still null.
     */
    override fun buildObservable(): Observable<Boolean> = repo.voteFav(parameter!!)
}
