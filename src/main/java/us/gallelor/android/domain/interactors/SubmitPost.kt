/*
 * Wraps the repository's submitPost call as an interactor that takes a String and NewPost pair and
 * emits the resulting Post.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.NewPost
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class SubmitPost (
        threadScheduler: Executor,
        uiScheduler: Scheduler,
        repo: Repository) : BaseInteractor<Pair<String, NewPost>, Post> (
        threadScheduler, uiScheduler, repo) {

    /**
     * The Pair is split so that the String and the NewPost become separate arguments in that
     * order; a null parameter makes the !! throw.
     */
    override fun buildObservable(): Observable<Post> = repo.submitPost(parameter!!.first, parameter!!.second)

}
