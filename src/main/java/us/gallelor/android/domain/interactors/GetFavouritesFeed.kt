/*
 * Supplies the favourites feed as a list of posts, forwarding the Boolean and Int of the stored
 * pair unchanged to the repository.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import kotlin.Pair

import rx.Observable
import rx.Scheduler

import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.repository.Repository

class GetFavouritesFeed(threadScheduler: Executor, uiScheduler: Scheduler, repo: Repository)
    : BaseInteractor<Pair<Boolean, Int>, List<Post>>(threadScheduler, uiScheduler, repo) {

    /**
     * A null parameter throws NullPointerException here.
     */
    override fun getObservable(): Observable<List<Post>> =
            repo.getFavouritesFeed(parameter!!.first, parameter!!.second)
}
