/*
 * Wraps the repository's unsubscribeDomain call as an interactor that takes a Domain and Long pair
 * and emits a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import javax.inject.Inject

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.repository.Repository

class UnsubscribeDomain
@Inject constructor
        (threadScheduler: Executor,
         uiScheduler: Scheduler,
         repo: Repository) :
        BaseInteractor<Pair<Domain, Long>, Boolean> (threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> {
        val v = parameter!!.first
        // The Domain and the Long go to the repository as two separate arguments, in that order.
        return repo.unsubscribeDomain(v, parameter!!.second)
    }

}
