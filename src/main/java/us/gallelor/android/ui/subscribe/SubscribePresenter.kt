/*
 * Extends DomainsPresenter with a subscription-count check run from the parent's doOnNext hook;
 * the emitted Pair is ignored and the interactor is released on completion or error. showUi routes
 * to the my-feed menu item, and unsubscribe releases the parent's interactors before the count
 * one.
 */
package us.gallelor.android.ui.subscribe

import rx.Scheduler
import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.R
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.User
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.domains.DomainsPresenter
import us.gallelor.android.ui.main_activity.Router

class SubscribePresenter(private val checkSubscribptionsCount: Interactor<Void, Pair<Int, User>>,
                         getDomains: Interactor<Pair<Boolean, Int>, List<Domain>>,
                         getSubscribedDomains: Interactor<Void, List<Domain>>,
                         searchDomains: Interactor<Pair<String, Int>, Pair<List<Domain>, Boolean>>,
                         uiThread: Scheduler)
    : DomainsPresenter<SubscribeMVP.View>(
        getDomains,
        getSubscribedDomains,
        searchDomains,
        uiThread),
        SubscribeMVP.Presenter{

    override fun doOnNext() {
        countSubscriptions()
    }

    override fun countSubscriptions() {

        checkSubscribptionsCount.execute(object : Subscriber<Pair<Int, User>>() {
            // The Pair is discarded; only termination is handled.
            override fun onNext(result: Pair<Int, User>) {
            }

            override fun onCompleted() {
                checkSubscribptionsCount.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e?.message)
                checkSubscribptionsCount.unsubscribe()
            }
        })
    }

    override fun showUi() {
        // Nothing happens when no view is attached or it has no router.
        view?.router?.let{
            it.executeComand(R.id.menu_my_feed)
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()

        // The subscriber already releases this interactor on completion or error, so this check
        // skips a repeat release.
        if (!checkSubscribptionsCount.isUnsubscribed) {
            checkSubscribptionsCount.unsubscribe()
        }
    }

}
