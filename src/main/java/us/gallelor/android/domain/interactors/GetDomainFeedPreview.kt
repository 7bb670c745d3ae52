/*
 * Passes the String parameter to getDomainFeedPreview and returns the List of Post from
 * getObservable. No schedulers are applied, so the caller subscribes and chooses the threads
 * itself.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class GetDomainFeedPreview constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<String, List<Post>>(threadScheduler, uiScheduler, repo) {

    override fun getObservable(): Observable<List<Post>> {
        return repo.getDomainFeedPreview(parameter!!)
    }
}
