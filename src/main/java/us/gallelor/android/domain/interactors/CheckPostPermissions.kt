/*
 * Asks the repository for the PostPermissions of the Long parameter through checkPostPermissions
 * and emits them. execute throws at the !! if updateParameter never set a value.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.PostPermissions
import us.gallelor.android.data.repository.Repository

class CheckPostPermissions constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<Long, PostPermissions>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<PostPermissions> {
        return repo.checkPostPermissions(parameter!!)
    }
}
