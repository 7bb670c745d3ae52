/*
 * Passes the String parameter to the repository and returns its list of tag suggestions; a null
 * string throws before any request.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.repository.Repository

class GetTagsSuggestions(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<String, List<String>>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<List<String>> =
            repo.getTagsSuggestion(parameter!!)
}
