/*
 * Replaces any Throwable with an Observable that emits one null Boolean and then completes.
 */
package us.gallelor.android.data.repository

import rx.Observable
import rx.functions.Func1

object RemoveFromInterestedOnError : Func1<Throwable, Observable<out Boolean?>> {

    override fun call(e: Throwable): Observable<Boolean?> {
        return Observable.just(null)
    }
}
