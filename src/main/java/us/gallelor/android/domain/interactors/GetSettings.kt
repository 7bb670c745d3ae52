/*
 * Reads the notification settings from the repository; the Void type argument means no parameter
 * has to be set first.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.data.repository.Repository

class GetSettings(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Void, NotificationSettings>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<NotificationSettings> = repo.getNotificationSettings()
}
