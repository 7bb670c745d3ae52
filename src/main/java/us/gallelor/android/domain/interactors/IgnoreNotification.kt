/*
 * Sends an ignore request for a notification: the pair's UnsubscribeParams and String pass
 * unchanged to the repository, which emits a Boolean result; a null pair throws.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import kotlin.Pair

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.UnsubscribeParams
import us.gallelor.android.data.repository.Repository

class IgnoreNotification(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Pair<UnsubscribeParams, String>, Boolean>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<Boolean> = repo.ignoreNotification(
            parameter!!.first, parameter!!.second)

}
