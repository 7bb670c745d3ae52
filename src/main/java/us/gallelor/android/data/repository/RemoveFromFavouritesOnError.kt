/*
 * Replaces any Throwable with an Observable that emits a single null and then completes.
 */
package us.gallelor.android.data.repository

import rx.Observable
import rx.functions.Func1

object RemoveFromFavouritesOnError : Func1<Throwable, Observable<out Int?>> {

    override fun call(e: Throwable): Observable<out Int?> {
        return Observable.just(null)
    }
}
