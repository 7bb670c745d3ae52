/*
 * Loads one post by the Long id set as the parameter; with no id set, building the observable
 * throws NullPointerException.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class GetPost(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Long, Post>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Post> = repo.getPost(parameter!!)
}
