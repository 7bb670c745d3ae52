/*
 * Passes the Pair parameter's Boolean and Int to getAllFeed. The List of Post is returned from
 * getObservable, which applies no schedulers, so the caller picks the threads.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class GetAllFeed constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Pair<Boolean, Int>, List<Post>>(threadScheduler, uiScheduler, repo) {

    public override fun getObservable(): Observable<List<Post>> {
        return repo.getAllFeed(parameter!!.first, parameter!!.second)
    }
}
