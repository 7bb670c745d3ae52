/*
 * Presenter for article feed items that takes all of its voting and navigation behaviour from
 * BaseFeedPresenter.
 */
package us.gallelor.android.ui.feed.adapters

import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.main_activity.Router

class ArticleItemPresenter(vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?): BaseFeedPresenter(vote, router) {

}
