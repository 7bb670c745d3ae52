/*
 * Wraps the repository's submitInbox call as an interactor that takes a NewInbox and emits the
 * resulting Inbox.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Inbox
import us.gallelor.android.data.entity.NewInbox
import us.gallelor.android.data.repository.Repository

class SubmitNewInbox (
        threadScheduler: Executor,
        uiScheduler: Scheduler,
        repo: Repository) : BaseInteractor<NewInbox, Inbox> (threadScheduler, uiScheduler, repo) {

    /**
     * The NewInbox is passed through unchanged; it must be set before this runs, or the !! throws.
     */
    override fun buildObservable(): Observable<Inbox> = repo.submitInbox(parameter!!)

}
