/*
 * Loads the comments of the inbox whose Long id is the parameter; a null parameter throws
 * NullPointerException when the observable is built.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.repository.Repository

class GetInboxComments(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Long, List<Comment>>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<List<Comment>> =
            repo.getInboxComments(parameter!!)
}
