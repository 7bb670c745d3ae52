/*
 * Wraps the repository's voteAll call as an interactor that takes a Long and Int pair and emits a
 * Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class VoteAll (threadScheduler: Executor,
               uiScheduler: Scheduler,
               repo: Repository) :
        BaseInteractor<Pair<Long, Int>, Boolean> (threadScheduler, uiScheduler, repo) {

    /**
     * Unlike the other pair-taking interactors, this passes the whole Pair on without splitting
     * it.
     */
    override fun buildObservable(): Observable<Boolean> = repo.voteAll(parameter!!)


}
