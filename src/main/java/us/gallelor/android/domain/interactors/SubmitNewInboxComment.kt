/*
 * Wraps the repository's submitInboxComment call as an interactor that takes a Long and NewComment
 * pair and emits a Comment.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.NewComment
import us.gallelor.android.data.repository.Repository

class SubmitNewInboxComment (
        threadScheduler: Executor,
        uiScheduler: Scheduler,
        repo: Repository) : BaseInteractor<Pair<Long, NewComment>, Comment> (
        threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Comment> {
        // The Pair is split into separate arguments, the Long first and the NewComment second;
        // both reads dereference the parameter, so it must be non-null.
        return repo.submitInboxComment(parameter!!.first, parameter!!.second)
    }
}
