/*
 * Use case that sends the Long parameter to the repository's addToFavorites and emits the Post it
 * returns. updateParameter must set a non-null value before execute, or the !! throws.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class AddToFav constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Long, Post>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Post> {
        return repo.addToFavorites(parameter!!)
    }
}
