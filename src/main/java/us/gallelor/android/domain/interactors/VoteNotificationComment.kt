/*
 * Interactor whose observable is repo.voteNotificationComment applied to its Triple parameter,
 * emitting a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

open class VoteNotificationComment(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository) :
        BaseInteractor<Triple<Long, Long, Int>, Boolean>(threadScheduler, uiScheduler, repo) {
    /**
     * A null parameter makes !! throw before the repository is called.
     */
    override fun buildObservable(): Observable<Boolean> = repo.voteNotificationComment(parameter!!)
}
