/*
 * Passes the Long parameter to getComments and emits the resulting List of Comment. The parameter
 * must be set before execute, since buildObservable unwraps it with !!.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.repository.Repository

class GetComments constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Long, List<Comment>>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<List<Comment>> {
        return repo.getComments(parameter!!)
    }
}
