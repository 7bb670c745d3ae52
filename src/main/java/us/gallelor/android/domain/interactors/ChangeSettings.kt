/*
 * Sends the NotificationSettings parameter to changeNotificationSettings and emits the
 * NotificationSettings that the repository's stream returns. The parameter must be non-null when
 * execute runs, because buildObservable unwraps it with !!.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.NotificationSettings
import us.gallelor.android.data.repository.Repository

class ChangeSettings constructor(
    threadScheduler: Executor,
    uiScheduler: Scheduler,
    repo: Repository
) : BaseInteractor<NotificationSettings, NotificationSettings>(threadScheduler, uiScheduler, repo) {

    override fun buildObservable(): Observable<NotificationSettings> {
        return repo.changeNotificationSettings(parameter!!)
    }
}
