/*
 * Replaces any error, including a null Throwable, with an Observable that emits a single null and
 * completes.
 */
package us.gallelor.android.data.repository

import rx.Observable
import rx.functions.Func1

internal object AddToFavoritesErrorHandler : Func1<Throwable, Observable<out Int?>> {
    override fun call(e: Throwable?): Observable<Int?> {
        return Observable.just(null)
    }
}
