/*
 * Wraps the repository's removeFromInterested call as an interactor that takes a Long and emits a
 * Post.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class RemoveFromMy (threadScheduler: Executor,
                    uiScheduler: Scheduler,
                    repo: Repository) : BaseInteractor<Long, Post> (
        threadScheduler, uiScheduler, repo) {

    /**
     * The Long is handed through unchanged and must be set before this runs, or the !! throws.
     */
    override fun buildObservable(): Observable<Post> = repo.removeFromInterested(parameter!!)

}
