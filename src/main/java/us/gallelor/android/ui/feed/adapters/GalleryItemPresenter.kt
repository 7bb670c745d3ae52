/*
 * Declares a presenter that adds nothing to BaseFeedPresenter, passing its vote interactor and
 * nullable router straight through.
 */
package us.gallelor.android.ui.feed.adapters

import kotlin.Pair
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.main_activity.Router

class GalleryItemPresenter(vote: Interactor<Pair<Long, Int>, Boolean>, router: Router?) : BaseFeedPresenter(vote, router)
