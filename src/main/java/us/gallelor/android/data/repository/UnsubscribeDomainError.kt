/*
 * Turns any error from a domain unsubscribe call into true.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object UnsubscribeDomainError : Func1<Throwable, Boolean> {

    override fun call(throwable: Throwable) = true

}
