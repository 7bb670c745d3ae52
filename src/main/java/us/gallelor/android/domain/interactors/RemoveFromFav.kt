/*
 * Wraps the repository's removeFromFavourites call as an interactor that takes a Long and emits
 * the affected Post.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class RemoveFromFav (threadScheduler: Executor,
                uiScheduler: Scheduler,
                repo: Repository) : BaseInteractor<Long, Post> (
        threadScheduler, uiScheduler, repo) {

    /**
     * The Long goes straight to the repository, so it must be set beforehand, or the !! throws.
     */
    override fun buildObservable(): Observable<Post> = repo.removeFromFavourites(parameter!!)

}
