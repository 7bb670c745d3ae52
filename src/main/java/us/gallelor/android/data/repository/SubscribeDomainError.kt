/*
 * Turns any error from a domain subscribe call into false.
 */
package us.gallelor.android.data.repository

import rx.functions.Func1

internal object SubscribeDomainError : Func1<Throwable, Boolean> {

    override fun call(throwable: Throwable) = false

}
