/*
 * Base for use cases that each wrap one repository call in an RxJava 1 Observable. A subclass
 * reads the value stored by updateParameter inside buildObservable. execute then subscribes that
 * stream on threads of the given Executor, delivers results on uiScheduler, and keeps the
 * Subscription so unsubscribe can cancel it.
 */
package us.gallelor.android.domain.interactors

import java.util.concurrent.Executor

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

import us.gallelor.android.data.repository.Repository

abstract class BaseInteractor<T, R>(
    val threadScheduler: Executor,
    val uiScheduler: Scheduler,
    val repo: Repository
) : Interactor<T, R> {

    protected var parameter: T? = null

    private var subscription: Subscription = Subscriptions.empty()

    protected open fun buildObservable(): Observable<R> {
        throw UnsupportedOperationException()
    }

    /**
     * Each call overwrites the stored subscription, so unsubscribe reaches only the most recent
     * one.
     */
    final override fun execute(subscriber: Subscriber<R>) {
        subscription =
            buildObservable().subscribeOn(Schedulers.from(threadScheduler)).observeOn(uiScheduler)
                .subscribe(subscriber)
    }

    final override fun unsubscribe() {
        if (!isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    final override fun updateParameter(parameter: T?) {
        this.parameter = parameter
    }

    override val isUnsubscribed: Boolean
        get() = subscription.isUnsubscribed

    public override fun getObservable(): Observable<R> {
        throw UnsupportedOperationException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BaseInteractor<*, *>) {
            return false
        }
        // Equality looks only at parameter, not at the subclass: AddToFav and AddToMy both holding
        // 5 are equal, and two null parameters also match.
        return if (parameter != null) parameter == other.parameter else other.parameter == null
    }

    override fun hashCode(): Int {
        return parameter?.hashCode() ?: 0
    }

}
