/*
 * Wraps the repository's searchDomains call as an interactor that takes a String and Int pair and
 * emits a list of Domain paired with a Boolean.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.repository.Repository

class SearchDomains (threadScheduler: Executor,
        uiScheduler: Scheduler,
        repo: Repository) :
        BaseInteractor<Pair<String, Int>, Pair<List<Domain>, Boolean>> (threadScheduler, uiScheduler, repo) {

        /**
         * This overrides getObservable; it splits the Pair so that first, the String, and second,
         * the Int, go to searchDomains as separate arguments in that order.
         */
        override fun getObservable(): Observable<Pair<List<Domain>, Boolean>> {
                val value = parameter!!.first
                return repo.searchDomains(value, parameter!!.second)
        }

}
