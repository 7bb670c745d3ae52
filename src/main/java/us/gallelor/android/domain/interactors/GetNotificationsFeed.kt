/*
 * Fetches notifications as a list, handing the stored pair's Boolean and Int unchanged to the
 * repository; the pair must be set before the observable is requested, or a NullPointerException
 * follows.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import kotlin.Pair

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Notification
import us.gallelor.android.data.repository.Repository

class GetNotificationsFeed(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Pair<Boolean, Int>, List<Notification>>(threadScheduler, uiScheduler, repo) {

    override fun getObservable(): Observable<List<Notification>> =
            repo.getNotificationsFeed(parameter!!.first, parameter!!.second)
}
