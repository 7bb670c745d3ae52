/*
 * Wraps the repository's uploadPhoto call as an interactor that takes a String and emits a
 * MediaUpload.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.MediaUpload
import us.gallelor.android.data.repository.Repository

class UploadPhoto (
        threadScheduler: Executor,
        uiScheduler: Scheduler,
        repo: Repository) : BaseInteractor<String, MediaUpload> (
        threadScheduler, uiScheduler, repo) {

    /**
     * The String is handed through unchanged and must be set before this runs, or the !! throws.
     */
    override fun buildObservable(): Observable<MediaUpload> = repo.uploadPhoto(parameter!!)

}
