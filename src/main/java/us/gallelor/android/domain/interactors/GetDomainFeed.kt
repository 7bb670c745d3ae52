/*
 * Loads a feed for the domain string fixed at construction, passing the Triple parameter's
 * Boolean, Int and Long after it to getDomainFeed. getObservable applies no schedulers, and the
 * parameter must be set first.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class GetDomainFeed constructor(
    val domain: String,
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Triple<Boolean, Int, Long>, List<Post>>(threadScheduler, uiScheduler, repo) {

    public override fun getObservable(): Observable<List<Post>> {
        return repo.getDomainFeed(domain, parameter!!.first, parameter!!.second, parameter!!.third)
    }
}
