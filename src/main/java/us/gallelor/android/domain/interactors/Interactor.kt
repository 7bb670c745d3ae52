/*
 * Contract for parameterised use cases: set input via updateParameter, then execute, later
 * unsubscribe.
 */
package us.gallelor.android.domain.interactors

import rx.Observable
import rx.Subscriber

interface Interactor<T, R> {
    fun execute(subscriber: Subscriber<R>)
    fun unsubscribe()
    fun getObservable(): Observable<R>
    fun updateParameter(parameter: T?)
    val isUnsubscribed: Boolean
}
