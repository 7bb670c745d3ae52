/*
 * Interactor whose observable is repo.votePost applied to its Pair parameter, emitting the
 * resulting Post.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

open class VotePost(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository) :
        BaseInteractor<Pair<Long, Int>, Post>(threadScheduler, uiScheduler, repo) {

    /**
     * The parameter must be set beforehand, because !! throws if it is null.
     */
    override fun buildObservable(): Observable<Post> = repo.votePost(parameter!!)
}
