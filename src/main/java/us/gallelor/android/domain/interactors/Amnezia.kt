/*
 * Passes the AmneziaCredentials parameter to the repository's amnezia call and emits its Boolean
 * result. The credentials must be set through updateParameter before execute, since the !! throws
 * on null.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.AmneziaCredentials
import us.gallelor.android.data.repository.Repository

class Amnezia constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<AmneziaCredentials, Boolean>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> {
        return repo.amnezia(parameter!!)
    }
}
