/*
 * Interactor that feeds BaseInteractor an observable from repo.voteComment, which emits the
 * resulting Comment.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.repository.Repository

open class VoteComment(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository) :
        BaseInteractor<Pair<Long, Int>, Comment>(threadScheduler, uiScheduler, repo) {
    /**
     * The parameter must be set before this runs, because !! throws when it is null.
     */
    override fun buildObservable(): Observable<Comment> = repo.voteComment(parameter!!)
}
