/*
 * Loads a single pinned post for the domain string given at construction; the interactor takes no
 * parameter, so the same domain is used on every call.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class GetPinned(val domain: String,threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Void, Post>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Post> = repo.getPinnedPost(domain)
}
